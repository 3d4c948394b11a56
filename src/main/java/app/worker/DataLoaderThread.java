/*
 * A thread class whose run() picks one of several jobs by taskId and works on the object held in
 * target, cast to the type that job expects. Task 0 runs a Runnable handed in by
 * NamedThreadFactory, applying that factory's network policy and error handler. Tasks 1 to 3 query
 * the artist database on this thread and fill arrays on a screen object. Each of them then sets a
 * ready flag as its last step, so other code can poll for it. Any other id disconnects an
 * AdSessionManager's connection. The taskId must match the target's runtime type, or the cast
 * throws ClassCastException.
 */
package app.worker;

import app.database.CynorenDatabase;
import app.cynoren.util.ArtAppUtils;
import app.ui.MainOverviewFragment;
import app.dispatch.AdSessionManager;

import android.content.Intent;
import android.database.Cursor;
import android.os.Process;
import android.os.StrictMode;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_slideshow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class DataLoaderThread extends Thread {
    /**
     * Chooses the job in run() and is fixed at construction.
     */
    public final int taskId;
    /**
     * The object the job works on: NamedThreadFactory for 0, main_find_game for 1,
     * MainOverviewFragment for 2, main_slideshow for 3, and AdSessionManager for any other id.
     */
    public final Object target;

    public DataLoaderThread(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Used by NamedThreadFactory. It passes the Runnable to Thread, so that super.run() in task 0
     * executes it, and it stores the factory as target.
     */
    public DataLoaderThread(NamedThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.taskId = 0;
        this.target = factory;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                NamedThreadFactory factory = (NamedThreadFactory) target;
                // Priority 9 on Android's scale, where larger numbers mean lower priority than the
                // default of 0.
                Process.setThreadPriority(9);
                if (factory.strictNetwork) {
                    // With this policy, any network access on this thread kills the process. It is
                    // applied only when the factory was built with strictNetwork true.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // Runs the Runnable given to the constructor. Any Throwable, errors included,
                    // goes to the factory's handler instead of escaping the thread uncaught.
                    super.run();
                } catch (Throwable th) {
                    ExceptionHandler exceptionHandler = factory.exceptionHandler;
                    exceptionHandler.handleException(th);
                }
                break;
            }
            case 1: {
                main_find_game mainFindGame = (main_find_game) this.target;
                // getClass() throws NullPointerException when database is null, before the static
                // calls below are reached.
                mainFindGame.database.getClass();
                if (!CynorenDatabase.isOpen()) {
                    mainFindGame.database.openDatabase();
                }
                String[] columns = {"artist", "artist_var", "movement", "movement_var"};
                mainFindGame.database.getClass();
                Cursor cursor = CynorenDatabase.queryArtists(null, "artist", columns);
                boolean loaded = false;
                if (cursor != null) {
                    int count = cursor.getCount();
                    // An empty result leaves the arrays untouched and artistsLoaded false. A
                    // null cursor also gives false.
                    if (cursor.moveToFirst()) {
                        // The arrays are sized from getCount(), so each row fills index i, from 0
                        // to count - 1.
                        mainFindGame.artistNames = new String[count];
                        mainFindGame.selectionItems = new String[count];
                        boolean[] checked = new boolean[count];
                        int columnIndex = cursor.getColumnIndex(columns[0]);
                        int columnIndex2 = cursor.getColumnIndex(columns[1]);
                        int i = 0;
                        do {
                            mainFindGame.artistNames[i] = cursor.getString(columnIndex);
                            // selectionItems holds the artist_var value at the same index as its
                            // display name in artistNames.
                            mainFindGame.selectionItems[i] = cursor.getString(columnIndex2);
                            i++;
                        } while (cursor.moveToNext());
                        loaded = true;
                    }
                    cursor.close();
                }
                // Assigned after the arrays are filled, as the last step of this task.
                mainFindGame.artistsLoaded = loaded;
                break;
            }
            case 2: {
                MainOverviewFragment mainOverviewFragment = (MainOverviewFragment) this.target;
                // If no installed activity handles the speech recognition intent, adsEnabled is
                // turned off. Otherwise it keeps its previous value.
                if (mainOverviewFragment.activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() == 0) {
                    mainOverviewFragment.adsEnabled = false;
                }
                mainOverviewFragment.checkDatabase();
                String[] movementColumns = {"movement", "movement_var"};
                mainOverviewFragment.database.getClass();
                Cursor queryArtists = CynorenDatabase.queryArtists(null, movementColumns[0], movementColumns);
                if (queryArtists != null) {
                    int queryArtistsCount = queryArtists.getCount();
                    try {
                        if (queryArtists.moveToFirst()) {
                            // movementNames and movementVars are parallel: index i holds the
                            // movement and its movement_var from the same row.
                            mainOverviewFragment.movementNames = new String[queryArtistsCount];
                            mainOverviewFragment.movementVars = new String[queryArtistsCount];
                            int columnIndex = queryArtists.getColumnIndex("movement");
                            int columnIndex2 = queryArtists.getColumnIndex("movement_var");
                            int index = 0;
                            do {
                                mainOverviewFragment.movementNames[index] = queryArtists.getString(columnIndex);
                                mainOverviewFragment.movementVars[index] = queryArtists.getString(columnIndex2);
                                index++;
                            } while (queryArtists.moveToNext());
                            queryArtists.close();
                        }
                    } catch (Exception e) {
                        e.toString();
                        File file = ArtAppUtils.artistsDir;
                    }
                    queryArtists.close();
                }
                mainOverviewFragment.checkDatabase();
                String[] yearColumns = {"data_creation_year"};
                mainOverviewFragment.database.getClass();
                // Years come sorted in descending order, so the period lists run from the latest
                // century to the earliest.
                Cursor queryArtworksOrdered = CynorenDatabase.queryArtworksOrdered(yearColumns, null, yearColumns[0] + " DESC", null);
                if (queryArtworksOrdered != null) {
                    queryArtworksOrdered.getCount();
                    try {
                        if (queryArtworksOrdered.moveToFirst()) {
                            ArrayList labels = new ArrayList();
                            ArrayList values = new ArrayList();
                            int columnIndex3 = queryArtworksOrdered.getColumnIndex("data_creation_year");
                            String seen = "";
                            do {
                                // Example: 1889 / 100.0 = 18.89, cast to 18, giving startYear 1800
                                // and centuryNumber 19. The cast truncates toward zero, so years
                                // from -99 to 99 all fall in century 0.
                                int century = (int) (queryArtworksOrdered.getInt(columnIndex3) / 100.0d);
                                int startYear = century * 100;
                                int centuryNumber = century + 1;
                                // seen is a '#'-separated list such as "#20#19". Appending a
                                // trailing '#' lets every entry be matched as "#N#", so 1 does not
                                // match inside 19, and each century is added only once.
                                if (!(seen + "#").contains("#" + String.valueOf(centuryNumber) + "#")) {
                                    seen = seen + "#" + String.valueOf(centuryNumber);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(String.valueOf(startYear));
                                    sb.append("s (");
                                    sb.append(String.valueOf(centuryNumber));
                                    sb.append("th )");
                                    // For 1800 the label is "1800s (19th )", and the matching
                                    // value "1800" lands at the same index in values.
                                    labels.add(sb.toString());
                                    values.add(String.valueOf(startYear));
                                }
                            } while (queryArtworksOrdered.moveToNext());
                            mainOverviewFragment.periodNames = (String[]) labels.toArray(new String[labels.size()]);
                            mainOverviewFragment.periodVars = (String[]) values.toArray(new String[values.size()]);
                            queryArtworksOrdered.close();
                        }
                    } catch (Exception e2) {
                        File file2 = ArtAppUtils.artistsDir;
                    }
                    queryArtworksOrdered.close();
                }
                // Reset before the artist loop, which raises it toward 100 as rows are read.
                mainOverviewFragment.loadPercent = 0;
                mainOverviewFragment.checkDatabase();
                String[] artistColumns = {"artist", "artist_var", "movement", "movement_var"};
                mainOverviewFragment.database.getClass();
                Cursor queryArtists2 = CynorenDatabase.queryArtists(null, artistColumns[0], artistColumns);
                if (queryArtists2 != null) {
                    int count2 = queryArtists2.getCount();
                    int row = 0;
                    try {
                        if (queryArtists2.moveToFirst()) {
                            // One extra slot: index 0 holds the all-artists string, and database
                            // rows fill indexes 1 to count2.
                            String[] names = new String[count2 + 1];
                            mainOverviewFragment.artistNames = names;
                            mainOverviewFragment.artistVars = new String[count2 + 1];
                            mainOverviewFragment.artistChecked = new boolean[count2 + 1];
                            names[0] = mainOverviewFragment.getString(R.string.all_artists);
                            mainOverviewFragment.artistVars[0] = mainOverviewFragment.getString(R.string.all_artists);
                            int columnIndex4 = queryArtists2.getColumnIndex(artistColumns[0]);
                            int columnIndex5 = queryArtists2.getColumnIndex(artistColumns[1]);
                            do {
                                String string = queryArtists2.getString(columnIndex5);
                                mainOverviewFragment.artistNames[row + 1] = queryArtists2.getString(columnIndex4);
                                mainOverviewFragment.artistVars[row + 1] = string;
                                row++;
                                // The share of rows read so far. With 4 rows it goes 25, 50, 75,
                                // 100.
                                mainOverviewFragment.loadPercent = (int) ((double) row / count2 * 100.0d);
                            } while (queryArtists2.moveToNext());
                            queryArtists2.close();
                        }
                    } catch (Exception e3) {
                        e3.toString();
                        File file3 = ArtAppUtils.artistsDir;
                    }
                    queryArtists2.close();
                }
                // Set last, after all three lists were attempted, whether or not each query
                // returned rows.
                mainOverviewFragment.dataReady = true;
                break;
            }
            case 3: {
                main_slideshow mainSlideshow = (main_slideshow) this.target;
                mainSlideshow.dbHelper.getClass();
                if (!CynorenDatabase.isOpen()) {
                    mainSlideshow.dbHelper.openDatabase();
                }
                String[] columns2 = {"artist", "artist_var", "movement", "movement_var"};
                mainSlideshow.dbHelper.getClass();
                Cursor cursor = CynorenDatabase.queryArtists(null, columns2[0], columns2);
                if (cursor != null) {
                    int count = cursor.getCount();
                    int row = 0;
                    if (cursor.moveToFirst()) {
                        // Same layout as task 2: slot 0 holds the all-artists entry and rows start
                        // at index 1.
                        int size = count + 1;
                        mainSlideshow.artistNames = new String[size];
                        mainSlideshow.artistVars = new String[size];
                        mainSlideshow.checkedItems = new boolean[size];
                        mainSlideshow.artistNames[0] = mainSlideshow.getString(R.string.all_artists);
                        mainSlideshow.artistVars[0] = mainSlideshow.getString(R.string.all_artists);
                        mainSlideshow.map = new HashMap<>();
                        int columnIndex6 = cursor.getColumnIndex(columns2[0]);
                        int columnIndex7 = cursor.getColumnIndex(columns2[1]);
                        do {
                            String artistVar = cursor.getString(columnIndex7);
                            String artistName = cursor.getString(columnIndex6);
                            ((HashMap) mainSlideshow.map).put(artistVar, artistName);
                            mainSlideshow.artistNames[row + 1] = artistName;
                            mainSlideshow.artistVars[row + 1] = artistVar;
                            row++;
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                // Set even when the cursor is null or empty; in that case the arrays keep whatever
                // they held before.
                mainSlideshow.artistListReady = true;
                break;
            }
            default: {
                // Any Throwable from the cast or the disconnect is ignored, so this task ends
                // quietly.
                try {
                    AdSessionManager adSessionManager = (AdSessionManager) this.target;
                    if (adSessionManager.connection != null) {
                        adSessionManager.connection.disconnect();
                    }
                } catch (Throwable unused) {
                }
                break;
            }
        }
    }
}
