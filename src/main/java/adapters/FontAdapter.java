package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid: a sample word per font, each drawn in that font from its asset path
 * ("font/X.ttf").
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontPaths;
    // Loaded on first use, since reading a font asset is slow.
    private final Typeface[] typefaces;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.typefaces = new Typeface[fontPaths.length];
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * context.getResources().getDisplayMetrics().density)));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(18);
            view.setText("Text");
        }
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        }
        view.setTypeface(typefaces[position]);
        return view;
    }
}
