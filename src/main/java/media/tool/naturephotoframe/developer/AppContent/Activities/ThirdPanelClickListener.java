package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;

class ThirdPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ThirdPanelClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Shows the background panel and hides the other three. A click while it is already visible
        // does nothing.
        if (activity.backgroundPanel.getVisibility() == View.GONE) {
            activity.backgroundPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
