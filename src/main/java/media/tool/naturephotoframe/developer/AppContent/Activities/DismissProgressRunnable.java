/*
 * Runnable that closes CropImageActivity's progress dialog when it runs.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

class DismissProgressRunnable implements Runnable {
    final CropImageActivity activity;

    DismissProgressRunnable(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
