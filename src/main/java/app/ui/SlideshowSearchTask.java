/*
 * Loads the slideshow's artwork list from the database on a background thread. It saves the search
 * pattern to preferences and can add a clause that leaves out detail views. It then fills parallel
 * arrays with one entry per row. On success, onPostExecute moves the arrays into main_slideshow,
 * resets its per-item flags, starts thumbnail loading and refreshes the pager. The result code
 * tells the cases apart: 0 means rows were loaded, 1 means the query matched nothing, and -1 means
 * there was no cursor or a failure.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.velvoria.cynoren.main.main_slideshow;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.util.Arrays;

public final class SlideshowSearchTask extends AsyncTask<Object, Object, Object> {
    /**
     * The arrays are indexed together: entry i of each array comes from cursor row i.
     */
    public String[] titleVars;
    public String[] titles;
    public String[] labels;
    public String[] artists;
    public int[] bookmarks;
    /**
     * Starts at -1 and stays there unless a cursor returns rows (0) or returns none (1).
     */
    public int resultCode;
    public final main_slideshow slideshow;
    /**
     * A copy of the slideshow's artworkCount, passed to the query methods. It is read again in
     * doInBackground so that a change made after construction is used.
     */
    public int sortMode;

    public SlideshowSearchTask(main_slideshow owner) {
        this.titleVars = null;
        this.titles = null;
        this.labels = null;
        this.artists = null;
        this.bookmarks = null;
        this.resultCode = -1;
        this.slideshow = owner;
        this.sortMode = owner.artworkCount;
    }

    @Override
    public final Object doInBackground(Object ... objects) {
        // Four strings are expected. The first is the SQL pattern and the second is the optional
        // filter value.
        String pattern = (String)objects[0];
        String filterValue = (String)objects[1];
        String option = (String)objects[2];
        String extra = (String)objects[3];
        this.sortMode = this.slideshow.artworkCount;
        main_slideshow slideshow = this.slideshow;
        // An empty pattern is treated as no pattern. The pattern is saved to "patternSearch"
        // before the detail clause is added, so the saved search never contains that clause.
        if (pattern != null && pattern.equals("")) {
            pattern = null;
        }
        slideshow.lastView = pattern;
        SharedPreferences.Editor editor = this.slideshow.preferences.edit();
        editor.putString("patternSearch", this.slideshow.lastView);
        editor.commit();
        // When detailed views are off, rows whose title_var contains "detail" are left out. The
        // parentheses keep an OR inside the pattern together: "a OR b" becomes "(a OR b) AND
        // (title_var NOT LIKE '%detail%')".
        if (!this.slideshow.preferences.getBoolean("showDetailedViews", true)) {
            if (pattern == null || pattern.equals("")) {
                pattern = "title_var NOT LIKE '%detail%'";
            } else {
                pattern = "(" + pattern + ") AND (title_var NOT LIKE '%detail%')";
            }
        }
        try {
            this.slideshow.hasDatabase();
            Cursor cursor = null;
            String[] columns = new String[]{"bookmarked", "title", "data_creation", "title_var", "artist_var"};
            // Without a filter value the random query is used. Otherwise the filtered query runs
            // with the same columns and the same sort mode.
            if (filterValue == null) {
                cursor = this.slideshow.dbHelper.queryRandomArtworks(this.sortMode, pattern, columns);
            } else {
                CynorenDatabase database = this.slideshow.dbHelper;
                int mode = this.sortMode;
                cursor = database.queryArtworks(new String[]{"bookmarked", "title", "data_creation", "title_var", "artist_var"}, pattern, filterValue, mode);
            }
            // A null cursor leaves resultCode at -1.
            if (cursor != null) {
                try {
                int count = cursor.getCount();
                // If moveToFirst fails even though rows were counted, the arrays are allocated but
                // resultCode stays -1.
                if (count > 0) {
                    if (cursor.moveToFirst()) {
                        this.titleVars = new String[count];
                        this.titles = new String[count];
                        this.labels = new String[count];
                        this.artists = new String[count];
                        this.bookmarks = new int[count];
                        boolean[] flags = new boolean[count];
                        try {
                            Arrays.fill(flags, false);
                        }
                        catch (Exception exception) {
                            int resultOk = main_slideshow.RESULT_OK_CODE;
                            File dir = ArtAppUtils.artistsDir;
                        }
                        int index = 0;
                        // The column indexes are looked up once, outside the loop.
                        int titleVarColumn = cursor.getColumnIndex("title_var");
                        int titleColumn = cursor.getColumnIndex("title");
                        int creationColumn = cursor.getColumnIndex("data_creation");
                        int artistColumn = cursor.getColumnIndex("artist_var");
                        int bookmarkedColumn = cursor.getColumnIndex("bookmarked");
                        do {
                            this.titles[index] = cursor.getString(titleColumn);
                            this.titleVars[index] = cursor.getString(titleVarColumn);
                            // A creation value of "?" adds nothing. Any other value is appended
                            // after a comma.
                            String dateSuffix = !cursor.getString(creationColumn).equals("?") ? ", " + cursor.getString(creationColumn) : "";
                            // The display name is looked up in the slideshow's map by artist_var.
                            // An empty or missing entry falls back to the raw artist_var.
                            String artistName = (String) this.slideshow.map.get(cursor.getString(artistColumn));
                            if (TextUtils.isEmpty(artistName)) {
                                artistName = cursor.getString(artistColumn);
                            }
                            // The share label reads, for example, "Title, Artist, 1890", or
                            // "Title, Artist" when the date is "?".
                            String label = cursor.getString(titleColumn) + ", " + artistName + dateSuffix;
                            this.labels[index] = label;
                            this.artists[index] = cursor.getString(artistColumn);
                            this.bookmarks[index] = cursor.getInt(bookmarkedColumn);
                            // Progress is published once, at the middle row; with 7 rows that is
                            // index 3.
                            if (index == count / 2) {
                                Integer[] progress = new Integer[]{0};
                                this.publishProgress((Object[])progress);
                            }
                            ++index;
                        } while (cursor.moveToNext());
                        // resultCode is set to 0 only after every row has been copied. An
                        // exception inside the loop therefore leaves it at -1.
                        this.resultCode = 0;
                    }
                } else {
                    this.resultCode = 1;
                }
                } finally {
                    // The cursor is closed on every path, including when an exception is thrown
                    // inside the loop.
                    cursor.close();
                }
            }
        }
        catch (Exception exception) {
            // Any failure is logged, and the task still returns its current resultCode.
            Log.e("SlideshowSearchTask", "Slideshow query failed", exception);
            int resultOk = main_slideshow.RESULT_OK_CODE;
            File dir = ArtAppUtils.artistsDir;
        }
        // The code is boxed as a Long, which is why onPostExecute casts the result to Long.
        return (long) this.resultCode;
    }

    @Override
    public final void onPostExecute(Object result) {
        Long l = (Long)result;
        // Only a result of 0 changes the slideshow. The results 1 and -1 leave its previous data
        // in place.
        if (l.longValue() == 0L) {
            String[] titleVarArray = this.titleVars;
            main_slideshow slideshow = this.slideshow;
            String[] titleArray = this.titles;
            String[] labelArray = this.labels;
            String[] artistArray = this.artists;
            // Titles, title vars, artist vars and share labels are handed over as they are. The
            // bookmark array is not copied to the slideshow.
            slideshow.titles = titleArray;
            slideshow.titleVars = titleVarArray;
            slideshow.artistVarsList = artistArray;
            slideshow.infosShare = labelArray;
            // Thumbnail loading starts from index 0 on the parallel executor.
            ThumbnailLoadTask thumbnailLoadTask = new ThumbnailLoadTask(slideshow);
            Integer[] params = new Integer[]{0};
            ArtAppUtils.executeParallel(thumbnailLoadTask, params);
            // The checked and share flags are rebuilt with one false entry per new artwork, so
            // their length matches the new list.
            boolean[] checked = new boolean[slideshow.titleVars.length];
            Arrays.fill(checked, false);
            slideshow.checkedFlags = checked;
            boolean[] shared = new boolean[slideshow.titleVars.length];
            Arrays.fill(shared, false);
            slideshow.shareFlags = shared;
            slideshow.slideAdapter.notifyDataSetChanged();
            // The pager goes back to the first page after the adapter has been told about the new
            // data.
            if (slideshow.titles != null) {
                slideshow.viewPager.setCurrentItem(0);
            }
            // With "startSlideShow" on (the default), startByFeature gets an empty string;
            // otherwise it gets "slide".
            if (slideshow.preferences.getBoolean("startSlideShow", true)) {
                slideshow.startByFeature("");
            } else {
                slideshow.startByFeature("slide");
            }
        } else {
            l.longValue();
        }
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
    }
}
