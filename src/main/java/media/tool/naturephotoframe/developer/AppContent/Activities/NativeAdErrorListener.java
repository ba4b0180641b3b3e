/*
 * AdMob listener for FrameListActivity's native ad. It only logs the error code when loading
 * fails, and every other event keeps AdListener's default.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdErrorListener extends AdListener {
    final FrameListActivity activity;

    NativeAdErrorListener(FrameListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int adError) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + adError);
    }
}
