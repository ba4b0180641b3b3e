/*
 * Tests of the crop screen, each opened on the two-colour test photo of PHOTO_WIDTH by
 * PHOTO_HEIGHT through Screens.openCrop. crop() reads the current selection from the
 * CropImageView, so sizes and ratios are checked on the bitmap the user would get. The tests cover
 * the ad progress dialog, the nine crop options and their highlighting, the left and right
 * rotation buttons, and the hand-off of the crop to the editor through AppState.bitmap.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import media.tool.naturephotoframe.developer.R;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    private static Bitmap crop(CropImageActivity activity) {
        // getCroppedBitmap returns only the area inside the crop frame, so its width/height ratio
        // shows which ratio option is active.
        return ((CropImageView) activity.findViewById(R.id.SaveView)).getCroppedBitmap();
    }

    @Test
    public void opensWithThePhotoAndClosesTheAdDialogTwoSecondsAfterTheAdError() throws Exception {
        CropImageActivity activity = Screens.openCrop(0);
        Bitmap whole = crop(activity);
        // A freshly opened screen crops the whole photo.
        assertEquals(Screens.PHOTO_WIDTH, whole.getWidth());
        assertEquals(Screens.PHOTO_HEIGHT, whole.getHeight());
        // The latest ProgressDialog is the one the screen shows while an ad loads.
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading Ads..", shadowOf(dialog).getMessage().toString());
        // The 5 s fallback has not come yet: the ad error closed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachCropOptionSetsItsRatioAndIsTheOneHighlighted() throws Exception {
        CropImageActivity activity = Screens.openCrop(0);
        // Three parallel arrays indexed by option: the clickable tab, its icon and its label.
        int[] tabs = {R.id.Tab1, R.id.tab2, R.id.tabRatio1, R.id.tabRatio2, R.id.tabRatio3,
                R.id.tabRatio4, R.id.tabRatio5, R.id.tabRatio6, R.id.tabRatio7};
        int[] icons = {R.id.ratioFree, R.id.rotateTab8, R.id.ratioSquare, R.id.ratio3_4, R.id.ratio4_3,
                R.id.ratio4_6, R.id.ratio6_4, R.id.ratio9_16, R.id.ratio16_9};
        int[] labels = {R.id.textFree, R.id.txtFit, R.id.txtSquare, R.id.txtRatio3_4, R.id.txtRatio4_3,
                R.id.txtRatio4_6, R.id.txtRatio6_4, R.id.txtRatio9_16, R.id.txtRatio16_9};
        float photo = Screens.PHOTO_WIDTH / (float) Screens.PHOTO_HEIGHT;
        // Free and fit both expect the photo's own ratio. The other seven are fixed, for example
        // index 4 expects 4:3, that is 1.333.
        float[] ratios = {photo, photo, 1f, 3 / 4f, 4 / 3f, 4 / 6f, 6 / 4f, 9 / 16f, 16 / 9f};
        int accent = activity.getResources().getColor(R.color.colorAccent);
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            Bitmap cropped = crop(activity);
            // The 0.03 tolerance absorbs the rounding of the crop to whole pixels.
            assertEquals("tab " + t, ratios[t], cropped.getWidth() / (float) cropped.getHeight(), 0.03f);
            for (int o = 0; o < tabs.length; o++) {
                ImageView icon = activity.findViewById(icons[o]);
                TextView label = activity.findViewById(labels[o]);
                // Only the chosen option has a tinted icon and an accent-coloured label. All eight
                // others must show no filter and a white label.
                assertEquals(o == t, icon.getColorFilter() != null);
                assertEquals(o == t ? accent : Color.WHITE, label.getCurrentTextColor());
            }
        }
    }

    @Test
    public void rotateTurnsThePhotoLeftAndRight() throws Exception {
        CropImageActivity activity = Screens.openCrop(0);
        activity.findViewById(R.id.btnRotateRight).performClick();
        Bitmap right = crop(activity);
        // After a quarter turn the width and height of the crop swap.
        assertEquals(Screens.PHOTO_HEIGHT, right.getWidth());
        assertEquals(Screens.PHOTO_WIDTH, right.getHeight());
        // The red left half is on top after +90 degrees.
        assertEquals(Color.RED, right.getPixel(right.getWidth() / 2, 5));
        // Two left turns from +90 degrees land on -90, which brings the photo's right half,
        // expected blue, to the top.
        activity.findViewById(R.id.btnRotateLeft).performClick();
        activity.findViewById(R.id.btnRotateLeft).performClick();
        Bitmap left = crop(activity);
        assertEquals(Screens.PHOTO_HEIGHT, left.getWidth());
        assertEquals(Color.BLUE, left.getPixel(left.getWidth() / 2, 5));
    }

    @Test
    public void nextOpensTheEditorWithTheCropAndBackCloses() throws Exception {
        CropImageActivity activity = Screens.openCrop(0);
        // tabRatio1 is the square option. On this photo the square is PHOTO_HEIGHT on each side,
        // as the assertions below require.
        activity.findViewById(R.id.tabRatio1).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Screens.PHOTO_HEIGHT, AppState.bitmap.getWidth());
        assertEquals(Screens.PHOTO_HEIGHT, AppState.bitmap.getHeight());
        // The editor is built from the very intent the crop screen started, and assertSame checks
        // that it shows the same bitmap object, not a copy.
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class, next).setup().get();
        assertSame(AppState.bitmap, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
        activity.findViewById(R.id.btnBack).performClick();
        // Back only finishes the screen; no further activity is checked.
        assertTrue(activity.isFinishing());
    }
}
