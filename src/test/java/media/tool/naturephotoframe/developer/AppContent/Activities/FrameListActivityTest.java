/*
 * Tests of the frame list screen, opened through Screens.openFrameList: the grid and title setup,
 * the native ad slot, and the path from a frame tap through the gallery pick to the crop screen. A
 * frame tap records the choice in the static AppState (selectedIndex, frameResId). A picked photo
 * is decoded into AppState.bitmap before CropImageActivity starts with the frame id as an extra.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import media.tool.naturephotoframe.developer.R;

@RunWith(RobolectricTestRunner.class)
public class FrameListActivityTest {
    @Test
    public void startsWithTitleFontAndTwoColumnGridAndBackCloses() throws Exception {
        FrameListActivity activity = Screens.openFrameList();
        RecyclerView grid = activity.findViewById(R.id.frameRecycler);
        // Sixteen frames are laid out in two columns.
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getChildCount() > 0);
        // After setup the first visible cell is at its normal horizontal scale of 1.
        assertEquals(1f, grid.getChildAt(0).getScaleX(), 0.01f);
        // assertSame requires the very Typeface instance that AppState.getTypeface returns, not
        // merely an equal font.
        assertSame(AppState.getTypeface(activity), ((TextView) activity.findViewById(R.id.frameListTitle)).getTypeface());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdFillsTheSlotAndAFailedLoadLeavesIt() throws Exception {
        FrameListActivity activity = Screens.openFrameList();
        LinearLayout slot = activity.findViewById(R.id.nativeAdContainer);
        // The slot stays empty until an ad arrives. The test calls the load listener directly
        // instead of waiting for a network load.
        assertEquals(0, slot.getChildCount());

        NativeAd.Image image = NativeAd.Image.fromDrawable(new ColorDrawable(0xFF336699));
        // Built with a headline, body and call-to-action text and one plain-colour image. The
        // assertions below show how the listener lays out the fields this ad leaves unset.
        UnifiedNativeAd ad = new UnifiedNativeAd("Headline", "Body", "Install", null,
                Collections.singletonList(image), null, "Store", 4.5, "Advertiser", new VideoController(false));
        new NativeAdLoadListener(activity, slot).onUnifiedNativeAdLoaded(ad);
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
        // INVISIBLE keeps the price's space in the layout, while GONE collapses the icon and media
        // views.
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_media).getVisibility());
    }

    @Test
    public void frameTapStoresTheFrameAndAPickedPhotoOpensTheCropScreen() throws Exception {
        FrameListActivity activity = Screens.openFrameList();
        ShadowActivity.IntentForResult request = Screens.tapFrame(activity, 2);
        // Grid position 2 is stored both as the index and as its frame, frame_13.
        assertEquals(2, AppState.selectedIndex);
        assertEquals(R.drawable.frame_13, AppState.frameResId);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        // The pick asks the gallery for external images under request code 1, which the result
        // handler matches.
        assertEquals(1, request.requestCode);

        // A cancelled pick starts nothing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A picked file that is no image opens no crop screen.
        Uri broken = Uri.parse("content://media/external/images/media/2");
        // The content resolver will return plain text bytes for this URI, so decoding it yields no
        // bitmap.
        shadowOf(activity.getContentResolver()).registerInputStream(broken, new ByteArrayInputStream("not an image".getBytes()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(broken));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent crop = Screens.pickPhoto(activity, request);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(R.drawable.frame_13, crop.getIntExtra("frameId", 0));
        // AppState.bitmap holds the full-size decoded photo that the crop screen starts from.
        assertEquals(Screens.PHOTO_WIDTH, AppState.bitmap.getWidth());
    }
}
