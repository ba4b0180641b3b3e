/*
 * Rebuilds the photo's colour filter whenever its bar moves, reading all four adjustment bars.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.widget.SeekBar;

import media.tool.naturephotoframe.developer.AppContent.Utilities.ColorFilterHelper;

class ImageFilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    ImageFilterSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes every bar's current value, not just this one, so moving any bar keeps the other three
     * adjustments in place.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.activity.photoView.setColorFilter(ColorFilterHelper.getColorFilter(
            this.activity.brightnessSeekBar.getProgress(),
            this.activity.saturationSeekBar.getProgress(),
            this.activity.warmthSeekBar.getProgress(),
            this.activity.contrastSeekBar.getProgress()));
    }

    /**
     * Touch start and stop need nothing, because each progress change already applies the filter.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
