/*
 * Saves or resets the overview grid's column width from a dialog button, using the key
 * imgWidthBookmarks in bookmarksMode and imgWidth otherwise. Mode 0 stores currentColumnWidth; any
 * other mode stores a width recomputed from the screen width and makes it the owner's current
 * width. After a successful commit each path shows a toast and refreshes the adapter, grid and
 * pull-to-refresh view; when commit returns false, nothing on screen changes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

/**
 * Listeners de sauvegarde des preferences d'affichage
 * mode 0 = save, mode 1 = setToDefault
 */
public final class PrefsSaveListener
        implements DialogInterface.OnClickListener {

    /** 0=save, 1=setToDefault */
    public final int mode;
    /** Reference au MainOverviewFragment. */
    public final MainOverviewFragment owner;
    /**
     * Used only to show the toasts.
     */
    public final Context context;


    public PrefsSaveListener(MainOverviewFragment outer, Activity a, int amode) {
        super();
        mode = amode;
        owner = outer;
        context = a;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Context context = this.context;
        // The key starts as imgWidthBookmarks and both branches switch it to imgWidth only outside
        // bookmarksMode.
        String pref = "imgWidthBookmarks";
        switch (mode) {
            case 0:
                MainOverviewFragment owner = this.owner;
                SharedPreferences.Editor editor = owner.prefs.edit();
                int num;
                if (owner.bookmarksMode) {
                    num = owner.currentColumnWidth;
                } else {
                    pref = "imgWidth";
                    num = owner.currentColumnWidth;
                }
                editor.putInt(pref, num);
                if (editor.commit()) {
                    if (owner.bookmarksMode) {
                        Toast.makeText(context,
                                owner.getString(R.string.prefs_bookmarks_saved),
                                Toast.LENGTH_LONG).show();
                        // In bookmarksMode the grid is also reset to auto-fit columns with no
                        // spacing, stretched column width and centred gravity before the width is
                        // applied; outside that mode only the refresh below runs.
                        owner.gridView.setNumColumns(GridView.AUTO_FIT);
                        owner.gridView.setVerticalSpacing(0);
                        owner.gridView.setHorizontalSpacing(0);
                        owner.gridView.setColumnWidth(
                                ArtAppUtils.computeSpacing(owner.currentColumnWidth, owner.screenWidth)
                        );
                        owner.gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                        owner.gridView.setGravity(Gravity.CENTER);
                    } else {
                        Toast.makeText(context,
                                owner.getString(R.string.prefs_saved),
                                Toast.LENGTH_LONG).show();
                    }
                    owner.galleryAdapter.notifyDataSetInvalidated();
                    owner.galleryAdapter.notifyDataSetChanged();
                    owner.gridView.invalidateViews();
                    owner.pullToRefresh.onRefreshComplete();
                }
                break;
            default:
                MainOverviewFragment owner2 = this.owner;
                SharedPreferences.Editor editor2 = owner2.prefs.edit();
                int num2;
                if (owner2.bookmarksMode) {
                    num2 = owner2.minColumnWidth;
                } else {
                    pref = "imgWidth";
                    num2 = owner2.defaultColumnWidth;
                }
                // screenWidth is read again from the display metrics, so the reset follows the
                // current width, for example after rotation.
                owner2.screenWidth = MainApplication.instance.getResources()
                        .getDisplayMetrics().widthPixels;
                // The float quotient is truncated toward zero: if dpToPx(5) returns 10, a 720 px
                // screen gives 72.
                final int currentColumnWidth = (int) ((float) owner2.screenWidth /
                        ArtAppUtils.dpToPx(5));
                // The preference gets the recomputed width, which the field also takes below.
                editor2.putInt(pref, currentColumnWidth);
                if (editor2.commit()) {
                    Toast.makeText(context,
                            owner2.getString(R.string.prefs_default_saved),
                            Toast.LENGTH_LONG).show();
                    // minColumnWidth or defaultColumnWidth, depending on bookmarksMode, takes the
                    // recomputed width.
                    if (owner2.bookmarksMode) {
                        owner2.currentColumnWidth = owner2.minColumnWidth;
                        owner2.minColumnWidth = currentColumnWidth;
                    } else {
                        owner2.currentColumnWidth = owner2.defaultColumnWidth;
                        owner2.defaultColumnWidth = currentColumnWidth;
                    }
                    // currentColumnWidth ends as the recomputed width whatever the branch above
                    // assigned.
                    owner2.currentColumnWidth = currentColumnWidth;
                    owner2.gridView.setColumnWidth(
                            ArtAppUtils.computeSpacing(currentColumnWidth, owner2.screenWidth)
                    );
                    owner2.galleryAdapter.notifyDataSetInvalidated();
                    owner2.galleryAdapter.notifyDataSetChanged();
                    owner2.gridView.invalidateViews();
                    owner2.pullToRefresh.onRefreshComplete();
                }
                break;
        }
    }
}
