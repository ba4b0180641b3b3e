package adapters;

import android.content.Context;

import java.util.ArrayList;

import models.FrameItem;

/**
 * The editor's effect strip. It looks and marks its selection the same way as the frame strip.
 */
public class EffectAdapter extends FilterAdapter {
    public EffectAdapter(Context context, ArrayList<FrameItem> items) {
        super(context, items);
    }
}
