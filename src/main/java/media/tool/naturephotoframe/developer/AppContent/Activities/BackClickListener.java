/*
 * Click handler that passes any click on its view to FrameListActivity's back handling, so it acts
 * like the system back key.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FrameListActivity activity;

    BackClickListener(FrameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
