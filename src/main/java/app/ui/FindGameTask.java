/*
 * Walks the game screen's title id list on a background thread, fetching or preloading artwork for
 * each id, and hands a status code back to the UI thread. State is shared through fields of the
 * game object. onPreExecute shows the progress bar and clears cancelled, the worker checks
 * cancelled before each item, and onPostExecute clears it again, hides the bar and refreshes the
 * grid.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;

import images.ImageHelper;

public final class FindGameTask extends AsyncTask {
    public final main_find_game game;

    public FindGameTask(main_find_game main_find_game) {
        this.game = main_find_game;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // The result code is 0 when the loop runs to the end, which includes an empty list. It is
        // -2 when cancelled is seen and -1 when titleVars is null.
        long j;
        String[] strArr = (String[]) objArr;
        String[] ids = this.game.titleVars;
        if (ids != null) {
            j = 0;
            for (int i = 0; i < ids.length; i++) {
                String id = ids[i];
                if (this.game.cancelled) {
                    j = -2;
                    break;
                }
                // every 21st item is fetched right away, the rest only preloaded
                if (i % 21 == 0) {
                    // At positions 0, 21, 42 and so on, checkArtworkFile runs once. It runs a
                    // second time when itemCount is 20 or less, and otherwise the id is also
                    // preloaded.
                    main_find_game.checkArtworkFile(this.game, id);
                    if (this.game.itemCount <= 20) {
                        main_find_game.checkArtworkFile(this.game, id);
                    } else {
                        ImageHelper.preload(id);
                    }
                } else {
                    ImageHelper.preload(id);
                }
                // Progress is published at positions 0, 10, 20 and so on, and each update only
                // tells the adapter to refresh.
                if (i % 10 == 0) {
                    publishProgress(new Integer[]{Integer.valueOf(0)});
                }
            }
        } else {
            j = -1;
        }
        return Long.valueOf(j);
    }

    @Override
    public final void onPostExecute(Object obj) {
        Long l = (Long) obj;
        this.game.cancelled = false;
        this.game.dataProgressBar.setVisibility(View.GONE);
        if (this.game.gridAdapter != null) {
            this.game.gridAdapter.notifyDataSetChanged();
        }
        // On success the adapter is detached and reattached so the grid rebuilds every cell. A
        // result of -2 gets no message, and -1 shows an error toast.
        if (l.longValue() == 0) {
            this.game.gridView.setVisibility(View.GONE);
            this.game.gridView.setAdapter(null);
            this.game.gridView.setVisibility(View.VISIBLE);
            this.game.gridView.setAdapter(this.game.gridAdapter);
            if (this.game.gridAdapter != null) {
                this.game.gridAdapter.notifyDataSetInvalidated();
                this.game.gridAdapter.notifyDataSetChanged();
            }
            this.game.gridView.invalidate();
        } else if (l.longValue() == -1) {
            Toast.makeText(this.game, this.game.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        int i = main_find_game.INITIAL_MODE;
        this.game.dataProgressBar.setVisibility(View.VISIBLE);
        this.game.cancelled = false;
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        if (this.game.gridAdapter != null) {
            this.game.gridAdapter.notifyDataSetChanged();
        }
    }
}
