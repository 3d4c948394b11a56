/*
 * Stores each checkbox toggle of a multi-choice dialog in a boolean array: the slideshow's
 * checkedItems when which is 0 or 1, otherwise the overview fragment's artistChecked. Index i must
 * lie within that array.
 */
package app.ui;

import android.content.DialogInterface;

import com.velvoria.cynoren.main.main_slideshow;

public final class SlideshowMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final int which;
    /**
     * Cast to main_slideshow or to MainOverviewFragment according to which, so the pair must match
     * at construction.
     */
    public final Object slideshow;

    public SlideshowMultiChoiceListener(int slideshowType, Object mainSlideshow) {
        this.which = slideshowType;
        this.slideshow = mainSlideshow;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        switch (this.which) {
            case 0:
                ((main_slideshow) this.slideshow).checkedItems[i] = isChecked;
                break;
            case 1:
                ((main_slideshow) this.slideshow).checkedItems[i] = isChecked;
                break;
            default:
                ((MainOverviewFragment) this.slideshow).artistChecked[i] = isChecked;
                break;
        }
    }
}
