/*
 * Robolectric tests of the editor, each opened through Screens.openEditor on grid frame 2
 * (frame_13) with the test photo already cropped into AppState.bitmap. The helpers read state the
 * user would see. highlighted() finds the one strip entry with the accent background. frameOf()
 * gives the overlay's source drawable id. shown() gives the displayed bitmap. filtered() passes a
 * single pixel through a ColorFilter. inEdit() reads StickerView's private isInEdit. The tests
 * cover frames, adjust bars, effects, stickers, text stickers, revert, share and back, and several
 * rely on static state: AppState, ImageEditingActivity.currentSticker and
 * ImageEditingActivity.savedImagePath.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import media.tool.naturephotoframe.developer.R;
import media.tool.naturephotoframe.developer.SplashExit.activities.ShareActivity;
import stickers.StickerView;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {
    /** Grid position 2 is frame_13, which the editor's strip lists at position 3. */
    private static final int GRID_POSITION = 2;
    private static final int STRIP_POSITION = 3;

    /**
     * Returns the highlighted child's index, or -1 if none is highlighted. A second match fails
     * the test, so it also checks that at most one entry is lit.
     */
    private static int highlighted(ViewGroup strip) {
        int accent = strip.getResources().getColor(R.color.colorAccent);
        int found = -1;
        for (int i = 0; i < strip.getChildCount(); i++) {
            Drawable background = strip.getChildAt(i).getBackground();
            if (background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == accent) {
                assertEquals("one entry highlighted", -1, found);
                found = i;
            }
        }
        return found;
    }

    private static int frameOf(ImageEditingActivity editor) {
        // getCreatedFromResId reports the resource id the overlay's drawable was loaded from,
        // which identifies the frame.
        return shadowOf(editor.frameOverlay.getDrawable()).getCreatedFromResId();
    }

    private static Bitmap shown(ImageEditingActivity editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    /**
     * Draws a 1x1 pixel of the given colour through the filter onto a blank bitmap and reads it
     * back. With a null or identity filter the colour comes back unchanged.
     */
    private static int filtered(ColorFilter filter, int color) {
        Bitmap in = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        in.eraseColor(color);
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        new Canvas(out).drawBitmap(in, 0, 0, paint);
        return out.getPixel(0, 0);
    }

    private static boolean inEdit(View sticker) throws Exception {
        // isInEdit is private, so it is read by reflection.
        java.lang.reflect.Field field = StickerView.class.getDeclaredField("isInEdit");
        field.setAccessible(true);
        return field.getBoolean(sticker);
    }

    private static void addSticker(ImageEditingActivity editor, int position) {
        // The sticker strip is shown and idled first so it lays out its children; before layout
        // getChildAt has no entries to tap.
        editor.findViewById(R.id.stickerListView).setVisibility(View.VISIBLE);
        Screens.idle();
        ViewGroup strip = editor.findViewById(R.id.stickerListView);
        Screens.tapItem(strip, strip.getChildAt(position));
    }

    @Test
    public void opensWithTheCroppedPhotoUnderTheChosenFrame() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        assertSame(AppState.bitmap, shown(editor));
        assertEquals(R.drawable.frame_13, frameOf(editor));
        ViewGroup strip = editor.findViewById(R.id.filterListView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // frame_13 is entry 3 of the editor's strip, offset by one from its grid position.
        assertEquals(STRIP_POSITION, highlighted(strip));
        int accent = editor.getResources().getColor(R.color.colorAccent);
        int tint = editor.getResources().getColor(R.color.toolTint);
        // The open tool's button is tinted with the accent colour and the others with toolTint;
        // PorterDuffColorFilter compares by colour and mode.
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) editor.findViewById(R.id.filterButton)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) editor.findViewById(R.id.textButton)).getColorFilter());
    }

    @Test
    public void framesButtonTogglesTheStripAndATapPutsThatFrameOn() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        ViewGroup strip = editor.findViewById(R.id.filterListView);
        editor.findViewById(R.id.filterButton).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        editor.findViewById(R.id.filterButton).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        Screens.idle();
        // Strip entry 1 is frame_11, and the highlight moves with the tap.
        Screens.tapItem(strip, strip.getChildAt(1));
        assertEquals(R.drawable.frame_11, frameOf(editor));
        assertEquals(1, highlighted(strip));
    }

    @Test
    public void adjustBarsRecolourThePhotoKeepingEachOther() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        editor.findViewById(R.id.adjustButton).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.adjustPanel).getVisibility());
        int colour = Color.rgb(100, 120, 140);
        SeekBar[] bars = {editor.brightnessSeekBar, editor.saturationSeekBar, editor.warmthSeekBar, editor.contrastSeekBar};
        // Each bar starts at 10, which gives an identity filter. Moving one bar to 60 changes the
        // pixel, and moving it back to 10 restores it exactly, so the filter is rebuilt from all
        // four bars each time.
        for (SeekBar bar : bars) {
            assertEquals(10, bar.getProgress());
            bar.setProgress(60);
            assertNotEquals(colour, filtered(editor.photoView.getColorFilter(), colour));
            bar.setProgress(10);
            assertEquals(colour, filtered(editor.photoView.getColorFilter(), colour));
        }
        editor.brightnessSeekBar.setProgress(60);
        int brighter = filtered(editor.photoView.getColorFilter(), colour);
        // Brightness raises every channel of rgb(100,120,140).
        assertTrue(Color.red(brighter) > 100 && Color.blue(brighter) > 140);
        editor.saturationSeekBar.setProgress(0);
        int grey = filtered(editor.photoView.getColorFilter(), colour);
        // Saturation 0, with brightness still at 60, turns the pixel grey (red within 2 of blue)
        // and still above mid-level.
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        assertTrue(Color.red(grey) > 125);
        editor.brightnessSeekBar.setProgress(10);
        editor.saturationSeekBar.setProgress(10);
        editor.warmthSeekBar.setProgress(60);
        int warmer = filtered(editor.photoView.getColorFilter(), colour);
        // Warmth keeps red above 100 while pulling blue below 140.
        assertTrue(Color.red(warmer) > 100 && Color.blue(warmer) < 140);
        editor.warmthSeekBar.setProgress(10);
        editor.contrastSeekBar.setProgress(60);
        int dark = filtered(editor.photoView.getColorFilter(), Color.rgb(60, 60, 60));
        // Raised contrast pushes a dark grey of 60 further towards black.
        assertTrue(Color.red(dark) < 60);
    }

    @Test
    public void effectsShowTheProgressCardThenTheFilteredPhoto() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        editor.findViewById(R.id.effectButton).performClick();
        ViewGroup strip = editor.findViewById(R.id.effectListView);
        // Seventeen entries: entry 0 is the plain photo and 1 to 16 are effects.
        assertEquals(17, strip.getChildCount());
        Bitmap photo = AppState.bitmap;
        Set<Integer> looks = new HashSet<>();
        for (int i = 1; i <= 16; i++) {
            ((android.widget.AdapterView<?>) strip).performItemClick(strip.getChildAt(i), i, i);
            // The progress card shows at once and is gone 2 s later, when the filtered picture has
            // replaced the photo.
            assertEquals(View.VISIBLE, editor.effectCard.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(View.GONE, editor.effectCard.getVisibility());
            Bitmap result = shown(editor);
            // A fingerprint mixing a pixel near each top corner. Sixteen distinct values mean no
            // two effects gave the same look at these points.
            looks.add(result.getPixel(5, 5) ^ result.getPixel(result.getWidth() - 5, 5) * 31);
        }
        assertEquals("16 different effects", 16, looks.size());
        // The source photo stays red at (5,5), so effects draw into new bitmaps and leave
        // AppState.bitmap untouched.
        assertEquals(Color.RED, photo.getPixel(5, 5));
        Screens.tapItem(strip, strip.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Entry 0 brings back the exact original bitmap object.
        assertSame(photo, shown(editor));
    }

    @Test
    public void stickersAreAddedSelectedRaisedAndDeleted() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        editor.findViewById(R.id.stickerButton).performClick();
        ViewGroup strip = editor.findViewById(R.id.stickerListView);
        assertEquals(29, strip.getChildCount());
        addSticker(editor, 0);
        addSticker(editor, 1);
        View first = editor.stickerViews.get(0);
        View second = editor.stickerViews.get(1);
        assertEquals(2, editor.stickerLayer.getChildCount());
        // The newest sticker becomes currentSticker and is in edit mode, and the earlier one
        // leaves edit mode.
        assertSame(second, ImageEditingActivity.currentSticker);
        assertTrue(inEdit(second));
        assertFalse(inEdit(first));

        // StickerView centres its bitmap in the layer, so the view's centre is on the sticker.
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        Screens.tap(first, x, y);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        assertSame(first, editor.stickerViews.get(1));
        // Selecting a sticker raises it: it moves to the end of both stickerViews and the layer's
        // children.
        assertSame(first, editor.stickerLayer.getChildAt(1));

        // A touch away from every sticker is left to the views beneath.
        Screens.tap(first, 2, 2);
        // StickerView declines the touch at (2,2) because it misses the bitmap, so edit mode stays
        // as it was.
        assertTrue(inEdit(first));

        // (x-32, y-32) is the top-left corner of the 64 px sticker, where the delete handle sits,
        // so a tap there removes it.
        Screens.tap(first, x - 32, y - 32);
        assertEquals(1, editor.stickerViews.size());
        assertEquals(1, editor.stickerLayer.getChildCount());
        assertSame(second, editor.stickerViews.get(0));

        Screens.tap(second, x, y);
        assertTrue(inEdit(second));
        // A drag moves the 64 px sticker 60 px right; its turn handle then doubles its size.
        Screens.touch(second, MotionEvent.ACTION_DOWN, x, y);
        Screens.touch(second, MotionEvent.ACTION_MOVE, x + 60, y);
        Screens.touch(second, MotionEvent.ACTION_UP, x + 60, y);
        // After the 60 px move the sticker spans x+28 to x+92 horizontally, so x-20 misses it and
        // the touch is declined.
        assertFalse(Screens.touch(second, MotionEvent.ACTION_DOWN, x - 20, y));
        // (x+92, y+32) is the bottom-right turn handle. Dragging it to (x+124, y+64) moves it from
        // 45.3 px to 90.5 px from the centre (x+60, y) at the same 45 degree angle: scale 2 with
        // no turn, so the sticker now spans x-4 to x+124.
        Screens.touch(second, MotionEvent.ACTION_DOWN, x + 92, y + 32);
        Screens.touch(second, MotionEvent.ACTION_MOVE, x + 124, y + 64);
        Screens.touch(second, MotionEvent.ACTION_UP, x + 124, y + 64);
        // The point lies inside the doubled sticker. A down and up with no movement is a tap,
        // which keeps it in edit mode.
        assertTrue(Screens.touch(second, MotionEvent.ACTION_DOWN, x + 110, y + 50));
        Screens.touch(second, MotionEvent.ACTION_UP, x + 110, y + 50);
        assertTrue(inEdit(second));
        // A tap on the band under the frame's border, outside the photo, ends edit mode.
        View canvas = editor.findViewById(R.id.canvasLayout);
        Screens.tap(canvas, 4, canvas.getHeight() / 2f);
        assertFalse(inEdit(second));
        Screens.tap(second, x + 110, y + 50);
        assertTrue(inEdit(second));
        // Picking a tool also ends sticker editing.
        editor.findViewById(R.id.adjustButton).performClick();
        assertFalse(inEdit(second));
    }

    @Test
    public void textFromTheTextScreenBecomesASticker() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        editor.findViewById(R.id.textButton).performClick();
        // The text button starts AddTextActivity for a result instead of editing text in place.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), request.intent.getComponent().getClassName());
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class, request.intent).setup().get();
        Screens.idle();
        text.textInput.setText("Hi");
        text.opacitySeekBar.setProgress(128);
        Screens.idle();
        text.findViewById(R.id.done_button).performClick();
        Bitmap picture = AppState.editBitmap;

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, editor.stickerViews.size());
        assertSame(editor.stickerViews.get(0), ImageEditingActivity.currentSticker);
        assertTrue(inEdit(ImageEditingActivity.currentSticker));
        // The editor keeps a copy of the text picture at twice its width and height in
        // AppState.editBitmap.
        assertEquals(picture.getWidth() * 2, AppState.editBitmap.getWidth());
        assertEquals(picture.getHeight() * 2, AppState.editBitmap.getHeight());
        int maxAlpha = 0;
        for (int x = 0; x < AppState.editBitmap.getWidth(); x++) {
            maxAlpha = Math.max(maxAlpha, Color.alpha(AppState.editBitmap.getPixel(x, AppState.editBitmap.getHeight() / 2)));
        }
        // The brightest alpha on the middle row is about 128, so the chosen opacity is baked into
        // the sticker's pixels.
        assertEquals(128, maxAlpha, 2);
    }

    @Test
    public void revertAsksFirstThenResetsEverything() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        ViewGroup frames = editor.findViewById(R.id.filterListView);
        Screens.tapItem(frames, frames.getChildAt(1));
        addSticker(editor, 0);
        editor.brightnessSeekBar.setProgress(60);
        ImageView photoView = editor.photoView;

        editor.findViewById(R.id.revertButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer keeps every edit: the same photo view, frame_11, the sticker and
        // brightness 60.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertSame(photoView, editor.photoView);
        assertEquals(R.drawable.frame_11, frameOf(editor));
        assertEquals(1, highlighted(frames));
        assertEquals(1, editor.stickerLayer.getChildCount());
        assertEquals(60, editor.brightnessSeekBar.getProgress());

        editor.findViewById(R.id.revertButton).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertSame(AppState.bitmap, shown(editor));
        // The positive answer restores the cropped photo, an identity filter (grey stays grey),
        // frame_13, an empty sticker layer and all bars at 10.
        assertEquals(Color.GRAY, filtered(editor.photoView.getColorFilter(), Color.GRAY));
        assertEquals(R.drawable.frame_13, frameOf(editor));
        assertEquals(STRIP_POSITION, highlighted(frames));
        assertEquals(0, editor.stickerLayer.getChildCount());
        assertEquals(0, editor.stickerViews.size());
        assertEquals(10, editor.brightnessSeekBar.getProgress());
    }

    @Test
    public void shareSavesTheCanvasAndOpensTheShareScreen() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        View canvas = editor.findViewById(R.id.canvasLayout);
        // Share writes canvasLayout at its full size as a .jpg into the folder named by
        // save_folder, broadcasts the file's URI first, and then starts ShareActivity.
        editor.findViewById(R.id.shareButton).performClick();
        File saved = new File(ImageEditingActivity.savedImagePath);
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.getParent().endsWith(editor.getString(R.string.save_folder)));
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(canvas.getWidth(), decoded.getWidth());
        assertEquals(canvas.getHeight(), decoded.getHeight());
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // ShareActivity shows a picture decoded from the same saved file.
        Bitmap shownPicture = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(decoded.getWidth(), shownPicture.getWidth());
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A save that fails, here with a file where the folder should be, opens no share screen.
        for (File old : saved.getParentFile().listFiles()) {
            old.delete();
        }
        // The old folder is replaced by a plain file of the same name, so the next save cannot
        // create its JPEG.
        assertTrue(saved.getParentFile().delete() && saved.getParentFile().createNewFile());
        editor.findViewById(R.id.shareButton).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesTheEditor() throws Exception {
        ImageEditingActivity editor = Screens.openEditor(GRID_POSITION);
        editor.findViewById(R.id.backButton).performClick();
        // Back just finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
