/*
 * Loads the list of frequent searches on a background thread and looks up an artwork for each one.
 * From these it builds parallel lists of ids, titles, artists and labels, plus a list of each
 * entry's first value. onPostExecute then hands these lists to the main_frequency owner and
 * installs a fresh ImagePagerAdapter on its pager, starting at page 0. The fields are written only
 * in doInBackground and read only in onPostExecute, which AsyncTask runs after it.
 */
package app.ui;

import android.database.Cursor;
import android.os.AsyncTask;

import com.velvoria.cynoren.main.main_frequency;

import app.database.CynorenDatabase;
import search.ImageHelper;

import java.util.ArrayList;

public final class FrequencyLoadTask extends AsyncTask {
    public final main_frequency owner;
    /**
     * These lists stay null when fetchFrequentSearches returns null. Otherwise years gains exactly
     * one element per entry, and the other four gain one element per matching row, or a single
     * null when nothing matches.
     */
    public ArrayList ids = null;
    public ArrayList artists = null;
    public ArrayList titles = null;
    public ArrayList labels = null;
    public ArrayList years = null;

    public FrequencyLoadTask(main_frequency owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] values = (String[]) params;
        String decade = values[0];

        ArrayList years = ImageHelper.fetchFrequentSearches();

        int loaded = 0;
        if (years != null) {
            this.ids = new ArrayList();
            this.artists = new ArrayList();
            this.titles = new ArrayList();
            this.labels = new ArrayList();
            new ArrayList();
            this.years = new ArrayList();
            int index = 0;
            while (index < years.size()) {
                boolean found = true;

                // Each entry is itself a list: element 0 goes into years, and element 1 is matched
                // against the artworks' title_var column.
                ArrayList tmpValues = (ArrayList) years.get(index);

                this.years.add((String) tmpValues.get(0));

                String selection = "title_var='" + (String) tmpValues.get(1) + "'";

                String[] projection = new String[]{"_id", "bookmarked", "title", "data_creation", "data_creation_year", "title_var", "artist_var"};

                Cursor cur;
                cur = CynorenDatabase.queryArtworks(
                        projection,
                        selection,
                        null,
                        1);

                if (cur != null) {

                    if (cur.moveToFirst()) {
                        int colTitleVar = cur.getColumnIndex("title_var");
                        int colTitle = cur.getColumnIndex("title");
                        int colArtistVar = cur.getColumnIndex("artist_var");
                        int colDataCreation = cur.getColumnIndex("data_creation_year");

                        do {
                            String title = cur.getString(colTitle);
                            String artistVar = cur.getString(colArtistVar);
                            String dataCreation = cur.getString(colDataCreation);

                            // Titles longer than 60 characters keep their first 60 plus an
                            // ellipsis, so a 75-character title becomes 61 characters.
                            if (title.length() > 60) {
                                title = title.substring(0, 60) + "\u2026";
                            }

                            // The label is the title, a comma, artist_var, then a tilde before the
                            // data_creation_year value.
                            String label = title + ", " + artistVar + " ~" + dataCreation;
                            String id = cur.getString(colTitleVar);

                            this.ids.add(id);
                            this.titles.add(title);
                            this.artists.add(artistVar);
                            this.labels.add(label);

                        } while (cur.moveToNext());
                    } else {
                        found = false;
                    }
                    cur.close();
                } else {
                    found = false;
                }
                // Keep the lists aligned when an entry has no artwork
                if (!found) {
                    this.ids.add(null);
                    this.titles.add(null);
                    this.artists.add(null);
                    this.labels.add(null);
                }
                index = index + 1;
            }
            loaded = 1;
        }

        // An empty search list still counts as loaded and returns 0. Only a null list returns -1,
        // and onPostExecute does nothing for that result.
        return loaded == 0 ? -1L : 0L;
    }

    @Override
    public final void onPostExecute(Object object) {
        Long result = (Long) object;

        if (result == 0) {
            // The titles list is built but not handed over; the owner receives only ids, artists,
            // labels and years.
            this.owner.firstList = this.ids;
            this.owner.secondList = this.artists;
            this.owner.thirdList = this.labels;
            this.owner.fourthList = this.years;

            // A new adapter is stored in the static defaultListener on every successful load,
            // replacing any earlier one.
            main_frequency.defaultListener = new ImagePagerAdapter(this.owner, 0);
            main_frequency.defaultListener.notifyDataSetChanged();

            this.owner.mainPager.setAdapter(main_frequency.defaultListener);
            // Clears any page-change listener previously set on the pager.
            this.owner.mainPager.setOnPageChangeListener(null);

            this.owner.mainPager.setCurrentItem(0);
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
