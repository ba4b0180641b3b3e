/*
 * Touch handler that takes the current sticker out of edit mode, through the static editListener,
 * on any touch of its view.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
    final ImageEditingActivity activity;

    CanvasTouchListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageEditingActivity.editListener.onEditCleared();
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
