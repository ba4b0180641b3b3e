package media.tool.naturephotoframe.developer.AppContent.Utilities;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds the photo's adjustment filter from the four seek bars (progress 0-100, neutral at 10).
 */
public class ColorFilterHelper {
    private static final int NEUTRAL = 10;

    public static ColorFilter getColorFilter(int brightness, int saturation, int warmth, int contrast) {
        // Each bar maps to t in [-1, 1] (0 at 10): brightness offset t*128, saturation 1+t, warmth red x(1+0.3t) blue x(1-0.3t), contrast 1+0.75t about mid grey.
        float b = toUnit(brightness);
        float s = toUnit(saturation);
        float w = toUnit(warmth);
        float c = 1f + 0.75f * toUnit(contrast);

        ColorMatrix result = new ColorMatrix();

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1f + s);
        result.postConcat(saturationMatrix);

        ColorMatrix warmthMatrix = new ColorMatrix();
        warmthMatrix.setScale(1f + 0.3f * w, 1f, 1f - 0.3f * w, 1f);
        result.postConcat(warmthMatrix);

        // Contrast scales around 128 so mid grey stays put.
        float shift = 128f * (1f - c);
        result.postConcat(new ColorMatrix(new float[] {
                c, 0, 0, 0, shift,
                0, c, 0, 0, shift,
                0, 0, c, 0, shift,
                0, 0, 0, 1, 0}));

        float offset = 128f * b;
        result.postConcat(new ColorMatrix(new float[] {
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));

        return new ColorMatrixColorFilter(result);
    }

    /** 0..10 maps to -1..0 and 10..100 to 0..1, so both ends of a bar reach full strength. */
    private static float toUnit(int p) {
        return p < NEUTRAL ? (p - NEUTRAL) / (float) NEUTRAL : (p - NEUTRAL) / (float) (100 - NEUTRAL);
    }
}
