/*
 * Maps the opacity bar's progress to the text input's alpha.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.widget.SeekBar;

class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextActivity activity;

    TextAlphaSeekBarListener(AddTextActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float division turns progress into a 0 to 1 alpha: 128 gives about 0.5, and 255
        // gives 1.
        float alpha = (float) progress / 255;
        activity.textInput.setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
