package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import models.FrameItem;

/**
 * The editor's frame strip: one image per item, with the selected entry framed in the accent
 * colour (its background shows through the padding).
 */
public class FilterAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<FrameItem> items;
    private int selectedPosition = -1;

    public FilterAdapter(Context context, ArrayList<FrameItem> items) {
        this.context = context;
        this.items = items;
    }

    // Marks the entry at position; call notifyDataSetChanged afterwards to redraw the strip.
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(items.get(position).getImageResource());
        view.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(2131099697) : Color.TRANSPARENT);
        return view;
    }
}
