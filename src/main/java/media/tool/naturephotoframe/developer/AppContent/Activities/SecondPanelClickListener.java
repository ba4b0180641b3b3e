package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.view.View;

class SecondPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    SecondPanelClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // Switches to the text colour panel. Its grid is hidden and then shown, so it ends VISIBLE
        // whatever its prior state.
        if (activity.textColorPanel.getVisibility() == View.GONE) {
            activity.textColorGrid.setVisibility(View.GONE);
            activity.textColorGrid.setVisibility(View.VISIBLE);
            activity.textColorPanel.setVisibility(View.VISIBLE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
