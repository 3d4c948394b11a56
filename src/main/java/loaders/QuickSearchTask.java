package loaders;

import android.os.AsyncTask;

import app.cynoren.util.ArtAppUtils;
import app.dashboard.DashboardLoadTask;

import com.velvoria.cynoren.main_dashboard;

/**
 * Quick searches picked from the dashboard's quick-search menu. Kind 0 is the random search: the
 * search field is cleared and the featured search pager is filled with artworks in random order
 * (an empty query makes DashboardLoadTask order by random()).
 */
public final class QuickSearchTask extends AsyncTask<String, Void, String> {
    public final main_dashboard dashboard;
    public final int kind;

    public QuickSearchTask(main_dashboard dashboard, int kind) {
        this.dashboard = dashboard;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(String... params) {
        // The query to run: the first parameter, "" for random artworks.
        String query = params.length > 0 && params[0] != null ? params[0].trim() : "";
        return this.kind == 0 ? "" : query;
    }

    @Override
    protected void onPostExecute(String query) {
        if (this.dashboard.isFinishing()) {
            return;
        }
        this.dashboard.searchEditText.setText(query);
        ArtAppUtils.executeParallel(new DashboardLoadTask(this.dashboard), new String[]{"dashboard_featured_search", query});
    }
}
