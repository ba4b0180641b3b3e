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
        // Shows the colour tab and hides the other three. A click while it is already visible does
        // nothing.
        if (activity.colorTab.getVisibility() == View.GONE) {
            activity.colorTab.setVisibility(View.VISIBLE);
            activity.shadowTab.setVisibility(View.GONE);
            activity.outlineTab.setVisibility(View.GONE);
            activity.alignTab.setVisibility(View.GONE);
        }
    }
}
