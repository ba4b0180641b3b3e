// Stand-in for the Google Mobile Ads SDK's AdListener: the load-event callback the stand-in
// AdLoader reports to. Only the failure event exists, since no ad is ever served here.
package com.google.android.gms.ads;

public class AdListener {
    public AdListener() {
    }

    /** Called on the main thread when a load fails; does nothing unless overridden. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
