/*
 * Audience Network interstitial listener for the crop screen. Once the ad loads, it closes the
 * progress dialog and shows the ad. On a load error, it closes the dialog two seconds later
 * through RetryDismissRunnable. The other callbacks do nothing.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    final CropImageActivity activity;

    InterstitialAdCallback(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial ad dismissed from screen.
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad Clicked
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.progressDialog.dismiss();
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad Error
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // new Handler() uses the calling thread's looper; after the 2000 ms delay,
        // RetryDismissRunnable dismisses the dialog.
        new Handler().postDelayed(new RetryDismissRunnable(this),
                2000);

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
