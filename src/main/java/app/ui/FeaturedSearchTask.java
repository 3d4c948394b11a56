/*
 * Runs a dashboard artwork search off the UI thread and hands the results to the activity for
 * display in its gallery. onPreExecute shows the progress bar and captures the search box text.
 * doInBackground turns that text, or an override passed as the second parameter, into a SQL where
 * clause and order, queries the artwork table and fills three parallel lists. onPostExecute hides
 * the progress bar. Only on result 0 with a non-empty list does it copy the lists into the
 * activity, save the query in preferences and rebuild the gallery adapter. The three steps share
 * state through the task's public fields.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.velvoria.cynoren.main.main_sketch;

import app.cynoren.util.ArtAppUtils;
import app.image.ImageHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Result codes: 0 for a completed search, -1 for an unknown search type or a query that threw, and
 * -2 when activity.ensureDatabase() returns false.
 */
public final class FeaturedSearchTask extends AsyncTask<String, Integer, Long> {
    public final main_sketch activity;
    /**
     * Set from params[0]. Only "dashboard_featured_search" runs a search, and onPostExecute checks
     * it again before touching the UI.
     */
    public String searchType = "";
    /**
     * Read from the search box in onPreExecute, on the UI thread, so the background step does not
     * read the view itself.
     */
    public String queryText;
    /**
     * Second task parameter; when present it replaces queryText as the query.
     */
    public String overrideQuery = null;
    /**
     * The query actually used; on success it is stored under "dash_feature_search" and given to
     * the activity.
     */
    public String lastSearch = "";
    /**
     * titles, artists and displayTitles are parallel, so index i of each describes the same row.
     * They stay null until doInBackground builds them.
     */
    public ArrayList<String> titles = null;
    public ArrayList<String> artists = null;
    public ArrayList<String> displayTitles = null;

    public FeaturedSearchTask(final main_sketch activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        queryText = this.activity.searchEditText.getText().toString();
    }

    @Override
    public Long doInBackground(final String... params) {
        final main_sketch activity = this.activity;
        // params must hold at least one element, since params[0] selects the mode.
        searchType = params[0];
        long returnValue;

        // Resets the activity's progress. publishProgress reaches onProgressUpdate, which does
        // nothing.
        activity.setProgress(0);
        publishProgress(0);

        if (params.length > 1) {
            overrideQuery = params[1];
        }

        if (!activity.ensureDatabase()) {
            returnValue = -2;
        } else if ("dashboard_featured_search".equals(searchType)) {
            // returnValue stays 0 unless the artwork query throws. An empty result still returns
            // 0, and onPostExecute then leaves the gallery as it was.
            returnValue = 0;
            // Dashboard Featured Search Mode
            final String query = Objects.isNull(overrideQuery) ? queryText : overrideQuery;
            lastSearch = query;
            String whereStatement = "";
            // The default order is random; only the three ranking branches replace it with a fixed
            // ranked order.
            String orderByStatement = "random()";
            final String[] tokens;

            // The branches below are tried in order and the first match wins, so a query
            // containing both "bookmark" and "portrait" uses the bookmark filter. Except for
            // "men", each keyword is matched as a substring of the normalized query.
            final String normalizedQuery = ArtAppUtils.normalizeSeparators(query);

            // Single quotes are doubled so that titles are always read as SQL string literals
            if (normalizedQuery.contains("bookmark")) {
                whereStatement = "bookmarked=1";
            } else if (normalizedQuery.contains("recents")) {
                // Recents: the "list_history" preference holds titles joined by '#', and each
                // becomes an OR-ed title_var match. For example, "A#B" gives title_var='A' OR
                // title_var='B', and an empty history leaves whereStatement empty.
                whereStatement = "";
                final String historyList = activity.preferences.getString("list_history", "");
                if (!historyList.equals("")) {
                    tokens = historyList.split("#");
                    if ((tokens != null) && (tokens.length > 0)) {
                        whereStatement = "title_var='" + tokens[0].replace("'", "''") + "'";
                        for (int i = 1; i < tokens.length; i++) {
                            whereStatement += " OR title_var='" + tokens[i].replace("'", "''") + "'";
                        }
                    }
                }
            } else if (normalizedQuery.contains("portrait")) {
                // Each category branch passes a fixed keyword list to buildSearchSelection, whose
                // result becomes the where clause.
                tokens = new String[]{"portrait", "madame", "mrs", "lady"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("women")) {
                tokens = new String[]{"woman", "women", "female", "madame", "mrs", "lady"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.equals("men")) {
                tokens = new String[]{"\\_man\\_", "\\_men\\_", "\\_male\\_", "\\_monsieur\\_", "\\_mr\\_"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("landscape")) {
                tokens = new String[]{"landscape", "mountain", "\\_lake\\_", "\\_lac\\_", "\\_view\\_", "\\_field\\_", "\\_sky\\_", "\\_waterfall\\_",
                        "\\_tree", "\\_ocean\\_", "\\_cliff\\_", "\\_cliffs", "\\_hill", "\\_wheat", "\\_path\\_", "\\_spring\\_", "\\_winter\\_", "\\_snow\\_", "\\_mont\\_",
                        "\\_seine\\_", "\\_forest\\_", "\\_river\\_", "\\_country"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("artist")) {
                tokens = new String[]{"self", "artist", "auto"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("models")) {
                tokens = new String[]{"\\_model", "model", "nude", "naked"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("reallife")) {
                tokens = new String[]{"street", "beach", "dance", "dancing", "play", "market", "party"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("stilllife")) {
                tokens = new String[]{"vase", "fruit", "still\\_", "flowers"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("animals")) {
                tokens = new String[]{"animal", "dog", "cat\\_", "lion\\_", "\\_cat", "\\_lion", "horse"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("drawings")) {
                tokens = new String[]{"drawing", "paper", "pencil", "etching"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("sketches")) {
                tokens = new String[]{"sketch", "study", "studies", "unfinished"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("seascape")) {
                tokens = new String[]{"\\_sea\\_", "\\_seas\\_", "\\_boat", "\\_marine", "\\_lake\\_", "\\_lac\\_", "ocean", "\\_sail\\_", "\\_sails\\_", "sailor\\_", "\\_wave", "iceber",
                        "horizon", "gulf", "stream", "\\_raft\\_", "beach", "coast"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("religious")) {
                tokens = new String[]{"\\_saint", "\\_st\\_", "\\_ste\\_", "\\_christ", "\\_jesus", "\\_cross\\_", "\\_pieta\\_", "\\_madon", "\\_supper\\_", "\\_sistin", "\\_chapel",
                        "\\_apostle", "\\_church", "\\_virgin", "\\_judgment", "\\_adam\\_", "\\_eve\\_", "\\_moses\\_", "\\_repentant\\_", "\\_magdalen", "\\_ecstasy", "\\_annunci", "\\_cruci", "\\_nativit",
                        "\\_temptation", "\\_apocalyp", "\\_ecce\\_", "\\_preach", "\\_holy", "\\_trinity", "\\_hell\\_", "\\_ark\\_", "\\_angel\\_", "\\_angels\\_", "\\_eden\\_", "\\_adoration"};
                whereStatement = main_sketch.buildSearchSelection(activity, tokens);
            } else if (normalizedQuery.contains("popular")) {
                // Ranking branch: up to 100 "popular_weekly" entries are fetched, and only the
                // first '#'-separated field of each, a title_var, is used. Entries ["A#9", "B#4"]
                // give title_var in ('A','B') and the order case title_var when 'A' then 1 when
                // 'B' then 2 end, so rows keep the ranking order.
                final ArrayList<String> popularResults = ImageHelper.fetchRanking("popular_weekly", 100, "", null, "");
                // A null or empty ranking leaves the where clause empty and the order random.
                if (popularResults == null || popularResults.size() <= 0) {
                    whereStatement = "";
                } else {
                    String[] resultItems = popularResults.get(0).split("#");
                    whereStatement = "title_var in ('" + resultItems[0].replace("'", "''") + "'";
                    int resultCount = 1;
                    String orderBy = "case title_var when '" + resultItems[0].replace("'", "''") + "' then " + resultCount;
                    for (int j = 1; j < popularResults.size(); j++) {
                        resultItems = popularResults.get(j).split("#");
                        whereStatement += ",'" + resultItems[0].replace("'", "''") + "'";
                        // ++resultCount runs before concatenation, so entry j gets rank j+1.
                        orderBy += " when '" + resultItems[0].replace("'", "''") + "' then " + ++resultCount + "";
                    }
                    whereStatement += ")";
                    orderByStatement = orderBy + " end";
                }
            } else if (normalizedQuery.contains("featured")) {
                // Same construction as the popular branch, using the "promoted_by_user_weekly"
                // ranking.
                final ArrayList<String> popularResults = ImageHelper.fetchRanking("promoted_by_user_weekly", 100, "", null, "");
                if (popularResults == null || popularResults.size() <= 0) {
                    whereStatement = "";
                } else {
                    String[] resultItems = popularResults.get(0).split("#");
                    whereStatement = "title_var in ('" + resultItems[0].replace("'", "''") + "'";
                    int resultCount = 1;
                    String orderBy = "case title_var when '" + resultItems[0].replace("'", "''") + "' then " + resultCount;
                    for (int j = 1; j < popularResults.size(); j++) {
                        resultItems = popularResults.get(j).split("#");
                        whereStatement += ",'" + resultItems[0].replace("'", "''") + "'";
                        orderBy += " when '" + resultItems[0].replace("'", "''") + "' then " + ++resultCount + "";
                    }
                    whereStatement += ")";
                    orderByStatement = orderBy + " end";
                }
            } else if (normalizedQuery.contains("realtime")) {
                // Same construction again, with the "realtime" ranking.
                final ArrayList<String> popularResults = ImageHelper.fetchRanking("realtime", 100, "", null, "");
                if (popularResults == null || popularResults.size() <= 0) {
                    whereStatement = "";
                } else {
                    String[] resultItems = popularResults.get(0).split("#");
                    whereStatement = "title_var in ('" + resultItems[0].replace("'", "''") + "'";
                    int resultCount = 1;
                    String orderBy = "case title_var when '" + resultItems[0].replace("'", "''") + "' then " + resultCount;
                    for (int j = 1; j < popularResults.size(); j++) {
                        resultItems = popularResults.get(j).split("#");
                        whereStatement += ",'" + resultItems[0].replace("'", "''") + "'";
                        orderBy += " when '" + resultItems[0].replace("'", "''") + "' then " + ++resultCount + "";
                    }
                    whereStatement += ")";
                    orderByStatement = orderBy + " end";
                }
            } else {
                // Any other query is turned into a where clause by ImageHelper.buildWhereClause.
                whereStatement = ImageHelper.buildWhereClause(normalizedQuery);
            }

            // Prepare Results
            if (titles == null) {
                titles = new ArrayList<>();
                artists = new ArrayList<>();
                displayTitles = new ArrayList<>();

                Cursor cursor = null;
                final String [] columns = new String[]{ "title",
                        "data_creation",
                        "data_creation_year",
                        "title_var",
                        "artist_var" };
                try {
                    // Any exception from the query or from reading rows sets the result to -1, and
                    // rows already added stay in the lists.
                    cursor = activity.database.queryArtworks(columns, whereStatement, orderByStatement, activity.limit);

                    String artworkTitle;
                    String artworkData;
                    String artworkTitleVar;
                    String artworkArtistVar;
                    if (Objects.nonNull(cursor)) {
                        if (cursor.moveToFirst()) {
                            // Column indexes are looked up by name once, before the row loop.
                            final int title_var_index = cursor.getColumnIndex("title_var");
                            final int title_index = cursor.getColumnIndex("title");
                            final int artistvar_index = cursor.getColumnIndex("artist_var");
                            final int year_index = cursor.getColumnIndex("data_creation_year");
                            final int data_index = cursor.getColumnIndex("data_creation");

                            do {
                                artworkTitle = cursor.getString(title_index);
                                artworkData = cursor.getString(data_index);

                                // Titles over 90 characters are cut to 90 plus an ellipsis before
                                // the suffixes are added.
                                if (artworkTitle.length() > 90) {
                                    artworkTitle = artworkTitle.substring(0, 90) + "…";
                                }
                                // The creation data is appended unless it is "?". For example,
                                // title "X", data "1889" and artist "Y" give "X ~1889, Y".
                                if (!artworkData.equals("?")) {
                                    artworkTitle += " ~" + artworkData;
                                }

                                artworkTitleVar = cursor.getString(title_var_index);
                                artworkArtistVar = cursor.getString(artistvar_index);
                                // An empty artist_var adds no comma suffix, but the empty string
                                // is still added to artists so the lists stay aligned.
                                if (!artworkArtistVar.equals("")) {
                                    artworkTitle += ", " + artworkArtistVar;
                                }
                                titles.add(artworkTitleVar);
                                artists.add(artworkArtistVar);
                                displayTitles.add(artworkTitle);

                            } while (cursor.moveToNext());
                        }
                    }
                } catch (final Exception e) {
                    returnValue = -1;
                } finally {
                    // The cursor is closed on every path, including after an exception.
                    if (Objects.nonNull(cursor)) {
                        cursor.close();
                    }
                }
            }
        } else {
            // Any search type other than the dashboard one does no work and returns -1.
            returnValue = -1;
        }

        return returnValue;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
    }

    @Override
    public void onPostExecute(final Long result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Only a successful dashboard search with at least one row changes the gallery; otherwise
        // the progress bar is only hidden.
        if (result == 0 && "dashboard_featured_search".equals(searchType)) {
            if (titles != null && titles.size() > 0) {
                this.activity.listA = titles;
                this.activity.listB = artists;
                this.activity.listC = displayTitles;
                this.activity.pendingText = lastSearch;

                // commit() writes the saved query synchronously on the UI thread.
                final SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putString("dash_feature_search", this.activity.pendingText);
                editor.commit();

                // A new GridAdapter over listA replaces the previous one on each successful
                // search.
                this.activity.uiHelper = new GridAdapter(this.activity, this.activity.listA);
                this.activity.galleryView.setAdapter(this.activity.uiHelper);
                this.activity.uiHelper.notifyDataSetChanged();

                // Picks the middle item, since integer division already truncates: 7 titles give
                // index 3, and 1 title gives 0.
                final int randomIndex = (int) Math.floor(titles.size() / 2);
                this.activity.galleryView.setSelection(randomIndex);

                this.activity.galleryContainer.setVisibility(View.VISIBLE);
                this.activity.galleryView.setVisibility(View.VISIBLE);
                // The middle item's display title is shown with a 1000 ms fade from full to 0.7
                // opacity, and the view is set invisible right after the animation starts.
                final AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0.7F);
                alphaAnimation.setDuration(1000L);
                final String titleText = (String) this.activity.listC.get(randomIndex);
                this.activity.galleryTitle.setText(titleText);
                this.activity.galleryTitle.setVisibility(View.VISIBLE);
                this.activity.galleryTitle.startAnimation(alphaAnimation);
                this.activity.galleryTitle.setVisibility(View.INVISIBLE);
            }
        }
    }
}
