/*
 * Frame list handler: a tap marks that position as selected in the adapter and shows its frame
 * image over the photo.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    FrameItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.filterAdapter.setSelectedPosition(position);
        // notifyDataSetChanged makes the list rebind its rows, so they reflect the new selected
        // position.
        activity.filterAdapter.notifyDataSetChanged();
        activity.frameOverlay.setImageResource(activity.filterItems.get(position).getImageResource());
    }
}
