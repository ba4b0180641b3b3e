// Stand-in for the Google Mobile Ads SDK's AdRequest: with no ad server to send targeting to, a
// request carries nothing; it only holds the error code a no-fill answer reports.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code for "the server answered but had no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
