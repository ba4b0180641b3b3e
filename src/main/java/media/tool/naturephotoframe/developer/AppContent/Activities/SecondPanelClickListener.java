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
        // Switches to the shadow tab. The background grid is hidden and then shown, so it ends
        // VISIBLE whatever its prior state.
        if (activity.shadowTab.getVisibility() == View.GONE) {
            activity.backgroundGrid.setVisibility(View.GONE);
            activity.backgroundGrid.setVisibility(View.VISIBLE);
            activity.shadowTab.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.outlineTab.setVisibility(View.GONE);
            activity.alignTab.setVisibility(View.GONE);
        }
    }
}
