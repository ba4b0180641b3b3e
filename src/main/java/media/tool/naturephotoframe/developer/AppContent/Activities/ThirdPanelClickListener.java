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
        // Shows the outline tab and hides the other three. A click while it is already visible
        // does nothing.
        if (activity.outlineTab.getVisibility() == View.GONE) {
            activity.outlineTab.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.shadowTab.setVisibility(View.GONE);
            activity.alignTab.setVisibility(View.GONE);
        }
    }
}
