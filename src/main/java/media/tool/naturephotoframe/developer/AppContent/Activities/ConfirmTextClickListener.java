/*
 * Confirms the typed text. It snapshots the text input into the shared AppState.editBitmap along
 * with the chosen opacity, resets the input's look, and finishes with RESULT_OK. Empty input
 * instead shows an error and keeps the screen open.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;

class ConfirmTextClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ConfirmTextClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("Range")
    public void onClick(View view) {
        // length() counts characters, so input made only of spaces still passes.
        if (activity.textInput.length() != 0) {

            // textAdded is static, so the confirmation is visible across AddTextActivity
            // instances.
            AddTextActivity.textAdded = true;
            // Opacity is stored as the raw 0 to 255 progress, not as a 0 to 1 fraction.
            AppState.alpha = activity.opacitySeekBar.getProgress();
            // The cursor is hidden first so it is not drawn into editBitmap.
            activity.textInput.setCursorVisible(false);
            AppState.editBitmap = AddTextActivity.getViewBitmap(activity.textInput);
            // The reset runs after the snapshot, so clearing the text and colours does not change
            // editBitmap.
            activity.textInput.setText("");
            activity.textInput.clearFocus();
            activity.textInput.setAlpha(255);
            activity.opacitySeekBar.setProgress(255);
            activity.textInput.setBackgroundColor(Color.TRANSPARENT);
            activity.textInput.setTextColor(Color.BLACK);
            activity.textInput.setHintTextColor(Color.BLACK);
            // RESULT_OK is sent only after AppState.editBitmap and alpha are set.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        } else {
            activity.textInput.setError("Please Enter Something !!");
        }
    }
}
