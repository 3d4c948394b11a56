/*
 * Loads the list of artworks shown in a DetailFragment's related gallery on a background thread
 * and installs it on the UI thread. onPreExecute shows the progress views and empties the
 * fragment's lists. doInBackground picks an SQL filter and an optional ordering from the mode
 * string and the fragment's shared state, then reads the matching rows into the task's own titles
 * and infos lists. onPostExecute hands those lists to the fragment, rebinds the gallery and saves
 * the titles to shared preferences. A later run reads that saved "swipe_data_related" list back
 * when the fragment's isReady flag is set.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.util.ArrayList;

public final class ArtworkListTask extends AsyncTask<String, Integer, Long> {
    public final DetailFragment owner;
    public String mode;
    /**
     * Filled in doInBackground and handed to the owner in onPostExecute: titles holds title_var
     * values, and infos holds the matching '#'-joined row details at the same index.
     */
    public ArrayList<String> titles;
    public ArrayList<String> infos;

    public ArtworkListTask(DetailFragment owner) { this.owner = owner; }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        // Any published progress only re-shows the progress bar; the progress values are ignored.
        owner.dataProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPreExecute() {
        owner.dataProgressBar.setVisibility(View.VISIBLE);
        owner.progressText.setVisibility(View.VISIBLE);
        owner.navBarDrawer.close();
        // Emptying the owner's lists and invalidating the adapter keeps the gallery from showing
        // the previous result while this run loads.
        owner.titles = new ArrayList<>();
        owner.infos = new ArrayList<>();
        owner.relatedAdapter.notifyDataSetInvalidated();
    }

    @Override
    public final Long doInBackground(String... params) {
        // params[0] picks the filter branch below: data_related_gallery, previous_data,
        // suggested_data or related_data. The isReady restore branch is checked first and takes
        // precedence over all of them.
        mode = params[0];

        boolean deeplink = DetailFragment.fromDeeplink;
        owner.openDatabase();

        // This is the default filter, kept when no branch below replaces it: every artwork whose
        // artist_var equals the owner's cachedPath.
        String filter = "artist_var='" + escapeSql(owner.cachedPath) + "'";
        String orderCond = null;

        titles = new ArrayList<>();
        infos = new ArrayList<>();

        // The restore branch rebuilds the list saved by the last onPostExecute. Example: a saved
        // value a#b#c gives the filter title_var in ('a','b','c') and the order case title_var
        // when 'a' then 1 when 'b' then 2 when 'c' then 3 end, so the rows come back in their
        // saved order.
        if (owner.isReady) {
            String swipeData = owner.sharedPreferences.getString("swipe_data_related", "");
            ArrayList<String> swipe = owner.splitAtHash(swipeData);

            if (swipe != null) {
                String[] swipeArr = (String[]) swipe.toArray(new String[swipe.size()]);

                filter = "title_var in ('" + escapeSql(swipeArr[0]) + "'";
                orderCond = "case title_var when '" + escapeSql(swipeArr[0]) + "' then " + String.valueOf(1);

                int count = 1;
                boolean skip = false;
                // The first element is already in the filter, so the skip flag passes over it
                // once, and each later title is appended with the next rank.
                for (String title : swipeArr) {
                    if (!skip) {
                        skip = true;
                    } else {
                        filter += ",'" + escapeSql(title) + "'";
                        count++;
                        orderCond += " when '" + escapeSql(title) + "' then " + String.valueOf(count);
                    }
                }
                filter += ")";
                orderCond += " end";
            }

        } else if (mode.equals("data_related_gallery")) {
            // An empty id string keeps the artist filter. Otherwise the ids, joined by '#', become
            // an OR chain with no ordering; for example a#b gives title_var='a' OR title_var='b'.
            if (!owner.relatedGalleryId2.equals("")) {
                String[] ids = owner.relatedGalleryId2.split("#");
                if (ids != null) {
                    int n = ids.length;
                    if (n > 0) {
                        for (int i = 0; i < n; i++) {
                            filter = (i == 0)
                                    ? "title_var='" + escapeSql(ids[0]) + "'"
                                    : filter + " OR title_var='" + escapeSql(ids[i]) + "'";
                        }
                    }
                }
            }

        } else if (mode.equals("previous_data")) {
            String previousData = owner.sharedPreferences.getString("data_list_previous_related", "");
            // This also replaces the owner's itemList. When the split yields null, the artist
            // filter stays in place.
            owner.itemList = owner.splitAtHash(previousData);

            if (owner.itemList != null) {
                int n = owner.itemList.size();
                for (int i = 0; i < n; i++) {
                    filter = (i == 0)
                            ? "title_var='" + escapeSql((String) owner.itemList.get(0)) + "'"
                            : filter + " OR title_var='" + escapeSql((String) owner.itemList.get(i)) + "'";
                }
            }

        } else if (mode.equals("suggested_data")) {
            String artworkTitle = owner.currentData;

            com.facebook.e0_2 result = new com.facebook.e0_2(10, owner);
            String whereIn = "";
            String orderCase = "";
            boolean found = false;
            try {
                owner.openDatabase();
                // Ranks artworks by how often the words of the current title occur in their titles
                String[] words = artworkTitle.split("_");
                String suggestQuery;
                // A query is built only for titles with at least two '_'-separated parts, and only
                // words of three or more characters add a term. Otherwise suggestQuery stays
                // empty, result becomes null and the artist filter is kept.
                if (words != null && words.length > 1) {
                    int wordCount = 0;
                    String lengthTerms = "";
                    for (String word : words) {
                        if (word.length() >= 3) {
                            String escaped = escapeSql(word);
                            // Each term subtracts the length left after the word is removed, and
                            // the outer expression adds wordCount copies of both full lengths. So
                            // counts sums the characters the word occupies in title_var and in
                            // lower-cased title. Example: a four-letter word found once in each
                            // column adds 4 + 4 = 8.
                            lengthTerms = lengthTerms + "- LENGTH(REPLACE(title_var, '" + escaped
                                    + "', '')) - LENGTH(REPLACE(LOWER(title), '" + escaped + "', ''))";
                            wordCount++;
                        }
                    }
                    // The query keeps at most 100 titles with a positive score, grouped per
                    // title_var and ordered highest first.
                    suggestQuery = "SELECT  foo.title_var as title_var, foo.counts as matches FROM ( SELECT title_var, ("
                            + String.valueOf(wordCount) + "* (LENGTH(title_var)+LENGTH(title))" + lengthTerms
                            + ") as counts FROM artworks WHERE 1) AS foo WHERE 1 GROUP BY foo.title_var HAVING (matches>0) ORDER BY matches DESC LIMIT "
                            + String.valueOf(100);
                } else {
                    suggestQuery = "";
                }

                if (suggestQuery.equals("")) {
                    result = null;
                } else {
                    // The query runs only on an open database; a null cursor leaves found false.
                    Cursor suggestCursor = CynorenDatabase.isOpen()
                            ? CynorenDatabase.database.rawQuery(suggestQuery, null) : null;
                    if (suggestCursor != null) {
                        if (suggestCursor.moveToFirst()) {
                            int titleIndex = suggestCursor.getColumnIndex("title_var");
                            int matchesIndex = suggestCursor.getColumnIndex("matches");
                            int rank = 0;
                            do {
                                // Titles read from the database are escaped again because they are
                                // pasted into the IN list and the CASE expression. rank numbers
                                // the rows from 1 in score order, so the later query keeps the
                                // ranking.
                                String title = escapeSql(suggestCursor.getString(titleIndex));
                                suggestCursor.getString(matchesIndex);
                                if (rank == 0) {
                                    whereIn = "title_var in ('" + title + "'";
                                    rank++;
                                    orderCase = "case title_var when '" + title + "' then " + String.valueOf(rank);
                                } else {
                                    whereIn = whereIn + ",'" + title + "'";
                                    rank++;
                                    orderCase = orderCase + " when '" + title + "' then " + String.valueOf(rank);
                                }
                            } while (suggestCursor.moveToNext());
                            whereIn = whereIn + ")";
                            orderCase = orderCase + " end";
                            // found becomes true only after at least one row has been read and
                            // both strings have been closed off.
                            found = true;
                        }
                        suggestCursor.close();
                    }
                }
            } catch (Exception e) {
                e.toString();
                File dir = ArtAppUtils.cacheRoot;
            }
            if (found) {
                result.u = whereIn;
                result.v = orderCase;
            }

            // When result survives, its u and v fields replace filter and orderCond for the
            // general query below.
            if (result != null) {
                filter = (String) result.u;
                orderCond = (String) result.v;
            }

        } else {
            if (mode.equals("related_data")) {
                // related_data matches the related column against the owner's pendingQuery. An
                // unrecognised mode keeps the artist filter.
                filter = "related='" + escapeSql(owner.pendingQuery) + "'";
            }
        }

        String[] columns = {"bookmarked", "location", "data_creation", "media", "title", "title_var", "artist_var"};
        String query = filter;

        // At most 1500 rows are read. orderCond is null unless the restore or suggestion branch
        // set it.
        String limit = String.valueOf(1500);

        Cursor c = CynorenDatabase.queryArtworksOrdered(columns, query, orderCond, limit);

        if (c != null) {
            int rc = c.getCount();

            if (c.moveToFirst()) {
                int i_title = c.getColumnIndex("title");
                int i_title_var = c.getColumnIndex("title_var");
                int i_artist_var = c.getColumnIndex("artist_var");
                c.getColumnIndex("location");
                int i_data_creation = c.getColumnIndex("data_creation");
                c.getColumnIndex("media");
                c.getColumnIndex("bookmarked");

                do {
                    // titles stores title_var, the key the filters above match on. infos stores
                    // title, artist_var and data_creation, each followed by '#'; for row values T,
                    // A and D the entry is T#A#D#.
                    String title = c.getString(i_title_var);
                    titles.add(title);

                    String info = c.getString(i_title) + "#"
                            + c.getString(i_artist_var) + "#"
                            + c.getString(i_data_creation) + "#";

                    infos.add(info);
                } while (c.moveToNext());
            }
            c.close();
        }
        return 0L;
    }

    @Override
    public final void onPostExecute(Long result) {
        boolean ok = result == 0L;

        owner.dataProgressBar.setVisibility(View.GONE);
        owner.progressText.setVisibility(View.GONE);

        if (ok) {
            owner.titles = titles;
            owner.infos = infos;

            owner.relatedGallery.setVisibility(View.VISIBLE);
            owner.relatedGallery.setAdapter(owner.relatedAdapter);
            owner.relatedAdapter.notifyDataSetInvalidated();
            owner.relatedAdapter.notifyDataSetChanged();

            owner.relatedGallery.invalidate();

            // With more than one item the gallery starts on the second one; the restore step below
            // can override that selection.
            if (owner.relatedGallery.getCount() > 1) {
                owner.relatedGallery.setSelection(1);
            }

            // The restore case consumes the isReady flag and returns to the saved position,
            // wrapped by the list size. For example, saved position 7 with 5 titles selects index
            // 2.
            if (owner.isReady) {
                owner.isReady = false;
                int pos = owner.sharedPreferences.getInt("position_data_related", 0);

                if (titles != null) {
                    int count = titles.size();
                    if (count > 0) {
                        owner.relatedGallery.setSelection(pos % count);
                    }
                }
            }

            // Saves the shown titles joined by '#' and resets the position to 0; the next restore
            // run uses this list as its filter. commit writes synchronously on the UI thread.
            SharedPreferences.Editor editor = owner.sharedPreferences.edit();
            editor.putString("swipe_data_related", DetailFragment.joinWithHash(owner.titles));
            editor.putBoolean("swipe_data_related_locked", true);
            editor.putInt("position_data_related", 0);
            editor.commit();

            owner.navBarDrawer.setVisibility(View.VISIBLE);
            owner.navBarDrawer.open();

            // One shared pulse animation: both buttons scale to 105% about their centres over 700
            // ms and repeat without end.
            Animation anim = new ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(700);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            owner.slideShowButton.startAnimation(anim);
            owner.viewRelatedButton.startAnimation(anim);
        }
        else {
            owner.isReady = false;
        }
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSql(String value) {
        // Example: O'Keeffe becomes O''Keeffe.
        return value == null ? null : value.replace("'", "''");
    }
}
