/*
 * Toggles the bookmark of the artwork shown in a DetailFragment off the UI thread. onPreExecute
 * shows the fragment's progress bar. doInBackground writes the bookmarked flag for rows whose
 * title_var matches the fragment's currentData, then rewrites bookmarks.txt in the app folder with
 * the titles the query returns for bookmarked=1. It returns 0 or failCode, and onPostExecute uses
 * that to hide the bar, set the star icon and show a toast. The bookmarked field is set in the
 * background step and read again in onPostExecute, so the instance carries that state between the
 * two threads.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import java.io.File;

/**
 * AsyncTask de gestion des bookmarks
 */
public final class BookmarkTask extends AsyncTask<String, Integer, Long> {

    /** Reference au DetailFragment. */
    public final DetailFragment f;
    /**
     * Value returned when the update reports failure; onPostExecute treats anything but 0 as an
     * error.
     */
    public final int failCode;
    public boolean bookmarked;
    /**
     * Starts at 1, but doInBackground always replaces it with 0 or failCode before returning it.
     */
    public int result;

    public BookmarkTask(DetailFragment af) {
        bookmarked = false;
        this.f = af;
        failCode = -1;
        result = 1;
    }

    @Override
    public final void onPreExecute() {
        f.dataProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final Long doInBackground(String... params) {
        String bookmarkStatus = params[0];
        // Only the exact string "true" sets bookmarked; any other value, "TRUE" included, leaves
        // it false, so the row is unbookmarked, and a null params[0] throws here.
        if (bookmarkStatus.equals("true")) {
            bookmarked = true;
        }
        // apostrophes echappees pour la clause SQL
        String where = "title_var='" + String.valueOf(f.currentData).replace("'", "''") + "'";
        ContentValues dataToUpdate = new ContentValues();
        dataToUpdate.put("bookmarked", (bookmarked ? 1 : 0));
        if (!f.database.isOpen()) {
            f.database.openDatabase();
        }
        // The bookmark file is rebuilt only after a successful update; on failure it is left as it
        // was.
        if (f.database.updateArtworks(where, dataToUpdate)) {
            result = 0;
            String filename = "/bookmarks.txt";

            String fullPathFilename =
                    new File(ArtAppUtils.appFolder, filename).toString();
            if (!f.database.isOpen()) {
                f.database.openDatabase();
            }
            String where2 = "bookmarked=1";
            String[] columns = {"title_var"};
            Cursor dbCursor = f.database.queryArtworksOrdered(
                    columns, where2, null, null);
            // Each title is followed by a newline, so rows "A" and "B" give "A\nB\n"; with no rows
            // or a null cursor an empty string is written, which empties the file.
            String bookmarksList = "";
            if (dbCursor != null) {
                if (dbCursor.moveToFirst()) {
                    do {
                        bookmarksList = new StringBuilder(bookmarksList)
                                .append(dbCursor.getString(
                                        dbCursor.getColumnIndex("title_var")))
                                .append("\n").toString();
                    } while (dbCursor.moveToNext());
                }
                dbCursor.close();
            }
            ArtAppUtils.writeTextFile(fullPathFilename, bookmarksList);
        } else {
            result = failCode;
        }
        // contributeViews counts as true when unset, and this runs even after a failed update as
        // long as the request was to bookmark.
        if (bookmarked
                && f.sharedPreferences.getBoolean("contributeViews", true)) {
            ArtAppUtils.runIfDue(f.currentData);
        }
        return (long) result;
    }

    /**
     * 0 means the database update succeeded. The star and isLoaded then show the requested state.
     */
    @Override
    public final void onPostExecute(Long checkedBookmark) {
        f.dataProgressBar.setVisibility(View.GONE);
        if (checkedBookmark == 0) {
            // isLoaded and the star change only on success; on failure the fragment keeps its
            // previous state and icon.
            f.isLoaded = bookmarked;
            if (bookmarked) {
                f.bookmarkButton.setImageDrawable(
                        MainApplication.instance.getResources().getDrawable(
                                android.R.drawable.star_big_on
                        ));
            } else {
                f.bookmarkButton.setImageDrawable(
                        MainApplication.instance.getResources().getDrawable(
                                android.R.drawable.star_big_off
                        ));
            }
            f.bookmarkButton.invalidate();
            Toast.makeText(f.activity,
                    f.getString(R.string.done),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(f.activity,
                    f.getString(R.string.error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        // no progress
    }
}
