package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;

class FirstPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    FirstPanelClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Shows the font panel and hides the other three. A click while it is already visible does
        // nothing.
        if (activity.fontPanel.getVisibility() == View.GONE) {
            activity.fontPanel.setVisibility(View.VISIBLE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
