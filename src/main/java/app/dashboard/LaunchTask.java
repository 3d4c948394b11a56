/*
 * Runs the splash screen's startup work off the UI thread, taking the launch mode as its first
 * argument. On a restart, whether passed in or forced by the stored "reinit" flag, it reads
 * bookmarks.txt from the app folder and marks each listed title as bookmarked in the artworks
 * table, publishing progress to the splash progress bar. It then deletes cached images and
 * thumbnails unless the keep settings say otherwise, and clears both key flags. onPreExecute shows
 * the progress views, and onPostExecute hides them, clears "reconfig" and posts the next splash
 * step 800 ms later.
 */
package app.dashboard;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.velvoria.cynoren.splash_activity;

import app.cynoren.util.ArtAppUtils;
import app.database.CynorenDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

// Startup task: restores bookmarks after a restart, clears cached images unless they are kept, and resets the key flags.
public final class LaunchTask extends AsyncTask {
    /**
     * Splash screen whose prefs, database field and progress bars the task reads and writes.
     */
    public final splash_activity activity;
    /**
     * Launch mode taken from the first execute argument, possibly overridden to "launch_restart".
     */
    public String action = "";

    public LaunchTask(splash_activity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String content = "";
        // execute must be given at least one argument, a String naming the launch mode.
        action = (String) objArr[0];
        splash_activity splashActivity = activity;
        // A pending reinit turns any launch into a restart and is cleared at once, so it applies
        // to one launch only.
        if (splashActivity.prefs.getBoolean("reinit", false)) {
            action = "launch_restart";
            SharedPreferences.Editor edit = splashActivity.prefs.edit();
            edit.putBoolean("reinit", false);
            edit.commit();
        }
        // Only "launch_restart" restores bookmarks; "launch_intent" and any other value skip
        // straight to the cache cleanup.
        if (!action.equals("launch_intent") && action.equals("launch_restart")) {
            try {
                File file = new File(ArtAppUtils.appFolder, "/bookmarks.txt");
                if (file.exists()) {
                    FileInputStream fileInputStream = null;
                    BufferedReader bufferedReader = null;
                    try {
                        fileInputStream = new FileInputStream(file.toString());
                        bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Lines are joined with "#" so the titles can be split apart again
                            // below, e.g. lines "a_1" and "b_2" give "a_1#b_2#".
                            sb.append(readLine);
                            sb.append("#");
                        }
                        bufferedReader.close();
                        fileInputStream.close();
                        content = sb.toString();
                    } catch (Exception e) {
                        int stage = splash_activity.DEFAULT_FLAG;
                        e.toString();
                        File artistsDir = ArtAppUtils.artistsDir;
                    } finally {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    }
                    // Restoring runs only when the text contains an underscore; a missing, empty
                    // or unreadable file leaves content empty and skips it.
                    if (content.contains("_")) {
                        // split drops the trailing empty piece, so "a_1#b_2#" yields two titles.
                        String[] split = content.split("#");
                        int length = split.length;
                        if (length > 0) {
                            // The database is fetched and opened before the first update and
                            // reopened before each later update if it was closed in between.
                            splashActivity.database = CynorenDatabase.getInstance(splashActivity);
                            if (!CynorenDatabase.isOpen()) {
                                splashActivity.database.openDatabase();
                            }
                            ContentValues contentValues = new ContentValues();
                            // Every matching row gets bookmarked set to 1; each title is escaped
                            // with sqlEscapeString before it joins the WHERE clause.
                            contentValues.put("bookmarked", 1);
                            int total = split.length;
                            String where = "";
                            int started = 0;
                            int count = 0;
                            // Marks the bookmarked titles in batches of OR-ed conditions.
                            for (int i = 0; i < total; i++) {
                                String title = split[i];
                                if (title != null) {
                                    if (started == 0) {
                                        where = "title_var=" + DatabaseUtils.sqlEscapeString(title);
                                        started = 1;
                                    } else {
                                        where = where + " OR title_var=" + DatabaseUtils.sqlEscapeString(title);
                                    }
                                    // Writes when count is a multiple of 5 before the increment,
                                    // so the first title goes alone and then five at a time: with
                                    // eight titles the updates cover title 1, then titles 2 to 6,
                                    // and titles 7 and 8 are written after the loop.
                                    if (count % 5 == 0) {
                                        if (!CynorenDatabase.isOpen()) {
                                            splashActivity.database.openDatabase();
                                        }
                                        CynorenDatabase.updateArtworks(where, contentValues);
                                        // Resetting started makes the next title begin a new WHERE
                                        // clause instead of extending the one just written.
                                        started = 0;
                                    }
                                    count++;
                                    // Progress is titles handled over all split entries, e.g. the
                                    // 3rd of 10 gives 30.
                                    int percent = (int) ((((float) count) / ((float) length)) * 100.0f);
                                    Integer[] numArr = {Integer.valueOf(percent)};
                                    publishProgress(numArr);
                                }
                            }
                            // Writes the titles left over after the last full batch.
                            if (started != 0) {
                                if (!CynorenDatabase.isOpen()) {
                                    splashActivity.database.openDatabase();
                                }
                                CynorenDatabase.updateArtworks(where, contentValues);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                int stage = splash_activity.DEFAULT_FLAG;
                e.toString();
                File artistsDir = ArtAppUtils.artistsDir;
            }
        }
        // If KEEP_ARTWORK is false the mdpi image folder is emptied; directory setup runs before
        // the existence check and again after the delete.
        if (!((Boolean) ArtAppUtils.getKeepSettings().get("KEEP_ARTWORK")).booleanValue()) {
            ArtAppUtils.setupDirectories();
            if (ArtAppUtils.mdpiDir.exists()) {
                ArtAppUtils.deleteFilesRecursively(ArtAppUtils.mdpiDir);
            }
            ArtAppUtils.setupDirectories();
        }
        // The same rule applies to thumbnails in the ldpi folder under KEEP_THUMBS.
        if (!((Boolean) ArtAppUtils.getKeepSettings().get("KEEP_THUMBS")).booleanValue()) {
            ArtAppUtils.setupDirectories();
            if (ArtAppUtils.ldpiDir.exists()) {
                ArtAppUtils.deleteFilesRecursively(ArtAppUtils.ldpiDir);
            }
            ArtAppUtils.setupDirectories();
        }
        // Both key flags are cleared on every launch, whatever the mode.
        SharedPreferences.Editor keyEdit = splashActivity.prefs.edit();
        keyEdit.putBoolean("cynoren_key", false);
        keyEdit.putBoolean("cynoren_key_final", false);
        keyEdit.commit();
        // The result is always 0, which onPostExecute treats as success.
        return 0L;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Long l = (Long) obj;
        splash_activity splashActivity = activity;
        // The progress views are hidden before either outcome.
        splashActivity.loadProgressBar.setVisibility(View.GONE);
        splashActivity.spinProgressBar.setVisibility(View.GONE);
        // A -1 result ends here with the progress views hidden, reconfig untouched and no next
        // step scheduled.
        if (l.longValue() == -1) {
            int stage = splash_activity.DEFAULT_FLAG;
            File artistsDir = ArtAppUtils.artistsDir;
            return;
        }
        SharedPreferences.Editor edit = splashActivity.prefs.edit();
        edit.putBoolean("reconfig", false);
        edit.commit();
        try {
            splashActivity.prefs.getBoolean("cynoren_key", true);
            // onPostExecute runs on the UI thread, so this Handler posts the next step to the main
            // looper after 800 ms; the catch posts the same step, so it runs either way.
            new Handler().postDelayed(new androidx.activity.i_2(23, splashActivity), 800);
        } catch (Exception e) {
            new Handler().postDelayed(new androidx.activity.i_2(23, splashActivity), 800);
        }
    }

    @Override
    public final void onPreExecute() {
        splash_activity splashActivity = activity;
        // Shows both progress views on the UI thread before doInBackground starts.
        splashActivity.loadProgressBar.setVisibility(View.VISIBLE);
        splashActivity.spinProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        // publishProgress is given an Integer[] holding the percent, so its first entry is the
        // bar's new value.
        activity.loadProgressBar.setProgress(((Integer[]) objArr)[0].intValue());
    }
}
