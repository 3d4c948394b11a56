/*
 * Builds a SQL where clause that matches the saved images in the artist folders under mdpiDir,
 * then hands it to the overview fragment to load those artworks. onPreExecute captures the
 * fragment's titleVarList as savedFilter. doInBackground walks each artist folder through
 * ExtensionFilter and ORs title_var tests in groups of ten, stopping once a limit taken from
 * customPaintingCount is passed. onPostExecute either calls loadFromServer with the clause or
 * shows a nothing-to-show toast.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.velvoria.cynoren.R;

import app.cynoren.util.ArtAppUtils;

import java.io.File;

/**
 * Async task embedded in overview to scan for already saved images and build a where clause for them.
 */
public final class OfflineScanTask extends AsyncTask<String, Integer, Long> {

    public final MainOverviewFragment fragment;
    /**
     * Checked before each folder and each file and set once the limit is passed; onPreExecute sets
     * it true, but doInBackground resets it before scanning.
     */
    public boolean stopped = false;
    public String resultWhere = "", errorKey = "";
    public String[] savedFilter = null;

    /**
     * Constructor
     */
    public OfflineScanTask(final MainOverviewFragment overviewFragment) {
        super();
        fragment = overviewFragment;
    }

    @Override
    public final Long doInBackground(String... params) {
        long result;
        String feature = params[0];

        boolean firstTime_ = true;
        String line = "";
        int nb = 0, counted = 0;
        errorKey = null;
        stopped = false;
        int max = fragment.customPaintingCount;
        // For "more" the limit grows by the number of titles already listed; without a captured
        // list the task returns -2, which onPostExecute handles like -1.
        if (feature.equals("more")) {
            if (savedFilter != null) {
                int len = savedFilter.length;
                max = fragment.customPaintingCount + len;
            } else {
                return -2L;
            }
        }

        fragment.thumbWidth = max;
        final File[] artistsSubDirs = ArtAppUtils.mdpiDir.listFiles();
        if (artistsSubDirs == null) {
            // listFiles gives null when mdpiDir is not a directory or cannot be read, which ends
            // the task with -1.
            return -1L;
        }

        final int p2 = 10;
        String[] images;
        for (File v : artistsSubDirs) {
            if (stopped)
                break;
            if (v.isDirectory()) {
                images = v.list(new ExtensionFilter(0, this));
                if (images != null) {
                    for (String z : images) {
                        if (stopped)
                            break;
                        // The last four characters are dropped, so "mona.jpg" becomes "mona".
                        final String imageName = z.substring(0, z.length()-4);// remove ".jpg"
                        // quotes are doubled so that the value cannot break out of the SQL literal
                        final String quotedName = imageName.replace("'", "''");
                        nb++;
                        // build where clause
                        if (nb == 1)
                            line = "title_var='" + quotedName + "'";
                        else
                            line += " OR title_var='" + quotedName + "'";
                        counted++;

                        // Every tenth name closes a group; e.g. 23 images give (10 tests) OR (10
                        // tests) OR (3 tests), the last group being added after the loop.
                        if (counted%p2 == 0) {
                            if (firstTime_) {
                                firstTime_ = false;
                                resultWhere = "(" + line + ")";
                            } else {
                                resultWhere += " OR ("+ line+ ")";
                            }
                            nb = 0;
                        }

                        max--;
                        // The check follows the decrement, so with max 5 six images are included
                        // before scanning stops.
                        if (max < 0)
                            stopped = true;
                    }
                }
            }
        }

        if (counted%p2 != 0) {
            if (firstTime_)
                resultWhere = "(" + line + ")";
            else
                resultWhere = resultWhere + " OR (" + line + ")";
        }

        // An empty clause, as with no saved images, yields -1.
        result = resultWhere.equals("") ? -1L : 0L;
        return  result;
    }

    @Override
    public final void onPostExecute(Long result) {
        stopped = false;
        fragment.progressBar.setVisibility(View.GONE);
        if (result == 0) {
            // feature_refresh is set to load_offline before loadFromServer runs with the clause.
            SharedPreferences.Editor e = fragment.prefs.edit();
            e.putString("feature_refresh", "load_offline");
            e.commit();
            fragment.loadingFeature = true;

            fragment.loadFromServer(resultWhere, errorKey, "");
        } else {
            fragment.showToast(fragment.getString(R.string.nothing_to_show));
        }
    }

    @Override
    public final void onPreExecute() {
        stopped = true;
        fragment.progressBar.setVisibility(View.VISIBLE);
        savedFilter = fragment.titleVarList;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
    }

}
