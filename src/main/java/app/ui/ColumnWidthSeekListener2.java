/*
 * Keeps the overview grid's column width in step with a SeekBar: a progress value from 10 to 250
 * updates the label, the owner's currentColumnWidth and the grid's column width, then refreshes
 * the adapter, grid and pull-to-refresh view.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import app.cynoren.util.ArtAppUtils;

/**
 * SeekBar listener pour la largeur de colonnes
 */
public final class ColumnWidthSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    public final MainOverviewFragment owner;
    public final TextView label;

    public ColumnWidthSeekListener2(MainOverviewFragment owner, TextView txtImgWidthLabel) {
        this.owner = owner;
        this.label = txtImgWidthLabel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
        MainOverviewFragment owner = this.owner;

        // Out-of-range progress only sets the owner's iconSizeSeekBar to 10 or 250 and changes
        // nothing else in this call; 5 gives 10, 300 gives 250.
        if (progressChanged < 10) {
            owner.iconSizeSeekBar.setProgress(10);
        } else if (progressChanged > 250) {
            owner.iconSizeSeekBar.setProgress(250);
        } else {
            String strValue = progressChanged + " px";
            label.setText(strValue);
            owner.currentColumnWidth = progressChanged;
            owner.gridView.setColumnWidth(
                    ArtAppUtils.computeSpacing(owner.currentColumnWidth, owner.screenWidth)
            );

            owner.galleryAdapter.notifyDataSetInvalidated();
            owner.galleryAdapter.notifyDataSetChanged();
            owner.gridView.invalidateViews();
            owner.pullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // present seulement pour correspondre a l'interface
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // present seulement pour correspondre a l'interface
    }
}
