/*
 * Answers clicks in the slideshow's dialogs, with which choosing the dialog and i the clicked row.
 * Case 0 is the control menu: stop, start, first page, last page, or stop and open the duration
 * settings; each of its rows ends with a "done" toast. Cases 1 and 7 clear the saved artist list,
 * and cases 2, 6 and 8 only cancel the dialog. Cases 3 and 9 turn the checked artists into an SQL
 * filter, save them and start a SlideshowSearchTask. Case 4 and any other value jump the pager to
 * row i when it is in range.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;

public final class SlideshowDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picked by whoever builds the dialog, so the same class serves every slideshow dialog; i
     * alone cannot say which dialog was clicked.
     */
    public final int which;
    public final main_slideshow slideshow;

    public SlideshowDialogClickListener(main_slideshow mainSlideshow, int val) {
        this.which = val;
        this.slideshow = mainSlideshow;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    int unused = main_slideshow.sessionCount;
                                    this.slideshow.stopSlideshow();
                                    // Row 4 stops playback first and then shows the duration
                                    // labels, whose clicks go to a SettingsItemListener of kind 0
                                    // that holds this listener.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this.slideshow);
                                    builder.setTitle(R.string.settings);
                                    int delayIndex = this.slideshow.preferences.getInt("slideshow_duration", 1);
                                    builder.setItems(this.slideshow.delayLabels, new SettingsItemListener(0, this));
                                    builder.create().show();
                                }
                            } else {
                                // Row 3 jumps to the last page, index titleVars.length - 1; with
                                // an empty titleVars this would be -1.
                                this.slideshow.viewPager.setCurrentItem(this.slideshow.titleVars.length - 1);
                            }
                        } else {
                            this.slideshow.viewPager.setCurrentItem(0);
                        }
                    } else {
                        int unused2 = main_slideshow.sessionCount;
                        this.slideshow.startSlideshow();
                    }
                } else {
                    int unused3 = main_slideshow.sessionCount;
                    this.slideshow.stopSlideshow();
                }
                // The toast also appears for rows outside 0 to 4, since it follows the whole
                // chain.
                Toast.makeText(this.slideshow, this.slideshow.getString(R.string.done), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                SharedPreferences.Editor editor = this.slideshow.preferences.edit();
                editor.putString("list_checked", "");
                // The toast appears only when commit reports that the cleared list was written.
                if (editor.commit()) {
                    Toast.makeText(this.slideshow, this.slideshow.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 2:
                dialogInterface.cancel();
                break;
            case 3:
                int length = this.slideshow.checkedItems.length;
                String filterTitles = "";
                // Checked row 0 means every artist, so the filter stays empty. Otherwise each
                // checked row from 1 up adds an artist_var clause joined by OR. With checkedItems
                // [false, true, false, true] and artistVars [x, a, b, c], the filter is
                // "artist_var='a' OR artist_var='c'".
                if (!this.slideshow.checkedItems[0]) {
                    boolean next = false;
                    for (int ii = 1; ii < length; ii++) {
                        if (this.slideshow.checkedItems[ii]) {
                            if (!next) {
                                filterTitles = filterTitles + "artist_var='" + this.slideshow.artistVars[ii].replace("'", "''") + "'";
                                next = true;
                            } else {
                                filterTitles = filterTitles + " OR artist_var='" + this.slideshow.artistVars[ii].replace("'", "''") + "'";
                            }
                        }
                    }
                }
                String artistsChecked = "";
                // Row 0 is saved like any other row: in the same example list_checked becomes
                // "a#c#", and with row 0 also checked it starts with "x#".
                for (int i23 = 0; i23 < this.slideshow.checkedItems.length; i23++) {
                    if (this.slideshow.checkedItems[i23]) {
                        artistsChecked = artistsChecked + this.slideshow.artistVars[i23] + "#";
                    }
                }
                SharedPreferences.Editor editor2 = this.slideshow.preferences.edit();
                editor2.putString("list_checked", artistsChecked);
                editor2.commit();
                // Directories and bitmap options are set up before the search task starts. The
                // task receives the filter first, then null and two empty strings.
                ArtAppUtils.setupDirectories();
                ArtAppUtils.createBitmapOptions();
                ArtAppUtils.executeParallel(new SlideshowSearchTask(this.slideshow), new String[]{filterTitles, null, "", ""});
                break;
            case 4:
                // The page is changed only for i below titleVars.length, so a row beyond the
                // loaded titles does nothing.
                if (i < this.slideshow.titleVars.length) {
                    this.slideshow.viewPager.setCurrentItem(i);
                    break;
                }
                break;
            case 5:
                // Closes the slideshow activity itself rather than just the dialog.
                this.slideshow.finish();
                break;
            case 6:
                dialogInterface.cancel();
                break;
            case 7:
                SharedPreferences.Editor editor3 = this.slideshow.preferences.edit();
                editor3.putString("list_checked", "");
                // As in case 1, the toast depends on commit succeeding.
                if (editor3.commit()) {
                    Toast.makeText(this.slideshow, this.slideshow.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 8:
                dialogInterface.cancel();
                break;
            case 9:
                int length2 = this.slideshow.checkedItems.length;
                String filterTitles2 = "";
                // Repeats case 3 step for step, so both dialogs give the same filter and the same
                // saved list for the same checks.
                if (!this.slideshow.checkedItems[0]) {
                    boolean next2 = false;
                    for (int ii2 = 1; ii2 < length2; ii2++) {
                        if (this.slideshow.checkedItems[ii2]) {
                            if (!next2) {
                                filterTitles2 = filterTitles2 + "artist_var='" + this.slideshow.artistVars[ii2].replace("'", "''") + "'";
                                next2 = true;
                            } else {
                                filterTitles2 = filterTitles2 + " OR artist_var='" + this.slideshow.artistVars[ii2].replace("'", "''") + "'";
                            }
                        }
                    }
                }
                String artistsChecked2 = "";
                for (int i232 = 0; i232 < this.slideshow.checkedItems.length; i232++) {
                    if (this.slideshow.checkedItems[i232]) {
                        artistsChecked2 = artistsChecked2 + this.slideshow.artistVars[i232] + "#";
                    }
                }
                SharedPreferences.Editor editor4 = this.slideshow.preferences.edit();
                editor4.putString("list_checked", artistsChecked2);
                editor4.commit();
                ArtAppUtils.setupDirectories();
                ArtAppUtils.createBitmapOptions();
                ArtAppUtils.executeParallel(new SlideshowSearchTask(this.slideshow), new String[]{filterTitles2, null, "", ""});
                break;
            default:
                // Any which value not listed acts like case 4.
                if (i < this.slideshow.titleVars.length) {
                    this.slideshow.viewPager.setCurrentItem(i);
                    break;
                }
                break;
        }
    }
}
