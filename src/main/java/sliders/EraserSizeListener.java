package sliders;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.velvoria.cynoren.main.main_sketch;

/**
 * Listener of the eraser-size slider of the drawing dialogs; kind picks the owner (25 main_sketch).
 * The eraser takes the slider's value when it is switched on, so moving the slider only reports
 * the choice once the finger lifts.
 */
public final class EraserSizeListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final int kind;
    public final Object owner;

    public EraserSizeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        if (this.kind == 25) {
            ((main_sketch) this.owner).trackEvent(1L, "sketch", "drawing", "eraser_size_" + seekBar.getProgress());
        }
    }
}
