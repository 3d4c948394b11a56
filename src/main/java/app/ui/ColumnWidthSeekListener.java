/*
 * Keeps a seek bar, its text label and a grid's column width in step. Each progress change is
 * clamped to at least 10, shown as "N px", stored on the grid as its icon width and turned into a
 * column width with the grid's screen width. The grid adapter is then told to redraw.
 */
package app.ui;

import android.widget.BaseAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvoria.cynoren.main.main_find_game;

import app.cynoren.util.ArtAppUtils;

public final class ColumnWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final main_find_game grid;
    public final SeekBar seekBar;
    public final TextView label;

    public ColumnWidthSeekListener(main_find_game grid, SeekBar seekBar, TextView label) {
        this.grid = grid;
        this.seekBar = seekBar;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        // A value under 10 is pushed back up to 10. When the value changes, setProgress calls this
        // method again with 10, and that call updates the label and the grid.
        if (progress < 10) {
             seekBar.setProgress(10);
             return;
        }
        
        String text = progress + " px";
        label.setText(text);
        
        // Visual feedback
        grid.iconWidth = progress;
        grid.gridView.setColumnWidth(ArtAppUtils.computeSpacing(progress, grid.screenWidth));
        BaseAdapter adapter = grid.gridAdapter;
        // With no adapter attached yet, only the column width changes. Otherwise the cells rebind
        // so they pick up the new icon width.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar slider) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar slider) {
    }
}
