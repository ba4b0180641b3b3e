// Stand-in for the Audience Network SDK's InterstitialAd: no ad network is reachable here, so a
// load is answered with a no-fill error, the ad never becomes loaded and show() shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    // The context and placement id would address the ad network; with none reachable they are not
    // kept.
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the no-fill error to the listener, posted to the main looper as a reply would be. */
    @Override
    public void loadAd() {
        final InterstitialAdListener target = this.listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /** Always false: no load ever succeeds. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing, since there is never a loaded ad; returns whether an ad was shown. */
    public boolean show() {
        return false;
    }

    /** Releases the ad, which then holds no listener. */
    public void destroy() {
        this.listener = null;
    }
}
