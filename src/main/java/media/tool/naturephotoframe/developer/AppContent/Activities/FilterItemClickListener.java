/*
 * Handles a tap on the effects grid. It shows the effect card, marks the tapped position in the
 * adapter, records it on the activity and sets the activity's filter state, then schedules a
 * PreviewUpdateRunnable 2 seconds later to draw the preview and hide the card. The listener, the
 * runnable and ImageEditingActivity share the showOriginal, imageProcessor, selectedFilterIndex,
 * effectCard and previewBitmap fields.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import filters.FilterFactory;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The editor whose fields this listener and its PreviewUpdateRunnable read and write.
     */
    final ImageEditingActivity activity;

    FilterItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // PreviewUpdateRunnable hides the card again.
        this.activity.effectCard.setVisibility(View.VISIBLE);
        this.activity.effectAdapter.setSelectedPosition(i);
        // Makes the grid rebind its items so the new selection is shown.
        this.activity.effectAdapter.notifyDataSetChanged();
        // Kept on the activity so other code can read which effect was picked last.
        this.activity.selectedFilterIndex = i;

        // Only positions with a filter are logged
        boolean knownFilter = true;
        // Position 0 sets showOriginal so the preview shows the unfiltered image. Positions 1 to
        // 16 each replace imageProcessor. Any other position keeps the earlier processor, and the
        // preview reapplies it.
        switch (i) {
            case 0:
                this.activity.showOriginal = true;
                break;
            case 1:
                // Built with the application context, so the filter does not hold a reference to
                // this activity.
                this.activity.imageProcessor = FilterFactory.filterForPosition1(this.activity.getApplicationContext());
                break;
            case 2:
                this.activity.imageProcessor = FilterFactory.filterForPosition2(this.activity.getApplicationContext());
                break;
            case 3:
                this.activity.imageProcessor = FilterFactory.filterForPosition3(this.activity.getApplicationContext());
                break;
            case 4:
                this.activity.imageProcessor = FilterFactory.filterForPosition4(this.activity.getApplicationContext());
                break;
            case 5:
                this.activity.imageProcessor = FilterFactory.filterForPosition5(this.activity.getApplicationContext());
                break;
            case 6:
                this.activity.imageProcessor = FilterFactory.filterForPosition6(this.activity.getApplicationContext());
                break;
            case 7:
                this.activity.imageProcessor = FilterFactory.filterForPosition7(this.activity.getApplicationContext());
                break;
            case 8:
                this.activity.imageProcessor = FilterFactory.filterForPosition8(this.activity.getApplicationContext());
                break;
            case 9:
                this.activity.imageProcessor = FilterFactory.filterForPosition9(this.activity.getApplicationContext());
                break;
            case 10:
                this.activity.imageProcessor = FilterFactory.filterForPosition10(this.activity.getApplicationContext());
                break;
            case 11:
                this.activity.imageProcessor = FilterFactory.filterForPosition11(this.activity.getApplicationContext());
                break;
            case 12:
                this.activity.imageProcessor = FilterFactory.filterForPosition12(this.activity.getApplicationContext());
                break;
            case 13:
                this.activity.imageProcessor = FilterFactory.filterForPosition13(this.activity.getApplicationContext());
                break;
            case 14:
                this.activity.imageProcessor = FilterFactory.filterForPosition14(this.activity.getApplicationContext());
                break;
            case 15:
                this.activity.imageProcessor = FilterFactory.filterForPosition15(this.activity.getApplicationContext());
                break;
            case 16:
                this.activity.imageProcessor = FilterFactory.filterForPosition16(this.activity.getApplicationContext());
                break;
            default:
                // Leaves imageProcessor unchanged for positions outside 0 to 16.
                knownFilter = false;
                break;
        }
        if (knownFilter) {
            // Logged with an empty tag.
            Log.i("", "onItemClick: " + this.activity.selectedFilterIndex);
        }
        // Each tap schedules its own run on the UI thread's Handler. A run reads showOriginal and
        // imageProcessor when it fires, not when the tap happened, so two taps within 2 seconds
        // both draw using the later state.
        new Handler().postDelayed(new PreviewUpdateRunnable(this), 2000);
    }
}
