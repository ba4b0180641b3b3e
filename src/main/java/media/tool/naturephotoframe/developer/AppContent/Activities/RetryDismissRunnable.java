package media.tool.naturephotoframe.developer.AppContent.Activities;

/**
 * Runs two seconds after an interstitial load error to close the progress dialog.
 */
class RetryDismissRunnable implements Runnable {
    final InterstitialAdCallback panel;

    RetryDismissRunnable(InterstitialAdCallback panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.activity.progressDialog.dismiss();
    }
}
