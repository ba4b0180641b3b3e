// Stand-in for the Google Mobile Ads SDK's NativeAd: the base of native ad formats and home of
// the Image asset type. No ad server is reachable, so images are made from local drawables.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    protected NativeAd() {
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        /** Wraps a drawable as an image asset, e.g. for an ad built in a test. */
        public static Image fromDrawable(Drawable drawable) {
            return new DrawableImage(drawable);
        }
    }

    private static final class DrawableImage extends Image {
        private final Drawable drawable;

        DrawableImage(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
