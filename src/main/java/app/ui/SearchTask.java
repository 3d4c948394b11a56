/*
 * Loads one batch of gallery rows for MainOverviewFragment as an AsyncTask: onPreExecute shows the
 * progress bar, doInBackground turns its four string arguments and the fragment's state into an
 * SQL selection and order, and onPostExecute installs the rows in the fragment's grid. The task
 * reads and writes fragment fields (lastQuery, searchActive, loadingFeature, titleVarList and the
 * other row arrays) and shared preferences. A "#rrggbb" query becomes a palette-ranked title list,
 * and a load-more run leaves out titles already shown. An unordered query takes random rows that
 * can be re-sorted by year. Only a result of 0 changes the grid's lists.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import app.image.ImageHelper;
import app.palette.PaletteColors;
import com.velvoria.cynoren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one gallery query off the UI thread and holds the rows in parallel arrays, where index i is
 * the same row in every array. onPostExecute then hands those arrays to the MainOverviewFragment.
 */
public final class SearchTask extends AsyncTask {
    /**
     * artist_var per row; becomes the fragment's artistVarList.
     */
    public String[] artists = null;
    /**
     * Selection flag per row; every row starts false.
     */
    public boolean[] selected = null;
    public final MainOverviewFragment activity;
    /**
     * The bookmarked column read as an int per row; becomes the fragment's ratingList.
     */
    public int[] bookmarks = null;
    /**
     * True only when the mode argument is "more"; onPostExecute then appends rows instead of
     * replacing them.
     */
    public boolean loadMore = false;
    /**
     * Outcome returned to onPostExecute: 0 once rows were copied, 1 when the cursor came back
     * empty, and it stays -1 when there was no cursor, the first move failed or an exception was
     * caught.
     */
    public int resultCode = -1;
    /**
     * Share text per row joined as "title, artist, creation", for example "T, A, c".
     */
    public String[] labels = null;
    /**
     * Row cap for the query: the fragment's customPaintingCount by default, 50 in "more" mode, or
     * thumbWidth when an offline feature refresh is pending.
     */
    public int limit;
    /**
     * title_var per row; once installed in the fragment, a later load-more run uses these values
     * to exclude rows already shown.
     */
    public String[] titleVars = null;
    public String[] titles = null;
    /**
     * data_creation_year per row, stored in the fragment's extraArtists.
     */
    public String[] years = null;

    /**
     * The limit taken here is only a seed, because doInBackground reads the count again before
     * querying.
     */
    public SearchTask(MainOverviewFragment detailActivity) {
        this.activity = detailActivity;
        this.limit = detailActivity.customPaintingCount;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        String lastActivity;
        String[] args = (String[]) params;
        String selection = args[0];
        String order = args[1];
        String extra = args[2];
        String mode = args[3];
        MainOverviewFragment detailActivity = this.activity;
        // The count is read after this call, so the limit uses whatever value the call leaves in
        // the fragment.
        MainOverviewFragment.loadCustomPaintingCount(detailActivity);
        this.limit = detailActivity.customPaintingCount;
        // "more" overrides every other limit source except the offline case below, which is
        // checked later and wins.
        if (mode.equals("more")) {
            this.loadMore = true;
            this.limit = 50;
        }
        // An empty query becomes null, so the color match, the detail filter and the query
        // builders all treat it as "no filter", and null is what gets saved as patternSearch.
        if (selection != null && selection.equals("")) {
            selection = null;
        }
        // lastQuery is read again in onPostExecute to choose the column width, so it must be set
        // before the task finishes.
        detailActivity.lastQuery = selection;
        SharedPreferences.Editor edit = detailActivity.prefs.edit();
        edit.putString("patternSearch", detailActivity.lastQuery);
        // loadingFeature is a one-shot flag: when it is set, it is cleared and the stored
        // "feature_refresh" value is copied to "last_activity"; otherwise both keys are reset to
        // "".
        if (!detailActivity.loadingFeature) {
            edit.putString("feature_refresh", "");
            lastActivity = "";
        } else {
            detailActivity.loadingFeature = false;
            lastActivity = detailActivity.prefs.getString("feature_refresh", "");
            if (lastActivity.equals("load_offline")) {
                this.limit = detailActivity.thumbWidth;
            }
        }
        edit.putString("last_activity", lastActivity);
        // commit() writes synchronously, which blocks only this background thread.
        edit.commit();
        // A "#rrggbb" color in the query turns it into a palette search
        Matcher matcher = selection == null ? null : Pattern.compile("(#[A-Fa-f0-9]{6})").matcher(selection);
        if (matcher != null && matcher.find()) {
            // Each palette match is a string whose part before the first "#" is used as a
            // title_var; the limit caps how many matches are requested.
            int[] color = ArtAppUtils.parseHexColor(matcher.group(1));
            int matchCount = 0;
            boolean found = false;
            ArrayList matches = ImageHelper.findPaletteMatches("palette", this.limit, "palette", color, "");
            if (matches != null) {
                matchCount = matches.size();
                found = matchCount > 0;
            }
            // Example: matches "a#..." and "b#..." give the selection "title_var in ('a','b')" and
            // the order "case title_var when 'a' then 1 when 'b' then 2 end", so rows come back in
            // match rank. With no matches the raw query text, hex code included, stays as the
            // selection.
            if (found) {
                // Select the matched titles and keep them in match order
                String[] split = ((String) matches.get(0)).split("#");
                String inClause = "title_var in ('" + split[0] + "'";
                String caseClause = "case title_var when '" + split[0] + "' then " + String.valueOf(1);
                int rank = 1;
                for (int index = 1; index < matchCount; index++) {
                    String[] split2 = ((String) matches.get(index)).split("#");
                    inClause = inClause + ",'" + split2[0] + "'";
                    StringBuilder p = new StringBuilder(caseClause);
                    p.append(" when '");
                    p.append(split2[0]);
                    p.append("' then ");
                    rank++;
                    p.append(String.valueOf(rank));
                    p.append("");
                    caseClause = p.toString();
                }
                String w = inClause + ")";
                String w2 = caseClause + " end";
                selection = w;
                order = w2;
            }
        }
        // When detailed views are turned off and no search is active, titles containing "detail"
        // are dropped; an existing selection is wrapped in parentheses so any OR inside it does
        // not bind across the added AND.
        if (!detailActivity.prefs.getBoolean("showDetailedViews", true) && !detailActivity.searchActive) {
            detailActivity.searchActive = false;
            if (selection == null || selection.equals("")) {
                selection = "title_var NOT LIKE '%detail%'";
            } else {
                selection = "(" + selection + ") AND (title_var NOT LIKE '%detail%')";
            }
        }
        // Declared outside the try so the catch block can close whichever cursor is open.
        Cursor cursor = null;
        try {
            detailActivity.checkDatabase();
            // The row loop below finds each of these columns by name, so the order of this array
            // does not matter.
            String[] columns = {"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};
            if (this.loadMore) {
                // Leave out the titles already shown
                String[] shownTitleVars = detailActivity.titleVarList;
                String exclusion = "";
                // Example: shown titles "a" and "b" give "(title_var <> 'a') AND (title_var <>
                // 'b')", which is then ANDed with any existing selection.
                if (shownTitleVars != null && shownTitleVars.length > 0) {
                    int length = shownTitleVars.length;
                    boolean started = false;
                    int index = 0;
                    while (index < length) {
                        String titleVar = shownTitleVars[index];
                        if (!started) {
                            exclusion = "(title_var <> '" + titleVar + "')";
                        } else {
                            exclusion = exclusion + " AND (" + "title_var" + " <> '" + titleVar + "')";
                        }
                        index++;
                        started = true;
                    }
                }
                if (!exclusion.equals("")) {
                    if (selection != null) {
                        selection = "(" + selection + ") AND " + exclusion;
                    } else {
                        selection = exclusion;
                    }
                }
            }
            // searchActive is cleared after one query, so skipping the detail filter applies only
            // to the query right after a search.
            if (detailActivity.searchActive) {
                detailActivity.searchActive = false;
            }
            int none = MainOverviewFragment.NONE;
            File dir = ArtAppUtils.artistsDir;
            // With no order the rows are a random sample; a given order, such as the palette CASE,
            // is passed straight to queryArtworks.
            if (order == null) {
                CynorenDatabase cynorenDatabase = detailActivity.database;
                int randomLimit = this.limit;
                cynorenDatabase.getClass();
                cursor = CynorenDatabase.queryRandomArtworks(randomLimit, selection, columns);
                // With "reorderDate" on (the default), the random sample is queried again by its
                // ids and sorted by year, newest first, so the picks stay random but are shown in
                // date order.
                if (detailActivity.prefs.getBoolean("reorderDate", true)) {
                    String idSelection;
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        // Collect the ids in OR groups of ten rows
                        int columnIndex = cursor.getColumnIndex("_id");
                        // Row 0 forms a group on its own; rows 1 to 10, 11 to 20 and so on form
                        // groups that are flushed when row % 10 == 0. Example with 3 rows: the
                        // loop leaves "(_id='x0')" and the pending group "_id='x1' OR _id='x2'".
                        int row = 0;
                        int groupSize = 0;
                        int groupCount = 0;
                        String group = "";
                        idSelection = "";
                        do {
                            String string = cursor.getString(columnIndex);
                            if (row == 0) {
                                group = "_id='" + string + "'";
                            } else {
                                if (groupSize == 0) {
                                    group = "_id='" + string + "'";
                                } else {
                                    group = group + " OR _id='" + string + "'";
                                }
                                groupSize++;
                            }
                            if (row % 10 == 0) {
                                if (groupCount == 0) {
                                    idSelection = "(" + group + ")";
                                } else {
                                    idSelection = idSelection + " OR (" + group + ")";
                                }
                                groupCount++;
                                groupSize = 0;
                                group = "";
                            }
                            row++;
                        } while (cursor.moveToNext());
                        // The random cursor is closed here because it is replaced by the
                        // date-ordered query.
                        cursor.close();
                        // row now holds the last row index; a group still pending after the loop
                        // is appended only when that index is not a multiple of 10. With 3 rows, 2
                        // % 10 != 0 adds "OR (_id='x1' OR _id='x2')". With 11 rows, index 10 was
                        // already flushed.
                        row--;
                        if (row % 10 != 0) {
                            idSelection = idSelection + " OR (" + group + ")";
                        }
                    } else {
                        // An empty or unreadable random cursor is left open and unchanged, so it
                        // reaches the count check below and yields resultCode 1.
                        idSelection = "";
                    }
                    // The second query keeps the same limit, so it returns at most as many rows as
                    // the random pick.
                    if (!idSelection.equals("")) {
                        int dateLimit = this.limit;
                        CynorenDatabase cynorenDatabase2 = detailActivity.database;
                        cynorenDatabase2.getClass();
                        cursor = CynorenDatabase.queryArtworks(columns, idSelection, "data_creation_year DESC", dateLimit);
                    }
                }
            } else {
                CynorenDatabase cynorenDatabase3 = detailActivity.database;
                int orderedLimit = this.limit;
                cynorenDatabase3.getClass();
                cursor = CynorenDatabase.queryArtworks(columns, selection, order, orderedLimit);
            }
            // A null cursor skips copying entirely and leaves resultCode at -1.
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    if (cursor.moveToFirst()) {
                        // Every array gets the same length, count, so index i refers to the same
                        // row in all of them.
                        this.titleVars = new String[count];
                        this.titles = new String[count];
                        this.labels = new String[count];
                        this.years = new String[count];
                        this.artists = new String[count];
                        this.bookmarks = new int[count];
                        boolean[] flags = new boolean[count];
                        this.selected = flags;
                        try {
                            // New boolean arrays already start false; the fill makes the
                            // all-unselected start explicit.
                            Arrays.fill(flags, false);
                        } catch (Exception unused) {
                            int fillNone = MainOverviewFragment.NONE;
                            File fillDir = ArtAppUtils.artistsDir;
                        }
                        int titleVarColumn = cursor.getColumnIndex("title_var");
                        int titleColumn = cursor.getColumnIndex("title");
                        int creationColumn = cursor.getColumnIndex("data_creation");
                        int yearColumn = cursor.getColumnIndex("data_creation_year");
                        int artistColumn = cursor.getColumnIndex("artist_var");
                        int bookmarkColumn = cursor.getColumnIndex("bookmarked");
                        int index = 0;
                        do {
                            this.titles[index] = cursor.getString(titleColumn);
                            this.titleVars[index] = cursor.getString(titleVarColumn);
                            this.years[index] = cursor.getString(yearColumn);
                            // The title column is read twice: once for titles and once for the
                            // label.
                            this.labels[index] = cursor.getString(titleColumn) + ", " + cursor.getString(artistColumn) + ", " + cursor.getString(creationColumn);
                            this.artists[index] = cursor.getString(artistColumn);
                            this.bookmarks[index] = cursor.getInt(bookmarkColumn);
                            // Progress is published once, when index reaches count / 2: with 7
                            // rows at index 3, and with 1 row at index 0.
                            if (index == count / 2) {
                                publishProgress(new Integer[]{0});
                            }
                            index++;
                        } while (cursor.moveToNext());
                        // Set only after every row is copied, so a failure during copying leaves
                        // -1.
                        this.resultCode = 0;
                    }
                } else {
                    // An empty result gives 1; no arrays are built, and onPostExecute leaves the
                    // grid's lists as they are.
                    this.resultCode = 1;
                }
                cursor.close();
            }
        } catch (Exception unused2) {
            if (cursor != null) cursor.close();
            int errorNone = MainOverviewFragment.NONE;
            File errorDir = ArtAppUtils.artistsDir;
        }
        return Long.valueOf(this.resultCode);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Long result = (Long) obj;
        MainOverviewFragment detailActivity = this.activity;
        detailActivity.progressBar.setVisibility(View.GONE);
        boolean appended = false;
        if (result.longValue() == 0) {
            boolean more = this.loadMore;
            String[] newTitleVars = this.titleVars;
            // appended is true only for a load-more run that returned rows; it later selects the
            // scroll position and skips the final refresh.
            appended = more && newTitleVars != null && newTitleVars.length > 0;
            int previousCount = 0;
            // For a fresh query the fragment takes the task's arrays by reference, replacing its
            // previous lists.
            if (!more) {
                int length = newTitleVars.length;
                detailActivity.titleVarList = new String[length];
                detailActivity.titleList = new String[length];
                detailActivity.infoShareList = new String[length];
                detailActivity.extraArtists = new String[length];
                detailActivity.artistVarList = new String[length];
                detailActivity.ratingList = new int[length];
                detailActivity.selectedFlags = new boolean[length];
                detailActivity.gridView.setVisibility(View.VISIBLE);
                detailActivity.gridView.setAdapter(detailActivity.galleryAdapter);
                detailActivity.galleryAdapter.notifyDataSetChanged();
                detailActivity.pullToRefresh.onRefreshComplete();
                detailActivity.titleVarList = this.titleVars;
                detailActivity.titleList = this.titles;
                detailActivity.infoShareList = this.labels;
                detailActivity.extraArtists = this.years;
                detailActivity.artistVarList = this.artists;
                detailActivity.ratingList = this.bookmarks;
                detailActivity.selectedFlags = this.selected;
            } else if (appended) {
                // Append the new rows to the ones already shown
                detailActivity.titleVarItems = new ArrayList(Arrays.asList(detailActivity.titleVarList));
                detailActivity.titleItems = new ArrayList(Arrays.asList(detailActivity.titleList));
                detailActivity.infoShareItems = new ArrayList(Arrays.asList(detailActivity.infoShareList));
                detailActivity.extraArtistItems = new ArrayList(Arrays.asList(detailActivity.extraArtists));
                detailActivity.artistVarItems = new ArrayList(Arrays.asList(detailActivity.artistVarList));
                detailActivity.ratingItems = new ArrayList();
                detailActivity.selectedItems = new ArrayList();
                // previousCount is the number of rows shown before appending; it is used below to
                // scroll to the old end of the list.
                previousCount = detailActivity.titleVarList.length;
                // The int and boolean arrays are boxed one by one, because Arrays.asList on a
                // primitive array would give a single-element list holding the array.
                for (int index = 0; index < previousCount; index++) {
                    detailActivity.ratingItems.add(Integer.valueOf(detailActivity.ratingList[index]));
                    detailActivity.selectedItems.add(Boolean.valueOf(detailActivity.selectedFlags[index]));
                }
                int newCount = this.titleVars.length;
                for (int index = 0; index < newCount; index++) {
                    detailActivity.titleVarItems.add(this.titleVars[index]);
                    detailActivity.titleItems.add(this.titles[index]);
                    detailActivity.infoShareItems.add(this.labels[index]);
                    detailActivity.extraArtistItems.add(this.years[index]);
                    detailActivity.artistVarItems.add(this.artists[index]);
                    detailActivity.ratingItems.add(Integer.valueOf(this.bookmarks[index]));
                    detailActivity.selectedItems.add(Boolean.valueOf(this.selected[index]));
                }
                // The iterators walk the combined lists in order. Example: 20 shown plus 50 new
                // rows give size 70, with the new rows at positions 20 to 69.
                Iterator ratings = detailActivity.ratingItems.iterator();
                Iterator selections = detailActivity.selectedItems.iterator();
                int size = detailActivity.titleVarItems.size();
                detailActivity.titleVarList = new String[size];
                detailActivity.titleList = new String[size];
                detailActivity.infoShareList = new String[size];
                detailActivity.extraArtists = new String[size];
                detailActivity.artistVarList = new String[size];
                detailActivity.ratingList = new int[size];
                detailActivity.selectedFlags = new boolean[size];
                detailActivity.gridView.setVisibility(View.VISIBLE);
                detailActivity.gridView.setAdapter(detailActivity.galleryAdapter);
                detailActivity.galleryAdapter.notifyDataSetChanged();
                detailActivity.pullToRefresh.onRefreshComplete();
                detailActivity.titleVarList = (String[]) detailActivity.titleVarItems.toArray(new String[size]);
                detailActivity.titleList = (String[]) detailActivity.titleItems.toArray(new String[size]);
                detailActivity.infoShareList = (String[]) detailActivity.infoShareItems.toArray(new String[size]);
                detailActivity.extraArtists = (String[]) detailActivity.extraArtistItems.toArray(new String[size]);
                detailActivity.artistVarList = (String[]) detailActivity.artistVarItems.toArray(new String[size]);
                for (int index = 0; index < size; index++) {
                    detailActivity.ratingList[index] = ((Integer) ratings.next()).intValue();
                    detailActivity.selectedFlags[index] = ((Boolean) selections.next()).booleanValue();
                }
            } else {
                previousCount = 0;
            }
            // A query containing "bookmarked" switches to bookmarks mode and its own stored width,
            // with minColumnWidth as the default; a null query keeps the previous bookmarksMode.
            String query = detailActivity.lastQuery;
            int width;
            if (query == null) {
                width = detailActivity.prefs.getInt("imgWidth", detailActivity.defaultColumnWidth);
            } else if (query.contains("bookmarked")) {
                detailActivity.bookmarksMode = true;
                width = detailActivity.prefs.getInt("imgWidthBookmarks", detailActivity.minColumnWidth);
            } else {
                detailActivity.bookmarksMode = false;
                width = detailActivity.prefs.getInt("imgWidth", detailActivity.defaultColumnWidth);
            }
            // A stored width of -1 leaves the current column width in place.
            if (width != -1) {
                detailActivity.currentColumnWidth = width;
                detailActivity.gridView.setColumnWidth(ArtAppUtils.computeSpacing(width, detailActivity.screenWidth));
            }
            detailActivity.galleryAdapter.notifyDataSetInvalidated();
            detailActivity.galleryAdapter.notifyDataSetChanged();
            detailActivity.gridView.invalidate();
            detailActivity.gridView.invalidateViews();
            // The grid is first placed at item 2 when it has more than two items.
            if (detailActivity.gridView.getCount() > 2) {
                detailActivity.gridView.setSelection(2);
            }
            detailActivity.pullToRefresh.onRefreshComplete();
            // After an append the selection moves to the last previously shown item, so with 20
            // old rows the grid goes to position 19, just before the new ones.
            if (appended && previousCount >= 1) {
                int total = detailActivity.titleVarList.length;
                if (previousCount < total) {
                    detailActivity.gridView.setSelection(previousCount - 1);
                }
            }
            // The palette strip is cleared and rebuilt each time rows load; without a host
            // activity it is left as it is.
            Activity hostActivity = detailActivity.activity;
            if (hostActivity != null) {
                LinearLayout linearLayout = (LinearLayout) hostActivity.findViewById(R.id.layoutColorPaletteSearchGallery);
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                }
                Iterator colors = PaletteColors.colors.iterator();
                while (colors.hasNext()) {
                    int intValue = ((Integer) colors.next()).intValue();
                    Button button = new Button(detailActivity.activity);
                    // Each color gets a 40dp button with equal weight, so the buttons share the
                    // strip's width.
                    button.setLayoutParams(new LinearLayout.LayoutParams(ArtAppUtils.dpToPx(40), ArtAppUtils.dpToPx(40), 1.0f));
                    button.setWidth(ArtAppUtils.dpToPx(40));
                    button.getBackground().setColorFilter(intValue, PorterDuff.Mode.MULTIPLY);
                    // Tapping a button passes this task, the color and mode 1 to
                    // ResultActionListener.
                    button.setOnClickListener(new ResultActionListener(this, intValue, 1));
                    if (linearLayout != null) {
                        linearLayout.addView(button);
                    }
                }
                if (linearLayout != null) {
                    int childCount = linearLayout.getChildCount();
                    // A random button is given focus; a failure in the focus request is caught and
                    // ignored.
                    int nextInt = new Random().nextInt(childCount);
                    try {
                        linearLayout.getChildAt(nextInt).getParent().requestChildFocus(linearLayout.getChildAt(nextInt), linearLayout.getChildAt(nextInt));
                    } catch (Exception e) {
                        e.toString();
                        File file = ArtAppUtils.artistsDir;
                    }
                }
            }
        } else {
            result.longValue();
        }
        // "seeSlideShowActivated" is a one-shot flag: it is cleared and committed before the
        // slideshow opens, whatever the result code.
        if (detailActivity.prefs.getBoolean("seeSlideShowActivated", false)) {
            SharedPreferences.Editor edit = detailActivity.prefs.edit();
            edit.putBoolean("seeSlideShowActivated", false);
            edit.commit();
            detailActivity.openSlideshow("");
        }
        // Fresh loads and failed runs get a final grid redraw and end the pull-to-refresh state;
        // the append path already did this.
        if (!appended) {
            detailActivity.gridView.invalidateViews();
            detailActivity.pullToRefresh.onRefreshComplete();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int none = MainOverviewFragment.NONE;
        MainOverviewFragment detailActivity = this.activity;
        detailActivity.progressBar.setVisibility(View.VISIBLE);
        MainOverviewFragment.loadCustomPaintingCount(detailActivity);
        String[] shownTitleVars = detailActivity.titleVarList;
        if (shownTitleVars != null && shownTitleVars.length > 0) {
            detailActivity.getClass();
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
    }
}
