// Stand-in for the photo-filter library's Filter class (no registry we reach serves it). A filter
// is a chain of colour steps (brightness, contrast, saturation, tint, tone curves) that
// processFilter() runs over every pixel in plain Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<Step> steps = new ArrayList<>();

    public Filter() {
    }

    /** Adds delta (-255..255) to each colour channel. */
    public Filter addBrightness(int delta) {
        final int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            lut[v] = clamp(v + delta);
        }
        steps.add(new CurveStep(lut, lut, lut));
        return this;
    }

    /** Scales each channel's distance from mid-grey: 1 keeps, above 1 strengthens, below softens. */
    public Filter addContrast(float factor) {
        final int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            lut[v] = clamp(Math.round((v - 128) * factor + 128));
        }
        steps.add(new CurveStep(lut, lut, lut));
        return this;
    }

    /** Scales colourfulness around each pixel's luma: 0 gives grey, 1 keeps, above 1 boosts. */
    public Filter addSaturation(final float factor) {
        steps.add(new Step() {
            @Override
            void apply(int[] rgb) {
                float luma = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                for (int c = 0; c < 3; c++) {
                    rgb[c] = clamp(Math.round(luma + (rgb[c] - luma) * factor));
                }
            }
        });
        return this;
    }

    /** Blends each pixel toward an opaque colour by amount (0 = none, 1 = the flat colour). */
    public Filter addTint(int color, final float amount) {
        final int[] tint = {(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
        steps.add(new Step() {
            @Override
            void apply(int[] rgb) {
                for (int c = 0; c < 3; c++) {
                    rgb[c] = clamp(Math.round(rgb[c] + (tint[c] - rgb[c]) * amount));
                }
            }
        });
        return this;
    }

    /**
     * Maps each channel through a tone curve given as control points x0, y0, x1, y1, ... (0..255,
     * x increasing), joined by straight lines and held flat beyond the ends. A null curve leaves
     * that channel unchanged.
     */
    public Filter addToneCurve(int[] red, int[] green, int[] blue) {
        steps.add(new CurveStep(curveLut(red), curveLut(green), curveLut(blue)));
        return this;
    }

    /** Runs the steps over every pixel, keeping alpha, and returns the processed bitmap. */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = target.getWidth();
        int h = target.getHeight();
        int[] row = new int[w];
        int[] rgb = new int[3];
        // A row at a time keeps the extra memory small for large photos.
        for (int y = 0; y < h; y++) {
            target.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int p = row[x];
                rgb[0] = (p >> 16) & 0xFF;
                rgb[1] = (p >> 8) & 0xFF;
                rgb[2] = p & 0xFF;
                for (Step step : steps) {
                    step.apply(rgb);
                }
                row[x] = (p & 0xFF000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
            }
            target.setPixels(row, 0, w, 0, y, w, 1);
        }
        return target;
    }

    private static int[] curveLut(int[] points) {
        int[] lut = new int[256];
        if (points == null || points.length < 2) {
            for (int v = 0; v < 256; v++) {
                lut[v] = v;
            }
            return lut;
        }
        int n = points.length / 2;
        for (int v = 0; v < 256; v++) {
            int i = 0;
            while (i < n && points[2 * i] < v) {
                i++;
            }
            if (i == 0) {
                lut[v] = clamp(points[1]);
            } else if (i == n) {
                lut[v] = clamp(points[2 * n - 1]);
            } else {
                float x0 = points[2 * i - 2];
                float y0 = points[2 * i - 1];
                float x1 = points[2 * i];
                float y1 = points[2 * i + 1];
                float t = x1 == x0 ? 1f : (v - x0) / (x1 - x0);
                lut[v] = clamp(Math.round(y0 + (y1 - y0) * t));
            }
        }
        return lut;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /** One colour step, changing the r, g, b values (0..255) in place. */
    private abstract static class Step {
        abstract void apply(int[] rgb);
    }

    /** A per-channel lookup table, used by brightness, contrast and tone curves. */
    private static final class CurveStep extends Step {
        private final int[] red;
        private final int[] green;
        private final int[] blue;

        CurveStep(int[] red, int[] green, int[] blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        void apply(int[] rgb) {
            rgb[0] = red[rgb[0]];
            rgb[1] = green[rgb[1]];
            rgb[2] = blue[rgb[2]];
        }
    }
}
