package app.ui;

import android.os.AsyncTask;

import com.velvoria.cynoren.main.main_find_game;

import app.cynoren.util.ArtAppUtils;

/**
 * Runs beside GameLoadTask when a find-game round starts. Kind 0 makes sure the image folders
 * exist and the database is open, and clears the previous round's progress.
 */
public final class FindGamePrepareTask extends AsyncTask<String, Void, Boolean> {
    public final main_find_game game;
    public final int kind;

    public FindGamePrepareTask(main_find_game game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (this.kind != 0) {
            return Boolean.FALSE;
        }
        ArtAppUtils.setupDirectories();
        return this.game.ensureDatabaseReady();
    }

    @Override
    protected void onPostExecute(Boolean ready) {
        if (this.kind == 0 && Boolean.TRUE.equals(ready)) {
            this.game.resetGame();
        }
    }
}
