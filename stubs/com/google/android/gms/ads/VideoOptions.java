// Stand-in for the Google Mobile Ads SDK's VideoOptions: no video is served here, so the options
// hold no settings.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
