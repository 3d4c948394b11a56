package app.sizepicker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Stand-in for the discrete seek bar's progress listener under the app's names (value, start and
 * stop of tracking); the seek bar's own calls are passed to them.
 */
public interface SizePickerListener extends DiscreteSeekBar.OnProgressChangeListener {
    void onPenSizeSelected(int value);

    void onStarted();

    void onStopped();

    @Override
    default void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        onPenSizeSelected(value);
    }

    @Override
    default void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        onStarted();
    }

    @Override
    default void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        onStopped();
    }
}
