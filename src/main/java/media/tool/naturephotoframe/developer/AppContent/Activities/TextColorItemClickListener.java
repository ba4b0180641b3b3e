/*
 * Applies the tapped palette colour to both the text and its hint, so an empty input previews the
 * colour too.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;
import android.widget.AdapterView;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    TextColorItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes paletteColors directly, like the background colour grid.
        activity.textInput.setTextColor(activity.paletteColors[position]);
        activity.textInput.setHintTextColor(activity.paletteColors[position]);
    }
}
