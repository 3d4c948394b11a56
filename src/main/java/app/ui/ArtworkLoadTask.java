/*
 * Looks up an artwork by its title_var and its artist's name and movement, then either records a
 * view of an image already saved or downloads the image into the artist's folder under mdpiDir,
 * and finally opens display_image with the details. doInBackground fills the public fields and the
 * activity's title, and publishProgress(0) hands them to onProgressUpdate, which builds the
 * activity's pathPrefix and pathSuffix on the UI thread; later updates report the download
 * percentage. onPostExecute reads imageFile, artistVar and pathSuffix, so it relies on both
 * earlier steps. Result 0 means an existing file, 1 a finished download, -1 a failure shown as a
 * toast.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.helper.display_image;
import com.velvoria.cynoren.main.main_find_game;

import app.database.CynorenDatabase;
import app.image.ImageHelper;
import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Async task to save artwork image to local storage and/or show in display image activity
 */
public final class ArtworkLoadTask extends AsyncTask<String, Integer, Long> {

    /**
     * Written on the worker thread and read on the UI thread in onProgressUpdate and
     * onPostExecute; the empty defaults stay when no artwork row matches.
     */
    public String titleVar = "";
    public String artistName = "", movement = "", artistVar = "", location = "", dateCreated = "", media = "";
    public final main_find_game activity;
    public File imageFile = null;
    /**
     * Set once the artwork query yields a row; onProgressUpdate consumes it on the first update
     * and clears it, so later percentage updates do not rebuild the detail text.
     */
    public boolean rowFound = false;

    /**
     * Constructor
     */
    public ArtworkLoadTask(main_find_game activity) {
        this.activity = activity;
    }

    @Override
    public final Long doInBackground(String... params) {
        long result = 0;
        titleVar = params[0];
        String descr = params[1];

        int mode = main_find_game.mode;
        // The database is made ready on this background thread before either query runs.
        activity.ensureDatabaseReady();
        // quotes are doubled so that the value cannot break out of the SQL literal
        final String titleSelection = "title_var='"
                + String.valueOf(titleVar).replace("'", "''") + "'";
        final String[] artworkColumns = {"related", "bookmarked", "location", "data_creation", "media", "title",
                                         "title_var", "artist_var"};
        Cursor c = CynorenDatabase.queryArtworksOrdered(artworkColumns, titleSelection, null, null);
        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    int titlePos = c.getColumnIndex("title");
                    int titleVarPos = c.getColumnIndex("title_var");
                    int artistVarPos = c.getColumnIndex("artist_var");
                    int locationPos = c.getColumnIndex("location");
                    int dateCreatedPos = c.getColumnIndex("data_creation");
                    int mediaPos = c.getColumnIndex("media");
                    int bookmarkedPos = c.getColumnIndex("bookmarked");
                    int relatedPos = c.getColumnIndex("related");

                    // If several rows share the title_var, each pass overwrites the fields, so the
                    // last row's values win.
                    do {
                        // detail text
                        activity.title = c.getString(titlePos);
                        artistVar = c.getString(artistVarPos);
                        location = c.getString(locationPos);
                        dateCreated = c.getString(dateCreatedPos);
                        media = c.getString(mediaPos);
                        c.getString(relatedPos);
                        c.getInt(bookmarkedPos);
                    } while (c.moveToNext());
                    rowFound = true;
                }
            }
            c.close();
        }

        // The artist lookup is keyed by artistVar from the artwork row, so it depends on the first
        // query having run.
        final String[] columns = {"artist", "artist_var", "movement", "movement_var"};
        final String selection = "artist_var='"
                + String.valueOf(artistVar).replace("'", "''") + "'";
        c = CynorenDatabase.queryArtists(selection, null, columns);
        if (c != null) {
            if (c.moveToFirst()) {
                int n = c.getColumnIndex("artist");
                movement = c.getString(c.getColumnIndex("movement"));
                artistName = c.getString(n);
            }
            c.close();
        }

        // Progress 0 makes onProgressUpdate build the detail text from the fields set above,
        // before any download begins.
        publishProgress(0);

        // Without readable storage the task ends with -1, which onPostExecute reports as a
        // connection problem.
        boolean hasPermission = (Boolean) ArtAppUtils.getStorageStateMap().get("readable");
        if (!hasPermission) {
            mode = main_find_game.mode;
            return -1L;
        }

        File dir = new File(ArtAppUtils.mdpiDir,  "/" + artistVar);
        if (!dir.exists())
            dir.mkdirs();
        imageFile = new File(dir, "/" + titleVar + ".jpg");
        // The hdResolution preference picks the hdpi or mdpi image, yet the file is always stored
        // under mdpiDir.
        String strURL = ImageHelper.buildImageUrl(activity.prefs.getBoolean("hdResolution", false) ? "hdpi" : "mdpi",
                artistVar, titleVar);

        // An image already on disk is not fetched again; only a view is recorded, and the result
        // stays 0.
        if (imageFile.exists()) {
            boolean saveView = activity.prefs.getBoolean("contributeViews", true);
            if (saveView) {
                boolean save = true;
                String viewed = activity.prefs.getString("artwork_view", "");
                // The viewed list is a "#"-separated string such as "sunrise#poppies#". Whole
                // entries are compared, so "sun" does not count as viewed once "sunrise#" is present.
                if (!viewed.equals("")) {
                    // Wrapping the list in "#" on both sides lets the first and last entries match
                    // as well, e.g. viewed "sunrise#" becomes "#sunrise##", which contains
                    // "#sunrise#".
                    if (("#" + viewed + "#").contains("#" + titleVar + "#"))
                        save = false;
                }
                if (save) {
                    viewed = viewed + titleVar + "#";
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putString("artwork_view", viewed);
                    editor.commit();
                }
                // StatsThread mode 0 runs only when the title was newly appended, so each title is
                // reported once per stored list.
                if (save) new StatsThread(this, 0).start();
            }
        } else {
            // write permission
            hasPermission = (Boolean) ArtAppUtils.getStorageStateMap().get("writeable");
            if (hasPermission) {
                InputStream istream = null;
                FileOutputStream fos = null;
                try {
                    // StatsThread mode 1 is started before the download, whether or not the
                    // download later succeeds.
                    new StatsThread(this, 1).start();
                    istream = ArtAppUtils.openUrlStream(strURL);
                    if (istream != null) {
                        fos = new FileOutputStream(imageFile);
                        // A fileSize below 1000 is replaced by 1000000 so the percentage below has
                        // a usable base.
                        if (activity.fileSize < 1000)
                            activity.fileSize = 1000000;
                        byte[] buf = new byte[8192];
                        int len1;
                        int tot = 0;
                        while ((len1 = istream.read(buf)) > 0) {
                            fos.write(buf, 0, len1); // write downloaded image to the file
                            tot += len1;
                            // The division is done in float, e.g. tot 100000 against fileSize
                            // 400000 gives 25.
                            int progress = (int) ((float) tot / activity.fileSize * 100.0F);
                            publishProgress(progress);
                        }
                        istream.close(); // Close the input stream
                        fos.flush();
                        fos.close(); // Close and save the file
                        result = 1;
                    } else {
                        result = -1;
                    }
                } catch (Exception e) {
                    // On any error both streams are closed and the partial file deleted, so the
                    // imageFile.exists() check on a later run does not take a truncated file for a
                    // saved one.
                    ArtAppUtils.closeQuietly(fos);
                    ArtAppUtils.closeQuietly(istream);
                    imageFile.delete();
                    mode = main_find_game.mode;
                    File artistsDir = ArtAppUtils.artistsDir;
                    result = -1;
                }
            } else {
                result = -1;
            }
        }
        return  result;
    }

    @Override
    public final void onPostExecute(Long result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.progressText.setVisibility(View.GONE);
        // A reused file (0) and a fresh download (1) both open the viewer; the bundle carries the
        // activity fields set just above plus the pathSuffix built in onProgressUpdate as descr.
        if (result == 0 || result == 1) {
            activity.imagePath = imageFile.toString();
            activity.artistNameVar = artistVar;
            activity.artistName = artistName;
            String title = titleVar;
            Intent intent = new Intent(activity, display_image.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", title + ".jpg");
            bundle.putString("complete_path", activity.imagePath);
            bundle.putString("artist_name_var", activity.artistNameVar);
            bundle.putString("artist_name", activity.artistName);
            bundle.putString("title", activity.title);
            bundle.putString("descr", activity.pathSuffix);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (result == -1) {
            // Every -1 outcome, including missing storage permission, shows the same connection
            // problem message.
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
    }

    // 0 - 100
    @Override
    public final void onProgressUpdate(Integer... values) {
        int p = values[0];
        activity.progressText.setText(String.valueOf(p)+"%");
        // The first update builds the header and the HTML detail text, and fields equal to "?" are
        // left out of both; e.g. date "1889" with media "?" gives pathPrefix "title, artist, 1889"
        // and no Media line.
        if (rowFound) {
            rowFound = false;
            activity.pathPrefix = activity.title + ", " + artistName;
            activity.pathSuffix = "<br/><b>Title</b>: " + activity.title + "<br/>";
            main_find_game.appendSuffix(activity, "<b>Artist</b>: " + artistName + "<br/>");
            main_find_game.appendSuffix(activity, "<b>Main movement</b>: " + movement + "<br/>");
            if (!dateCreated.equals("?")) {
                main_find_game.appendPrefix(activity, ", " + dateCreated);
                main_find_game.appendSuffix(activity, "<b>Date</b>: " + dateCreated + "<br/>");
            }
            if (!media.equals("?")) {
                main_find_game.appendPrefix(activity, ", " + media);
                main_find_game.appendSuffix(activity, "<b>Media</b>: " + media + "<br/>");
            }
            if (!location.equals("?")) {
                main_find_game.appendPrefix(activity, ", " + location);
                main_find_game.appendSuffix(activity, "<b>Location</b>: " + location);
            }
        }
    }

}
