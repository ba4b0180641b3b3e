/*
 * Grid item handler that paints the text input's background with the palette colour at the tapped
 * position.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;
import android.widget.AdapterView;

class BackgroundColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    BackgroundColorItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes paletteColors directly, so the grid must not offer more items than the
        // array holds.
        activity.textInput.setBackgroundColor(activity.paletteColors[position]);
    }
}
