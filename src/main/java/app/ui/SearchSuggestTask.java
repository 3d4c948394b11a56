/*
 * Builds SQL WHERE and CASE clauses off the main thread, picking and ranking artwork titles
 * related to a query, then hands them to the fragment's loadFromServer. With an empty query it
 * takes keywords from the saved data_suggestion string instead. Keywords are scored against every
 * row of artworks by how many of their characters occur in title_var and in the lowercased title.
 * The top rows become an IN list plus a CASE that numbers them in score order, and the returned
 * code tells onPostExecute whether to load results or show a nothing-to-show toast.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.velvoria.cynoren.R;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;

import java.io.File;

public final class SearchSuggestTask extends AsyncTask<String, Integer, Long> {

    public final MainOverviewFragment host;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background writes
     * visible there.
     */
    public String WHERE_CLAUSE = "";
    public String CASE_CLAUSE = "";

    public SearchSuggestTask(MainOverviewFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final Long doInBackground(String... params) {
        String query = params[0];
        String WHERE = "";
        String CASE = "";
        boolean success = false;
        if (query.equals("")) {
            String data = host.prefs.getString("data_suggestion", "");
            if (data.equals("")) {
                // -2 means no saved suggestion data, and onPostExecute then shows the toast.
                return (long) -2;
            } else {
                if (data.length() > 1500) {
                    data = data.substring(0, 1500);
                }
                data = data.replaceAll("#", "_");
                String dataMin = "";
                String[] keywords = data.split("_");
                if (keywords != null) {
                    boolean first = true;
                    int limit = 20;
                    for (String word : keywords) {
                        if (word != null && !word.equals("")) {
                            // Keeps distinct words of three or more characters. The contains check
                            // runs on the joined string, so "art" after "artist" is also skipped.
                            if (word.length() > 2 && !dataMin.contains(word)) {
                                if (first) {
                                    first = false;
                                    dataMin = word;
                                } else {
                                    dataMin += "_" + word;
                                }
                                // limit starts at 20 and the loop breaks once it goes negative, so
                                // at most 21 words are kept.
                                limit--;
                                if (limit < 0) {
                                    break;
                                }
                            }
                        }
                    }
                }
                SharedPreferences.Editor editor = host.prefs.edit();
                // The trimmed form, with '#' turned into '_', is saved back, so the stored string
                // is capped at 1500 characters.
                editor.putString("data_suggestion", data);
                editor.commit();
                if (dataMin.equals("")) {
                    query = data.length() > 150 ? data.substring(0, 150) : data;
                } else {
                    query = dataMin;
                }
            }
        }
        com.facebook.e0_2 result = new com.facebook.e0_2(11, host);
        try {
            host.checkDatabase();
            String sql = "";
            String[] keywords = query.split("_");
            // A query with fewer than two '_'-separated parts builds no SQL and returns -1 below,
            // so a single keyword finds nothing.
            if (keywords != null && keywords.length > 1) {
                int limit = host.suggestionLimit;
                int position = 0;
                int matchCount = 0;
                boolean first = true;
                String score = "";
                for (String word : keywords) {
                    position++;
                    if (word.length() < 3) {
                        continue;
                    }
                    // quotes are doubled so the word stays inside its SQL literal
                    String literal = word.replace("'", "''");
                    if (!first) {
                        score = score + "- LENGTH(REPLACE(title_var, '" + literal
                                + "', '')) - LENGTH(REPLACE(LOWER(title), '" + literal + "', ''))";
                    } else if (position == 1) {
                        // For the first word, each match in title_var is replaced by '#' plus the
                        // word's second half instead of being removed. Each occurrence then adds
                        // only length/2 − 1 characters (integer division) to the score: "monet"
                        // adds 1 and "van" adds 0.
                        score = "- LENGTH(REPLACE(title_var, '" + literal + "', '#"
                                + word.substring(word.length() / 2, word.length()).replace("'", "''")
                                + "')) - LENGTH(REPLACE(LOWER(title), '" + literal + "', ''))";
                    } else {
                        score = "- LENGTH(REPLACE(title_var, '" + literal
                                + "', '')) - LENGTH(REPLACE(LOWER(title), '" + literal + "', ''))";
                    }
                    first = false;
                    matchCount++;
                }
                // counts is matchCount × (LENGTH(title_var)+LENGTH(title)) minus each REPLACE
                // length, which is the total number of characters removed. A later word of length
                // 4 found twice in title_var and once in the title adds 12.
                sql = "SELECT  foo.title_var as title_var, foo.counts as matches FROM ( SELECT title_var, ("
                        + matchCount + "* (LENGTH(title_var)+LENGTH(title))" + score
                        + ") as counts FROM artworks WHERE 1) AS foo WHERE 1 GROUP BY foo.title_var HAVING (matches>0) ORDER BY matches DESC LIMIT "
                        + limit;
            }
            if (sql.equals("")) {
                return (long) -1;
            }
            Cursor cursor = null;
            if (CynorenDatabase.isOpen()) {
                cursor = CynorenDatabase.database.rawQuery(sql, null);
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int titleIndex = cursor.getColumnIndex("title_var");
                    int matchesIndex = cursor.getColumnIndex("matches");
                    int rank = 0;
                    do {
                        String title = cursor.getString(titleIndex);
                        cursor.getString(matchesIndex);
                        if (title != null) {
                            title = title.replace("'", "''");
                        }
                        if (rank == 0) {
                            // Titles keep score order: rows a then b give "title_var in ('a','b')"
                            // and "case title_var when 'a' then 1 when 'b' then 2 end".
                            WHERE = "title_var in ('" + title + "'";
                            CASE = "case title_var when '" + title;
                        } else {
                            WHERE = WHERE + ",'" + title + "'";
                            CASE = CASE + " when '" + title;
                        }
                        rank++;
                        CASE = CASE + "' then " + rank;
                    } while (cursor.moveToNext());
                    WHERE = WHERE + ")";
                    CASE = CASE + " end";
                    success = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.toString();
            File artistsDir = ArtAppUtils.artistsDir;
        }
        // With no rows, a closed database or an exception, success stays false and the clauses
        // come from result as constructed, yet 0 is still returned.
        if (success) {
            result.u = WHERE;
            result.v = CASE;
        }
        WHERE_CLAUSE = (String) result.u;
        CASE_CLAUSE = (String) result.v;
        return (long) 0;
    }

    @Override
    public final void onPreExecute() {
        host.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
    }

    @Override
    public final void onPostExecute(Long result) {
        host.progressBar.setVisibility(View.GONE);
        final long success = result;
        if (success == 0) {
            host.loadFromServer(WHERE_CLAUSE, CASE_CLAUSE, "");
        } else {
            host.showToast(host.getString(R.string.nothing_to_show));
        }
    }
}
