/*
 * Shows a two-column grid of frames under a native ad and passes the chosen frame, together with a
 * picked photo, on to the crop screen. onCreate applies the full-screen layout, starts the ad
 * request and then builds the grid. Tapping a frame stores its index and frame id in AppState and
 * opens the system image picker with request code 1. onActivityResult decodes the picked image
 * into AppState.bitmap and starts CropImageActivity with the frame id as the "frameId" extra.
 * bindNativeAd fills a UnifiedNativeAdView from a loaded ad, hiding the assets the ad lacks.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import adapters.FrameGridAdapter;
import animators.AnimatedAdapter;
import animators.AnimationAdapter;
import animators.ScaleInAnimator;
import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import models.FrameItem;

/**
 * Acts as the grid's OnFrameSelectedListener, so onFrameSelected receives a position, and that
 * position is an index into frameItems.
 */
public class FrameListActivity extends AppCompatActivity implements FrameGridAdapter.OnFrameSelectedListener {
    private FrameGridAdapter frameAdapter;
    /**
     * Built once by loadFrames. The grid, onFrameSelected and onActivityResult all index into this
     * same list, so a grid position and a list index are the same number.
     */
    private ArrayList<FrameItem> frameItems;
    private RecyclerView frameRecycler;

    private ImageView backButton;
    private TextView titleView;
    /**
     * Holds the URI returned by the image picker, which is then decoded into AppState.bitmap.
     */
    private Uri selectedImageUri;

    /**
     * Loading is asynchronous. The ad arrives through NativeAdLoadListener and is placed into
     * the given container, and a failed load goes to NativeAdErrorListener.
     */
    public void loadAd(LinearLayout container) {
        // The ad unit id is read from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(2131755050));
        builder.forUnifiedNativeAd(new NativeAdLoadListener(this, container));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeOptions = new NativeAdOptions.Builder();
        nativeOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeOptions.build());
        builder.withAdListener(new NativeAdErrorListener(this));
        // Each call sends a new request. onCreate calls this once for each time the activity is
        // created.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController v = nativeAd.getVideoController();
        v.setVideoLifecycleCallbacks(new NativeAdVideoCallbacks(this));
        MediaView mediaView = adView.findViewById(2131361842);
        ImageView mainImageView = adView.findViewById(2131361841);
        // The ad shows either its video in the MediaView or an image in the ImageView. The view
        // that is not used is set to GONE, so it takes no space.
        if (v.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first of the ad's images is displayed.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(2131361840));
        adView.setBodyView(adView.findViewById(2131361836));
        adView.setCallToActionView(adView.findViewById(2131361837));
        adView.setIconView(adView.findViewById(2131361835));
        adView.setPriceView(adView.findViewById(2131361843));
        adView.setStarRatingView(adView.findViewById(2131361844));
        adView.setStoreView(adView.findViewById(2131361845));
        adView.setAdvertiserView(adView.findViewById(2131361834));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Unlike the icon, these missing assets use INVISIBLE rather than GONE. They keep their
        // space, so the layout of the ad does not shift between ads.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // The rating is stored as a Double and converted to float for the RatingBar.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view has been assigned and filled, so the ad view
        // registers the complete set.
        adView.setNativeAd(nativeAd);
    }

    private void initViews() {
        backButton = findViewById(2131361986);
        backButton.setOnClickListener(new BackClickListener(this));

        this.titleView = findViewById(2131362178);
        // The title uses the typeface that AppState provides for this context.
        this.titleView.setTypeface(AppState.getTypeface(this));

        // loadFrames must run before the adapter is created a few lines below, because the adapter
        // is given frameItems.
        loadFrames();

        frameRecycler = findViewById(2131362087);
        frameRecycler.setHasFixedSize(true);
        // Two columns, vertical scrolling, not reversed. With the 16 frames from loadFrames, that
        // makes 8 rows.
        frameRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        frameAdapter = new FrameGridAdapter(this, this, frameItems);

        // The frame adapter is wrapped first in ScaleInAnimator and then in AnimatedAdapter, and
        // only that outer wrapper is set on the grid.
        AnimationAdapter adapter = new ScaleInAnimator(frameAdapter);
        // With an overshoot tension of 0.5, each item scales slightly past its final size before
        // it settles.
        adapter.setInterpolator(new OvershootInterpolator(.5f));
        adapter.setDuration(500);
        adapter.setFirstOnly(false);

        frameRecycler.setAdapter(new AnimatedAdapter(adapter));
    }

    private void pickImage() {
        // Request code 1 is the value that onActivityResult checks. If one is changed without the
        // other, the picked image is ignored.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    private void loadFrames() {
        // The list is recreated on each call, so calling this again replaces the frames instead of
        // appending to them.
        frameItems = new ArrayList<>();

        // Each FrameItem gets the same id for both arguments. The order here is the grid order.
        frameItems.add(new FrameItem(2131230861, 2131230861));
        frameItems.add(new FrameItem(2131230871, 2131230871));
        frameItems.add(new FrameItem(2131230873, 2131230873));
        frameItems.add(new FrameItem(2131230874, 2131230874));
        frameItems.add(new FrameItem(2131230875, 2131230875));
        frameItems.add(new FrameItem(2131230876, 2131230876));
        frameItems.add(new FrameItem(2131230877, 2131230877));
        frameItems.add(new FrameItem(2131230878, 2131230878));
        frameItems.add(new FrameItem(2131230862, 2131230862));
        frameItems.add(new FrameItem(2131230863, 2131230863));
        frameItems.add(new FrameItem(2131230864, 2131230864));
        frameItems.add(new FrameItem(2131230865, 2131230865));
        frameItems.add(new FrameItem(2131230866, 2131230866));
        frameItems.add(new FrameItem(2131230868, 2131230868));
        frameItems.add(new FrameItem(2131230869, 2131230869));
        frameItems.add(new FrameItem(2131230870, 2131230870));

    }

    @Override
    public void onFrameSelected(int position) {
        // Both values are stored before the picker opens, because onActivityResult reads
        // selectedIndex when the picker returns. Example: tapping the third cell stores index 2
        // and the id from frameItems.get(2).
        AppState.selectedIndex = position;
        AppState.frameResId = frameItems.get(position).getFrameResId();

        pickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // A cancelled pick, or a result with any other request code, falls through and does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectedImageUri = imageReturnedIntent.getData();

            try {
                // Decodes the whole image into memory on the main thread. If decoding throws, the
                // error is logged and no crop screen opens.
                AppState.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // An image that could not be decoded opens no crop screen.
            if (AppState.bitmap == null) {
                return;
            }

            Intent intent = new Intent(this, CropImageActivity.class);
            // The frame id is looked up again through AppState.selectedIndex. It matches
            // AppState.frameResId as long as frameItems has not changed since the tap.
            intent.putExtra("frameId", this.frameItems.get(AppState.selectedIndex).getFrameResId());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558430);
        // The ad request starts before the grid is built, and its result arrives later through the
        // loader's callbacks.
        loadAd((LinearLayout) findViewById(2131362042));
        initViews();
    }
}
