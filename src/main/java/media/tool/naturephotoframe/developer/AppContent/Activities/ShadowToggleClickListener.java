package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.graphics.Color;
import android.view.View;

import media.tool.naturephotoframe.developer.R;

class ShadowToggleClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShadowToggleClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(activity);
        // With no shadow yet, this click adds a black shadow with radius 3, offset 1 left and 1
        // down, and shows ic_disable.
        if (activity.noShadow) {
            activity.textInput.setShadowLayer(3.0f, -1, 1, Color.BLACK);
            activity.shadowIcon.setImageResource(R.drawable.ic_disable);
            activity.noShadow = false;
        } else {
            activity.shadowIcon.setImageResource(R.drawable.ic_check);
            // A zero radius removes the shadow layer.
            activity.textInput.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
            activity.noShadow = true;
        }
    }
}
