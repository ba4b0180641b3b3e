/*
 * Negative-button handler that only cancels the dialog, leaving the photo, frame, stickers and
 * sliders as they are.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.content.DialogInterface;

class RevertCancelListener implements DialogInterface.OnClickListener {
    final ImageEditingActivity activity;

    RevertCancelListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
