/*
 * When an AdMob unified native ad loads, inflates the ad_unified layout, lets FrameListActivity
 * fill it from the ad, and makes it the only child of the given container.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.naturephotoframe.developer.R;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameListActivity activity;
    final LinearLayout layout;

    NativeAdLoadListener(FrameListActivity activity1, LinearLayout layout1) {
        this.activity = activity1;
        this.layout = layout1;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.bindNativeAd(ad, adView);
        // Removing the old children first means a later load replaces the earlier ad instead of
        // stacking beside it.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
