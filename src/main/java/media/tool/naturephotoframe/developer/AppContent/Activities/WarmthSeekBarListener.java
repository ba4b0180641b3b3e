/*
 * Recomputes the photo's colour filter from all four adjustment bars whenever warmth changes.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.widget.SeekBar;

import media.tool.naturephotoframe.developer.AppContent.Utilities.ColorFilterHelper;

class WarmthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    WarmthSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reading every bar keeps brightness, saturation and contrast in place while warmth moves.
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
