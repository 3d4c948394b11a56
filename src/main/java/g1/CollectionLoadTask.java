/*
 * Reads the collection files on a background thread, then, back on the UI thread, stores them on
 * the dashboard and opens a dialog listing them. Files are sorted by modification time,
 * descending, and each is loaded into a SaveList. Any file whose title comes out empty is dropped.
 * Before the dialog opens, the dashboard's artworkInfo is filled from the featured card when it is
 * null, so creating a collection has an artwork to start from.
 */
package g1;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.cynoren.util.ArtAppUtils;
import app.dashboard.CollectionAdapter;
import app.dashboard.DashboardInputClickListener;
import app.ui.ExtensionFilter;
import app.database.CynorenDatabase;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import store.SaveList;

/**
 * Loads the saved collections (the .txt files of the collection folder, newest first) and shows
 * them: mode 0 lists them, mode 1 lists them with an add button for the dashboard's picked
 * artwork. The dialog also creates a collection, starting with the picked artwork (or, when none
 * was picked, the one on the featured artwork card).
 */
public final class CollectionLoadTask extends AsyncTask<String, Integer, ArrayList<SaveList>> {
    public final main_dashboard dashboard;
    public final int mode;

    public CollectionLoadTask(main_dashboard dashboard, int mode) {
        this.dashboard = dashboard;
        this.mode = mode;
    }

    @Override
    protected ArrayList<SaveList> doInBackground(String... params) {
        // Directories are set up first so that collectionDir can be listed; if it is still null,
        // the result is an empty list.
        ArtAppUtils.setupDirectories();
        ArrayList<SaveList> lists = new ArrayList<>();
        File[] files = ArtAppUtils.collectionDir == null ? null
                : ArtAppUtils.collectionDir.listFiles(new ExtensionFilter(1, this));
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are reversed from the usual order: comparing b before a sorts
                    // newest first.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                SaveList list = new SaveList();
                list.load(file.toString());
                if (!list.title.equals("")) {
                    lists.add(list);
                }
            }
        }
        return lists;
    }

    @Override
    protected void onPostExecute(ArrayList<SaveList> lists) {
        // The dashboard keeps the list, and the adapter below is built on this same reference.
        dashboard.dataList = lists;
        if (dashboard.artworkInfo == null && dashboard.featuredCount > 0) {
            // A collection starts with an artwork: without a picked one, the featured card's.
            store.ArtworkInfo info = new store.ArtworkInfo();
            info.id = dashboard.featuredIds.get(dashboard.featuredIndex);
            info.imageName = info.id;
            info.title = dashboard.featuredTitles.get(dashboard.featuredIndex);
            // Looks up the artist by matching title_var against the featured id; if no row
            // matches, name stays unset.
            Cursor cursor = CynorenDatabase.database.rawQuery("SELECT artist_var FROM artworks WHERE title_var=?", new String[]{info.id});
            if (cursor.moveToFirst()) {
                info.name = cursor.getString(0);
            }
            cursor.close();
            dashboard.artworkInfo = info;
        }
        View layout = dashboard.getLayoutInflater().inflate(R.layout.layout_collections, null);
        ListView listView = (ListView) layout.findViewById(R.id.listCollections);
        // Mode 1 passes "add" to the adapter; any other mode passes an empty string.
        dashboard.listAdapter = new CollectionAdapter(dashboard, dashboard, dashboard.dataList, mode == 1 ? "add" : "");
        listView.setAdapter(dashboard.listAdapter);
        EditText name = (EditText) layout.findViewById(R.id.editTextCollectionName);
        Button create = (Button) layout.findViewById(R.id.btnCreateCollection);
        // The create button hands the name field to the dashboard's input listener.
        create.setOnClickListener(new DashboardInputClickListener(dashboard, name, 1));
        // Back only dismisses the dialog; the list and the create button act through their own
        // listeners.
        new AlertDialog.Builder(dashboard).setTitle(R.string.collections).setView(layout)
                .setNegativeButton(R.string.back, null).show();
    }
}
