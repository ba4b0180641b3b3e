/*
 * Sets the text input's typeface from the font asset at the tapped position, and records that a
 * font was chosen and which one.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class TypefaceItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    TypefaceItemClickListener(AddTextActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new Typeface is loaded from assets on every tap, using the name at the same position
        // in fontNames.
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), AddTextActivity.fontNames[position]));
        activity.fontsLoaded = true;
        activity.selectedIndex = position;
    }
}
