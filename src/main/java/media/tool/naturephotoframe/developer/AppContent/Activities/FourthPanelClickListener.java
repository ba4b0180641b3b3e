package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;

class FourthPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    FourthPanelClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Shows the opacity panel, hides the other three. A click while it is already visible does
        // nothing.
        if (activity.opacityPanel.getVisibility() == View.GONE) {
            activity.opacityPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.textColorPanel.setVisibility(View.GONE);
            activity.backgroundPanel.setVisibility(View.GONE);
        }
    }
}
