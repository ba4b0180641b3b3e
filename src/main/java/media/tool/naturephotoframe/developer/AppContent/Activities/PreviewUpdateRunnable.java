/*
 * Draws the effect chosen by the last tap, on the UI thread. It either shows the plain shared
 * bitmap and clears showOriginal, or runs the current filter on a fresh copy, and then hides the
 * effect card.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.graphics.Bitmap;
import android.view.View;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;

class PreviewUpdateRunnable implements Runnable {
    final FilterItemClickListener outer;

    PreviewUpdateRunnable(FilterItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (this.outer.activity.showOriginal) {
            outer.activity.photoView.setImageBitmap(AppState.bitmap);
            outer.activity.showOriginal = false;
        } else {
            // Filters a new mutable ARGB_8888 copy each time, so AppState.bitmap stays unfiltered
            // and effects do not stack.
            outer.activity.previewBitmap = AppState.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            outer.activity.photoView.setImageBitmap(outer.activity.imageProcessor.processFilter(outer.activity.previewBitmap));
        }
        // Hides the card the tap made visible.
        outer.activity.effectCard.setVisibility(View.GONE);
    }
}
