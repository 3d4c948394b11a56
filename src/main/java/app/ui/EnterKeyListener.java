/*
 * Runs the search for one of three screens when Enter is pressed in its search field. It handles
 * only the ACTION_DOWN of KEYCODE_ENTER and returns true to consume it; key-up events and other
 * keys fall through to false, so the field handles them normally.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.dashboard.DashboardLoadTask;
import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main_dashboard;

/**
 * One Enter-key listener shared by three search fields. kind picks the type target is cast to: 0
 * is MainOverviewFragment, 1 is main_sketch, and any other value is main_dashboard.
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public EnterKeyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case casts target to its own screen type, so the kind passed to the constructor must
     * match the object passed with it.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    break;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    MainOverviewFragment detailActivity = (MainOverviewFragment) obj;
                    ((MainOverviewFragment) obj).searchText(detailActivity.searchEditText.getText().toString());
                    return true;
                }
                break;
            case 1:
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    break;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    String str = "" + ((main_sketch) obj).searchEditText.getText();
                    ((main_sketch) obj).trackEvent(1L, "dashboard", "editTextImgSearch", "submit");
                    if (!str.equals("")) {
                        ((main_sketch) obj).galleryContainer.setVisibility(View.VISIBLE);
                        ((main_sketch) obj).galleryView.setVisibility(View.VISIBLE);
                        // The task gets the mode "dashboard_featured_search" and the query text;
                        // the gallery is made visible before it runs.
                        ArtAppUtils.executeParallel(new FeaturedSearchTask((main_sketch) obj), new String[]{"dashboard_featured_search", str});
                        return true;
                    }
                    ((main_sketch) obj).galleryContainer.setVisibility(View.GONE);
                    ((main_sketch) obj).galleryView.setVisibility(View.GONE);
                    ((main_sketch) obj).showToast(Toast.LENGTH_SHORT, ((main_sketch) obj).getString(R.string.nothing_to_do));
                    return true;
                }
                break;
            default:
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Same flow as case 1 with the dashboard's views and DashboardLoadTask,
                        // but without event tracking.
                        String obj2 = ((main_dashboard) obj).searchEditText.getText().toString();
                        if (!obj2.equals("")) {
                            ((main_dashboard) obj).progressView.setVisibility(View.VISIBLE);
                            ((main_dashboard) obj).featuredSearchGallery.setVisibility(View.VISIBLE);
                            ArtAppUtils.executeParallel(new DashboardLoadTask((main_dashboard) obj), new String[]{"dashboard_featured_search", obj2});
                        } else {
                            ((main_dashboard) obj).progressView.setVisibility(View.GONE);
                            ((main_dashboard) obj).featuredSearchGallery.setVisibility(View.GONE);
                            ArtAppUtils.showToast(((main_dashboard) obj).getString(R.string.nothing_to_do), Toast.LENGTH_SHORT, (main_dashboard) obj);
                        }
                        return true;
                    }
                    break;
                }
                break;
        }
        return false;
    }
}
