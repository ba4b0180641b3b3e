package adapters;

import android.content.Context;

/**
 * The background colour grid; its swatches look the same as the text colour grid's.
 */
public class BackgroundColorAdapter extends TextColorAdapter {
    public BackgroundColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
