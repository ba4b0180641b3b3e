package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * A grid of colour swatches, one per colour. The thin grey edge keeps white swatches visible.
 */
public class TextColorAdapter extends BaseAdapter {
    private final Context context;
    private final int[] colors;

    public TextColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = convertView;
        if (view == null) {
            view = new View(context);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(colors[position]);
        swatch.setCornerRadius(4 * density);
        swatch.setStroke(Math.max(1, (int) density), Color.LTGRAY);
        view.setBackground(swatch);
        return view;
    }
}
