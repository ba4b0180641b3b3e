package filters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Builds the editor's 16 photo filters, one per filter tile (positions 1 to 16). Each is its own
 * tone, made of brightness, contrast, saturation, tint and tone-curve steps. The context is part
 * of the callers' signature; no filter needs it.
 */
public final class FilterFactory {
    private FilterFactory() {
    }

    /** Warm sun: brighter, orange wash, a little more colour. */
    public static Filter filterForPosition1(Context context) {
        return new Filter()
                .addBrightness(12)
                .addTint(0xFFA040, 0.15f)
                .addSaturation(1.15f);
    }

    /** Cool: blue wash with a touch of contrast. */
    public static Filter filterForPosition2(Context context) {
        return new Filter()
                .addTint(0x3C78FF, 0.18f)
                .addContrast(1.05f);
    }

    /** Black and white with firmer contrast. */
    public static Filter filterForPosition3(Context context) {
        return new Filter()
                .addSaturation(0f)
                .addContrast(1.2f);
    }

    /** Sepia: grey, then a brown wash, slightly lifted. */
    public static Filter filterForPosition4(Context context) {
        return new Filter()
                .addSaturation(0f)
                .addTint(0xA0703C, 0.4f)
                .addBrightness(15);
    }

    /** Vivid: strong colour and contrast. */
    public static Filter filterForPosition5(Context context) {
        return new Filter()
                .addSaturation(1.6f)
                .addContrast(1.15f);
    }

    /** Faded matte: lifted blacks, lowered whites, muted colour. */
    public static Filter filterForPosition6(Context context) {
        int[] matte = {0, 40, 255, 230};
        return new Filter()
                .addToneCurve(matte, matte, matte)
                .addSaturation(0.7f);
    }

    /** Cross-processed: S-curves on red and green, blue shadows lifted and highlights pulled in. */
    public static Filter filterForPosition7(Context context) {
        int[] sCurve = {0, 0, 64, 44, 192, 212, 255, 255};
        return new Filter()
                .addToneCurve(sCurve, sCurve, new int[] {0, 50, 255, 200})
                .addSaturation(1.1f);
    }

    /** Vintage: yellowed, softer, less colourful, with lifted shadows. */
    public static Filter filterForPosition8(Context context) {
        int[] lift = {0, 25, 255, 255};
        return new Filter()
                .addTint(0xDCC878, 0.2f)
                .addContrast(0.9f)
                .addSaturation(0.8f)
                .addToneCurve(lift, lift, lift);
    }

    /** Dramatic: hard contrast, a bit darker and less colourful. */
    public static Filter filterForPosition9(Context context) {
        return new Filter()
                .addContrast(1.5f)
                .addSaturation(0.9f)
                .addBrightness(-10);
    }

    /** Rose: pink wash, slightly brighter. */
    public static Filter filterForPosition10(Context context) {
        return new Filter()
                .addTint(0xFF78AA, 0.2f)
                .addBrightness(10);
    }

    /** Forest: greens raised, green wash, more colour. */
    public static Filter filterForPosition11(Context context) {
        return new Filter()
                .addToneCurve(null, new int[] {0, 0, 128, 150, 255, 255}, null)
                .addTint(0x50A050, 0.12f)
                .addSaturation(1.2f);
    }

    /** Night: darker, teal wash, a touch of contrast. */
    public static Filter filterForPosition12(Context context) {
        return new Filter()
                .addBrightness(-30)
                .addTint(0x008080, 0.2f)
                .addContrast(1.1f);
    }

    /** Airy: much brighter, soft contrast, slightly muted. */
    public static Filter filterForPosition13(Context context) {
        return new Filter()
                .addBrightness(35)
                .addContrast(0.85f)
                .addSaturation(0.9f);
    }

    /** Golden hour: reds raised, blues lowered. */
    public static Filter filterForPosition14(Context context) {
        return new Filter()
                .addToneCurve(new int[] {0, 10, 128, 160, 255, 255}, null,
                        new int[] {0, 0, 128, 100, 255, 225})
                .addSaturation(1.1f);
    }

    /** Dusk: purple wash with a touch of contrast. */
    public static Filter filterForPosition15(Context context) {
        return new Filter()
                .addTint(0x8C50C8, 0.2f)
                .addContrast(1.1f);
    }

    /** Blue monochrome: grey, then a strong blue wash. */
    public static Filter filterForPosition16(Context context) {
        return new Filter()
                .addSaturation(0f)
                .addTint(0x285AC8, 0.35f);
    }
}
