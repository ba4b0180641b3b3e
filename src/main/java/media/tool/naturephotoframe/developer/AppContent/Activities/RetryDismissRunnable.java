/*
 * Delayed runnable that closes the crop screen's progress dialog, reaching it through the
 * callback's activity.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

class RetryDismissRunnable implements Runnable {
    final InterstitialAdCallback callback;

    RetryDismissRunnable(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
    }
}
