/*
 * Recomputes the photo's colour filter from all four adjustment bars whenever a bar this listener
 * is attached to moves.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.widget.SeekBar;

import media.tool.naturephotoframe.developer.AppContent.Utilities.ColorFilterHelper;

class ColorFilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    ColorFilterSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All four progress values are read fresh instead of using progress, so whichever bar
        // moved, the filter reflects the combined state; the argument order is brightness,
        // saturation, warmth, contrast.
        activity.photoView.setColorFilter(ColorFilterHelper.getColorFilter(
                activity.brightnessSeekBar.getProgress(),
                activity.saturationSeekBar.getProgress(),
                activity.warmthSeekBar.getProgress(),
                activity.contrastSeekBar.getProgress()));
    }

    /**
     * No action is needed when tracking starts or stops, because each change is already applied in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
