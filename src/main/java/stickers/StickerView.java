package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One sticker (image or text picture) on the sticker layer. The view fills the layer and draws its
 * bitmap through a matrix. In edit mode it adds a border, a delete handle (red, top-left corner)
 * and a scale-and-turn handle (blue, bottom-right corner). Touches that miss the sticker are
 * declined so they reach the views beneath.
 */
public class StickerView extends View {
    public interface OperationListener {
        void onDeleteClick();

        void onBringToFront(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0, MOVE = 1, TURN = 2, PINCH = 3, DELETE = 4;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean isInEdit;
    private boolean placed;
    private OperationListener listener;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint turnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final float radius;
    private final int touchSlop;

    // State of the current gesture.
    private int mode = NONE;
    private boolean moved;
    private float downX, downY, lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        turnPaint.setColor(Color.rgb(33, 150, 243));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
    }

    // Centres the bitmap once the view has a size, shrunk to fit when it is larger than the view.
    private void place(int w, int h) {
        if (placed || bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    // The bitmap's corners (top-left, top-right, bottom-right, bottom-left) in view coordinates.
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    // The bitmap's centre in view coordinates.
    private float[] centre() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    // Whether (x, y) falls on the bitmap, tested in bitmap coordinates through the inverse matrix.
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }

    // Whether (x, y) is on the handle drawn at corner i, with a little slack around the circle.
    private boolean onHandle(float x, float y, int i) {
        float[] p = corners();
        return Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= radius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (isInEdit) {
            float[] p = corners();
            border.reset();
            border.moveTo(p[0], p[1]);
            border.lineTo(p[2], p[3]);
            border.lineTo(p[4], p[5]);
            border.lineTo(p[6], p[7]);
            border.close();
            canvas.drawPath(border, borderPaint);
            canvas.drawCircle(p[0], p[1], radius, deletePaint);
            canvas.drawCircle(p[4], p[5], radius, turnPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bitmap == null) {
            return false;
        }
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInEdit && onHandle(x, y, 0)) {
                    mode = DELETE;
                } else if (isInEdit && onHandle(x, y, 2)) {
                    mode = TURN;
                    float[] c = centre();
                    lastDist = (float) Math.hypot(x - c[0], y - c[1]);
                    lastAngle = angle(c[0], c[1], x, y);
                } else if (onBitmap(x, y)) {
                    mode = MOVE;
                } else {
                    // Missed: let the touch go to the views beneath.
                    return false;
                }
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger on a moving sticker switches to two-finger scale and turn.
                if (mode == MOVE && ev.getPointerCount() >= 2) {
                    mode = PINCH;
                    moved = true;
                    lastDist = spacing(ev);
                    lastAngle = angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                float[] c = centre();
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    turn(c, (float) Math.hypot(x - c[0], y - c[1]), angle(c[0], c[1], x, y));
                } else if (mode == PINCH && ev.getPointerCount() >= 2) {
                    turn(c, spacing(ev), angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends the pinch; the rest of the gesture is ignored.
                if (mode == PINCH) {
                    mode = NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && listener != null) {
                    if (mode == DELETE) {
                        listener.onDeleteClick();
                    } else if (mode == MOVE) {
                        listener.onEdit(this);
                        listener.onBringToFront(this);
                        bringToFront();
                    }
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Scales by dist / lastDist and turns by angle - lastAngle about the centre c. Shrinking stops
     * once the sticker's diagonal would be smaller than four handle radii.
     */
    private void turn(float[] c, float dist, float angle) {
        if (lastDist > 0) {
            float scale = dist / lastDist;
            float[] p = corners();
            float diagonal = (float) Math.hypot(p[4] - p[0], p[5] - p[1]);
            if (scale >= 1 || diagonal * scale >= 4 * radius) {
                matrix.postScale(scale, scale, c[0], c[1]);
            }
        }
        matrix.postRotate(angle - lastAngle, c[0], c[1]);
        lastDist = dist;
        lastAngle = angle;
    }

    // The angle in degrees of the line from (x0, y0) to (x1, y1).
    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    // The distance between the first two fingers.
    private static float spacing(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }
}
