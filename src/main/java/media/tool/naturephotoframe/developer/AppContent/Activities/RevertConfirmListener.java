/*
 * Restores the editor to its starting state when confirmed. It builds a fresh photo view from
 * AppState.bitmap, restores the stored frame and its list selection, removes all stickers, and
 * sets all four adjustment bars to 10.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.content.DialogInterface;
import android.widget.ImageView;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;

class RevertConfirmListener implements DialogInterface.OnClickListener {
    final ImageEditingActivity activity;

    RevertConfirmListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.photoLayout.removeAllViews();
        // A new ImageView replaces the old one, so no state such as a colour filter carries over;
        // the field is reassigned so later code uses the new view.
        activity.photoView = new ImageView(activity);
        activity.photoView.setImageBitmap(AppState.bitmap);
        activity.photoView.setOnTouchListener(new gestures.ImageTouchListener());
        activity.photoLayout.addView(activity.photoView);
        activity.frameOverlay.setImageResource(activity.selectedFrameRes);
        activity.filterAdapter.setSelectedPosition(activity.selectedFramePosition());
        activity.filterAdapter.notifyDataSetChanged();
        // Both the layer and the list are cleared, so stickerViews stays in step with what
        // stickerLayer shows.
        activity.stickerLayer.removeAllViews();
        activity.stickerViews.clear();
        activity.brightnessSeekBar.setProgress(10);
        activity.saturationSeekBar.setProgress(10);
        activity.warmthSeekBar.setProgress(10);
        activity.contrastSeekBar.setProgress(10);
    }
}
