/*
 * Cancel handler for the text screen. It clears the text input, restores its default opacity and
 * colours, and finishes with RESULT_CANCELED without writing AppState.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

class ResetTextClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ResetTextClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textInput.setText("");
        activity.textInput.clearFocus();
        activity.textInput.setAlpha(255);
        activity.opacitySeekBar.setProgress(255);
        activity.textInput.setBackgroundColor(Color.TRANSPARENT);
        activity.textInput.setTextColor(Color.BLACK);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
