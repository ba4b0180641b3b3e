// Stand-in for the Google Mobile Ads SDK's AdLoader: no ad server is reachable here, so every load
// is answered the way a server with nothing to show answers, with a no-fill failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /**
     * Starts a load. The answer is posted to the main looper, as a network reply would arrive
     * later on the main thread, and it is always a no-fill failure: the native-ad listener is
     * never called because no ad exists.
     */
    public void loadAd(AdRequest request) {
        final AdListener listener = this.adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        // The context and ad unit id would address the ad server; with none reachable they are
        // not kept.
        public Builder(Context context, String adUnitId) {
        }

        // No ad is ever served, so the loaded-ad listener is never called and not kept.
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        // The options only shape a served ad's video; nothing is served, so they are accepted and
        // dropped.
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
