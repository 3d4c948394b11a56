package app.ui;

import android.view.View;
import android.widget.SeekBar;

/**
 * The find game's grid-size dialog buttons: kind 0 steps the size bar up by one, kind 1 down by
 * one. The bar's own listener then applies the new size.
 */
public final class SizeStepListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final int kind;

    public SizeStepListener(SeekBar seekBar, int kind) {
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.seekBar.setProgress(this.seekBar.getProgress() + 1);
        } else {
            this.seekBar.setProgress(this.seekBar.getProgress() - 1);
        }
    }
}
