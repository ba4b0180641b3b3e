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
        // Shows the align tab and hides the other three. A click while it is already visible does
        // nothing.
        if (activity.alignTab.getVisibility() == View.GONE) {
            activity.alignTab.setVisibility(View.VISIBLE);
            activity.colorTab.setVisibility(View.GONE);
            activity.shadowTab.setVisibility(View.GONE);
            activity.outlineTab.setVisibility(View.GONE);
        }
    }
}
