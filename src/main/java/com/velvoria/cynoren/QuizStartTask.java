/*
 * Asks the database for 10 random artworks off the UI thread and collects their ids and labels in
 * two parallel lists. On the UI thread it hands both lists to the dashboard's featured fields,
 * resets the index and shows the first card through setupQuizChoices. The dashboard is left
 * unchanged when the database cannot be opened, the query returns null or no rows come back.
 */
package com.velvoria.cynoren;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.database.CynorenDatabase;

/** Picks the artworks of the featured artwork card (the quiz) and shows the first. */
public final class QuizStartTask extends AsyncTask<String, Integer, Boolean> {
    public final main_dashboard dashboard;
    public final ArrayList<String> ids = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public QuizStartTask(main_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (!main_dashboard.ensureDatabaseOpen(dashboard)) {
            return false;
        }
        Cursor cursor = CynorenDatabase.queryRandomArtworks(10, null, new String[]{"title_var", "title", "artist_var", "data_creation"});
        if (cursor == null) {
            return false;
        }
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
            // Column 0 is title_var, used as the id. Example: "Water Lilies", "monet", "1906"
            // gives the label "Water Lilies, monet ~1906".
            titles.add(cursor.getString(1) + ", " + cursor.getString(2) + " ~" + cursor.getString(3));
        }
        cursor.close();
        // False on zero rows, so onPostExecute never installs an empty quiz.
        return !ids.isEmpty();
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (!ok) {
            return;
        }
        dashboard.featuredIds = ids;
        dashboard.featuredTitles = titles;
        dashboard.featuredCount = ids.size();
        dashboard.featuredIndex = 0;
        main_dashboard.setupQuizChoices(dashboard);
    }
}
