/*
 * Click handler that toggles the soft keyboard for the text input's window and then gives the text
 * input focus.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    KeyboardToggleClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The toggle shows the keyboard if it is hidden and hides it if it is shown; the window
        // token ties the request to the input's window.
        imm.toggleSoftInputFromWindow(activity.textInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        activity.textInput.requestFocus();
    }
}
