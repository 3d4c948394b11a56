package app.ui;

import android.os.AsyncTask;

import com.velvoria.cynoren.main.main_find_game;

import app.image.ImageHelper;

import java.io.File;

/**
 * Async task to check if remote and local file match each other
 */
public final class FileCheckTask extends AsyncTask<String, Integer, Long> {

    public final main_find_game activity;
    public int result = 0;

    /**
     * Constructor
     */
    public FileCheckTask(final main_find_game activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Long doInBackground(String... params) {
        String fileUrl = params[0];
        String localUrl = params[1];
        final boolean match = ImageHelper.matches(new File(localUrl), ImageHelper.fetchRemote(imaging.ImageHelper.getImageUrl(fileUrl)));
        if (match) {
            result = 1;
        }
        // 1 when the local and remote files match, otherwise 0.
        return  (long)result;
    }

    @Override
    public final void onPostExecute(Long result) {
        synchronized (activity) {
            if (--activity.pendingChecks < 0)
                activity.pendingChecks = 0;
        }

        if (activity.gridAdapter != null)
            activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPreExecute() {
        // Incremented here, on the thread that starts the task (FindGameTask's worker or the UI
        // thread), and decremented in onPostExecute on the UI thread, both under the activity's
        // lock. The decrement is clamped at zero.
        synchronized (activity) {
            activity.pendingChecks++;
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
    }

}
