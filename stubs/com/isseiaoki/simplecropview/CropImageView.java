// Stand-in for the SimpleCropView library's CropImageView (no registry we reach serves it): an
// ImageView that shows its bitmap under a movable crop frame and returns the framed part. Only
// what the crop screen uses is here.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { FREE, FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9 }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_CORNER = 2;

    private Bitmap bitmap;
    // The crop frame, kept in bitmap pixels so layout changes never move it on the image.
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FREE;
    // Width:height set by setCustomRatio; 0 when the mode's own ratio applies.
    private int customRatioX;
    private int customRatioY;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // In view pixels: how near a corner a touch must land to resize, and the drawn handle size.
    private final float handleSize;

    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final RectF viewImage = new RectF();
    private final RectF viewFrame = new RectF();
    private final float[] point = new float[2];
    private int dragMode = DRAG_NONE;
    private int dragCorner;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        this.customRatioX = 0;
        this.customRatioY = 0;
        resetFrame();
    }

    /** Fixes the frame to width:height = x:y, replacing the mode's ratio. */
    public void setCustomRatio(int x, int y) {
        this.customRatioX = x;
        this.customRatioY = y;
        resetFrame();
    }

    /** Turns the bitmap clockwise (ROTATE_90D) or anticlockwise, then resets the frame. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // The turned image is h wide and w tall.
        int[] dst = new int[w * h];
        boolean clockwise = degrees == RotateDegrees.ROTATE_90D;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx = clockwise ? h - 1 - y : y;
                int ny = clockwise ? x : w - 1 - x;
                dst[ny * h + nx] = src[y * w + x];
            }
        }
        Bitmap turned = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        turned.setPixels(dst, 0, h, 0, 0, h, w);
        setImageBitmap(turned);
    }

    /** The part of the bitmap under the frame, in bitmap pixels; null when there is no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int left = clamp(Math.round(frame.left), 0, w - 1);
        int top = clamp(Math.round(frame.top), 0, h - 1);
        // The size is rounded on its own so that a frame of a given ratio keeps it in whole pixels.
        int cw = clamp(Math.round(frame.width()), 1, w - left);
        int ch = clamp(Math.round(frame.height()), 1, h - top);
        int[] pixels = new int[cw * ch];
        bitmap.getPixels(pixels, 0, cw, left, top, cw, ch);
        Bitmap out = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, cw, 0, 0, cw, ch);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty() || !updateMatrices()) {
            return;
        }
        viewImage.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        toView.mapRect(viewImage);
        toView.mapRect(viewFrame, frame);
        // Dim the image outside the frame, in four bands around it.
        canvas.drawRect(viewImage.left, viewImage.top, viewImage.right, viewFrame.top, dimPaint);
        canvas.drawRect(viewImage.left, viewFrame.bottom, viewImage.right, viewImage.bottom, dimPaint);
        canvas.drawRect(viewImage.left, viewFrame.top, viewFrame.left, viewFrame.bottom, dimPaint);
        canvas.drawRect(viewFrame.right, viewFrame.top, viewImage.right, viewFrame.bottom, dimPaint);
        canvas.drawRect(viewFrame, framePaint);
        if (isResizable()) {
            float r = handleSize / 4;
            canvas.drawCircle(viewFrame.left, viewFrame.top, r, handlePaint);
            canvas.drawCircle(viewFrame.right, viewFrame.top, r, handlePaint);
            canvas.drawCircle(viewFrame.right, viewFrame.bottom, r, handlePaint);
            canvas.drawCircle(viewFrame.left, viewFrame.bottom, r, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame.isEmpty() || !updateMatrices()) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        toBitmap.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = DRAG_NONE;
                if (isResizable()) {
                    dragCorner = cornerNear(event.getX(), event.getY());
                    if (dragCorner >= 0) {
                        dragMode = DRAG_CORNER;
                    }
                }
                if (dragMode == DRAG_NONE && frame.contains(point[0], point[1])) {
                    dragMode = DRAG_MOVE;
                }
                if (dragMode == DRAG_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_MOVE) {
                    moveFrame(point[0] - lastX, point[1] - lastY);
                } else if (dragMode == DRAG_CORNER) {
                    moveCorner(point[0], point[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A second finger ends the drag too: only one-finger drags edit the frame.
                dragMode = DRAG_NONE;
                break;
            default:
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    /** Width/height of the fixed ratio, or 0 when the frame's shape is free. */
    private float fixedRatio() {
        if (customRatioX > 0) {
            return customRatioX / (float) customRatioY;
        }
        switch (cropMode) {
            case SQUARE:
                return 1f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_9_16:
                return 9f / 16f;
            case RATIO_16_9:
                return 16f / 9f;
            default:
                return 0f;
        }
    }

    private boolean isResizable() {
        return cropMode == CropMode.FREE && customRatioX == 0;
    }

    /** Sets the frame to the largest centred rectangle of the current ratio (free: whole image). */
    private void resetFrame() {
        dragMode = DRAG_NONE;
        if (bitmap == null) {
            frame.setEmpty();
        } else {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            float ratio = fixedRatio();
            float fw = w;
            float fh = h;
            if (ratio > 0) {
                fh = w / ratio;
                if (fh > h) {
                    fh = h;
                    fw = h * ratio;
                }
            }
            float left = (w - fw) / 2;
            float top = (h - fh) / 2;
            frame.set(left, top, left + fw, top + fh);
        }
        invalidate();
    }

    /**
     * Builds the bitmap-to-view mapping: bitmap pixels to drawable units (they differ when the
     * bitmap's density differs from the screen's), then the image matrix, then the padding.
     */
    private boolean updateMatrices() {
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null) {
            return false;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            dw = bitmap.getWidth();
            dh = bitmap.getHeight();
        }
        toView.setScale(dw / (float) bitmap.getWidth(), dh / (float) bitmap.getHeight());
        toView.postConcat(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        return toView.invert(toBitmap);
    }

    /** The frame corner (0 top-left, then clockwise) within handleSize of a view point, or -1. */
    private int cornerNear(float x, float y) {
        toView.mapRect(viewFrame, frame);
        float[] xs = {viewFrame.left, viewFrame.right, viewFrame.right, viewFrame.left};
        float[] ys = {viewFrame.top, viewFrame.top, viewFrame.bottom, viewFrame.bottom};
        int best = -1;
        float bestDist = handleSize;
        for (int i = 0; i < 4; i++) {
            float d = (float) Math.hypot(x - xs[i], y - ys[i]);
            if (d <= bestDist) {
                best = i;
                bestDist = d;
            }
        }
        return best;
    }

    /** Shifts the frame by (dx, dy) bitmap pixels, stopping at the image edges. */
    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
        frame.offset(dx, dy);
    }

    /** Puts the dragged corner at (x, y), kept inside the image and keeping a minimum size. */
    private void moveCorner(float x, float y) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float min = Math.min(toBitmap.mapRadius(handleSize * 2), Math.min(w, h));
        x = Math.max(0, Math.min(x, w));
        y = Math.max(0, Math.min(y, h));
        if (dragCorner == 0 || dragCorner == 3) {
            frame.left = Math.max(0, Math.min(x, frame.right - min));
        } else {
            frame.right = Math.min(w, Math.max(x, frame.left + min));
        }
        if (dragCorner == 0 || dragCorner == 1) {
            frame.top = Math.max(0, Math.min(y, frame.bottom - min));
        } else {
            frame.bottom = Math.min(h, Math.max(y, frame.top + min));
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(v, hi));
    }
}
