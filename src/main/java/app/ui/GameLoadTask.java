/*
 * Builds one round of the game in the background. It picks an artist, places a random number of
 * that artist's works at random cells of a 30-cell grid, and fills the remaining cells with works
 * by other artists. onPreExecute shows the progress bar and starts FindGamePrepareTask.
 * doInBackground fills the task's parallel arrays, all indexed by grid cell. onPostExecute copies
 * those arrays into main_find_game, starts FindGameTask, updates the progress text and rebuilds
 * the grid. The status field carries the outcome from the background step to the UI step.
 */
package app.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import images.ImageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public final class GameLoadTask extends AsyncTask {
    public final main_find_game activity;
    public String[] titleVars = null;
    public String[] titles = null;
    public String[] labels = null;
    public String[] artistVars = null;
    public int[] bookmarked = null;
    public boolean[] flags = null;
    // -1: no artist found, 0: loaded, 1: artwork query failed
    public int status = -1;
    /**
     * Holds a permutation of 0..29; its first artworkCount entries are the target cells, and the
     * rest receive fillers.
     */
    public int[] shuffledIndices;

    public GameLoadTask(main_find_game activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] values = (String[]) params;
        int i;

        main_find_game game = this.activity;

        // Called before the new arrays are built, on the background thread.
        game.resetGame();

        // 30 is the grid size; every array below is indexed by cell, not by query row.
        this.titleVars = new String[30];
        this.titles = new String[30];
        this.labels = new String[30];
        this.artistVars = new String[30];
        this.bookmarked = new int[30];
        this.flags = new boolean[30];
        boolean[] secondArray = this.flags;
        for (i = 0; i < 30; i++) {
            secondArray[i] = false;
        }

        // Random permutation of the 30 grid positions
        int[] indices = new int[30];
        int[] counts = new int[30];
        Arrays.fill(counts, 0);

        Random generator = new Random();
        i = 0;
        // Rejection sampling: a drawn cell is taken only if counts shows it unused, so the loop
        // ends once all 30 cells appear exactly once. Draws of 7, 3, 7 give indices starting 7, 3,
        // with the second 7 discarded.
        while (i < 30) {
            int randomIndex = generator.nextInt(30);
            if (counts[randomIndex] == 0) {
                indices[i] = randomIndex;
                i++;
            }
            int tmp = counts[randomIndex];
            counts[randomIndex] = tmp + 1;
        }
        this.shuffledIndices = indices;

        String selection = values[0];
        // Single quotes are doubled so the value stays a single SQL literal: a'b becomes 'a''b'.
        String combine = "artist_var='" + String.valueOf(selection).replace("'", "''") + "'";
        // A null or empty argument passes null, rather than an artist_var condition, to
        // queryRandomArtist.
        String selectionArtistVar = (selection == null ? "" : selection).equals("") ? null : combine;

        String[] projection = new String[]{"artist", "artist_var", "movement", "movement_var"};

        Cursor cur;

        cur = CynorenDatabase.queryRandomArtist(
                selectionArtistVar,
                projection);
        if (cur != null) {
            if (cur.moveToFirst()) {
                int column1 = cur.getColumnIndex("artist");
                int column2 = cur.getColumnIndex("artist_var");
                // If several rows come back, the last row's artist name and artist_var win; one
                // row is enough to set status 0.
                do {
                    game.artistName = cur.getString(column1);
                    game.artistVar = cur.getString(column2);
                } while (cur.moveToNext());
                this.status = 0;
            }
            cur.close();
        }

        if (this.status == 0) {
            String[] projection2 = new String[]{"bookmarked", "title", "data_creation", "title_var", "artist_var"};

            String selectionArtistVar2 = "artist_var='" + game.artistVar.replace("'", "''") + "'";

            Random random = new Random();
            int randInt1 = random.nextInt(10000);
            int randInt2 = random.nextInt(10000);

            int valuePlusOne2;
            // Two of the three remainders draw 1 to 8 works, and the third draws 1 to 12. For
            // example, a randInt1 of 4 leaves remainder 1, and a randInt2 of 21 gives 21 % 8 = 5,
            // so 6 works are requested.
            switch (randInt1 % 3) {
                case 0:
                case 1:
                    valuePlusOne2 = randInt2 % 8;
                    break;
                default:
                    valuePlusOne2 = randInt2 % 12;
                    break;
            }

            // Number of artworks by the chosen artist
            int valuePlusOne = valuePlusOne2 + 1;

            // artworkCount is the number of matches shown to the player as found/target.
            game.artworkCount = valuePlusOne;

            // Requests valuePlusOne rows for the chosen artist; a null cursor sets status 1.
            cur = CynorenDatabase.queryRandomArtworks(
                    valuePlusOne,
                    selectionArtistVar2,
                    projection2);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    int colTitleVar = cur.getColumnIndex("title_var");
                    int colTitle = cur.getColumnIndex("title");
                    int colDataCreation = cur.getColumnIndex("data_creation");
                    int colArtistVar = cur.getColumnIndex("artist_var");
                    int colBookmarked = cur.getColumnIndex("bookmarked");
                    int row = 0;
                    do {
                        // The artist's works take the first artworkCount shuffled cells. Filler
                        // works start at shuffledIndices[artworkCount], so the two sets never share
                        // a cell. For example, with 5 targets, rows 0 to 4 use
                        // shuffledIndices[0..4] and fillers use [5..29]. When the artist has fewer
                        // works than requested, artworkCount drops to the number placed and the
                        // fillers take the freed cells.
                        int currIndex = this.shuffledIndices[row];
                        String currTitleVar = cur.getString(colTitleVar);
                        this.titles[currIndex] = cur.getString(colTitle);
                        this.titleVars[currIndex] = currTitleVar;
                        // Only the target works are preloaded through ImageHelper; the fillers are
                        // not.
                        ImageHelper.preload(currTitleVar);
                        // Target labels show the artist's name, while filler labels further down
                        // show artist_var instead.
                        this.labels[currIndex] = cur.getString(colTitle) + ", " + game.artistName + ", " + cur.getString(colDataCreation);
                        this.artistVars[currIndex] = cur.getString(colArtistVar);
                        this.bookmarked[currIndex] = cur.getInt(colBookmarked);
                        row = row + 1;
                    } while (cur.moveToNext());
                    valuePlusOne = row;
                    game.artworkCount = row;
                    this.status = 0;
                }
                cur.close();
            } else {
                this.status = 1;
            }
            if (this.status == 0) {
                // Fill the remaining positions with artworks by other artists
                String[] projection3 = new String[]{"bookmarked", "title", "data_creation", "title_var", "artist_var"};
                String selectionArtistVar3 = "artist_var<>'" + game.artistVar.replace("'", "''") + "'";

                // Requests the cells left over: with 6 targets placed, 24 fillers are asked for.
                cur = CynorenDatabase.queryRandomArtworks(
                        30 - valuePlusOne,
                        selectionArtistVar3,
                        projection3);
                // A null cursor here sets status 1, so onPostExecute shows the error toast and
                // publishes none of the arrays already filled.
                if (cur == null) {
                    this.status = 1;
                } else {
                    if (cur.moveToFirst()) {
                        int colTitleVar = cur.getColumnIndex("title_var");
                        int colTitle = cur.getColumnIndex("title");
                        int colDataCreation = cur.getColumnIndex("data_creation");
                        int colArtistVar = cur.getColumnIndex("artist_var");
                        int colBookmarked = cur.getColumnIndex("bookmarked");
                        int row = 0;
                        do {
                            int currIndex = this.shuffledIndices[row + valuePlusOne];

                            this.titles[currIndex] = cur.getString(colTitle);
                            this.titleVars[currIndex] = cur.getString(colTitleVar);
                            this.labels[currIndex] = cur.getString(colTitle) + ", " + cur.getString(colArtistVar) + ", " + cur.getString(colDataCreation);
                            this.artistVars[currIndex] = cur.getString(colArtistVar);
                            this.bookmarked[currIndex] = cur.getInt(colBookmarked);
                            row = row + 1;
                        } while (cur.moveToNext());
                        this.status = 0;
                    }
                    cur.close();
                }
            }
        }

        // Boxed to a Long because onPostExecute casts its argument to Long before comparing it.
        return (long) this.status;
    }

    @Override
    public final void onPostExecute(Object object) {
        int i = 0;
        Long result = (Long) object;

        // The progress bar is hidden for every outcome, including -1, which otherwise changes
        // nothing.
        this.activity.dataProgressBar.setVisibility(View.GONE);

        if (result == i) {
            main_find_game game = this.activity;
            game.loaded = true;

            game.titleVars = this.titleVars;

            game.labels = this.labels;

            game.artistVars = this.artistVars;

            game.bookmarked = this.bookmarked;

            game.flags = this.flags;

            // The new ArrayList copies the titles, so any cell never filled stays a null entry in
            // the list.
            game.titles = new ArrayList(Arrays.asList(this.titles));

            // FindGameTask is started only after every array has been assigned to game.
            ArtAppUtils.executeParallel(new FindGameTask(game), new String[]{""});

            game.artistShortName = game.artistName;

            // Keeps only the part before the first comma, so "A, B" becomes "A".
            if(game.artistShortName.contains(","))
                game.artistShortName = game.artistShortName.split(",")[0];
            game.targetName = game.artistShortName;

            game.foundCount = i;

            String matchesFound = String.valueOf(game.artworkCount);
            // Shows an arrow, the short name and the found/target counts, for example (0/6) right
            // after loading.
            game.progressText.setText(Html.fromHtml("\u2192" + game.artistShortName + "<br/> (" + game.foundCount + "/" + matchesFound + ") "));
            game.progressText.setTextColor(Color.rgb(0, 0, 0));

            // Detaching and reattaching the adapter, then invalidating both the data and the view,
            // makes the grid rebuild every cell for the new round.
            game.gridView.setVisibility(View.GONE);
            game.gridView.setAdapter(null);
            game.gridView.setVisibility(View.VISIBLE);
            game.gridView.setAdapter(game.gridAdapter);

            BaseAdapter baseAdapter = game.gridAdapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetInvalidated();
                game.gridAdapter.notifyDataSetChanged();
            }
            game.gridView.invalidate();
            // Set last, after the grid already shows the new data.
            game.setGameState(3);
        } else if (result == 1) {
            Toast.makeText(this.activity, this.activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        String[] tmp;
        main_find_game game = this.activity;
        game.dataProgressBar.setVisibility(View.VISIBLE);

        tmp = new String[]{""};

        // Runs in parallel with this task, with mode 0 passed to FindGamePrepareTask.
        ArtAppUtils.executeParallel(new FindGamePrepareTask(game, 0), tmp);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
    }
}
