/*
 * Tests of what the splash screen does when AppHost.launch runs it: files in the ArtAppUtils
 * folders, preferences, rows of the artworks table read through the static
 * CynorenDatabase.database, and the scheduled alarm with its notification. A test launches again
 * after changing preferences or files, so the second launch's effects can be compared with the
 * first. The dashboard intent from a launch stays queued, and tests that start other screens take
 * it with nextStarted first. count is the shared helper that all the row checks go through.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;

import app.cynoren.util.ArtAppUtils;
import app.database.CynorenDatabase;

/** The splash screen's jobs: install on first start, restore bookmarks, keep settings, reconfigure, the daily alarm. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.prepareDevice();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The selection is pasted into the WHERE clause and args are bound to its ? marks; count("1")
     * counts every row because WHERE 1 matches all of them.
     */
    private static int count(String selection, String... args) {
        Cursor c = CynorenDatabase.database.rawQuery("SELECT COUNT(*) FROM artworks WHERE " + selection, args);
        // COUNT(*) returns exactly one row, so moveToFirst and column 0 hold the number; the
        // cursor is closed before it returns.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void firstStartInstallsTheDatabaseAndOpensTheDashboard() {
        AppHost.launch();
        assertTrue(new File(ArtAppUtils.databasesDir, "cynoren").exists());
        // The install leaves the unpacked database and removes the zip it came from.
        assertFalse(new File(ArtAppUtils.databasesDir, "cynoren.zip").exists());
        assertTrue(prefs.getBoolean("dbInstalled", false));
        assertFalse(ArtAppUtils.needsReconfigure());
        assertTrue(count("1") >= 40);
        // Once installed, the splash's first started activity is the dashboard.
        assertEquals(main_dashboard.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheInstallAndReinitRestoresBookmarks() throws Exception {
        AppHost.launch();
        AppHost.nextStarted();
        // The install writes README.txt, so deleting it shows whether a later launch installs
        // again.
        File readme = new File(ArtAppUtils.databasesDir, "README.txt");
        assertTrue(readme.delete());
        // bookmarks.txt holds one title_var value per line.
        try (FileWriter w = new FileWriter(new File(ArtAppUtils.appFolder, "bookmarks.txt"))) {
            w.write("aline_varnet_blue_harbor\naline_varnet_snow_at_ferrand\n");
        }
        AppHost.launch();
        assertFalse("no second install", readme.exists());
        // A plain later launch does not read the bookmarks file, so the title is not bookmarked.
        assertEquals(0, count("bookmarked=1 AND title_var=?", "aline_varnet_blue_harbor"));

        // "recreate database": reinit set, the database file deleted, the splash again
        prefs.edit().putBoolean("reinit", true).commit();
        // Removing the database file together with setting reinit is what the next launch treats
        // as a request for a new install.
        assertTrue(ArtAppUtils.cynorenDatabaseDir.delete());
        AppHost.launch();
        assertTrue("a new install", readme.exists());
        // the bookmarks are in the new file, as the next start opens it
        CynorenDatabase.database = SQLiteDatabase.openDatabase(ArtAppUtils.cynorenDatabaseDir.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, count("bookmarked=1 AND title_var IN (?,?)", "aline_varnet_blue_harbor", "aline_varnet_snow_at_ferrand"));
        // reinit is cleared after it is used; the read defaults to true, so the key has to be
        // stored as false.
        assertFalse(prefs.getBoolean("reinit", true));
    }

    @Test
    public void galleryWithoutTheDatabaseOffersToRecreateIt() {
        AppHost.launch();
        AppHost.nextStarted();
        // Closing and nulling the static handle and deleting the file leave the gallery without
        // any database.
        CynorenDatabase.database.close();
        CynorenDatabase.database = null;
        assertTrue(ArtAppUtils.cynorenDatabaseDir.delete());
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), main_pager.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.an_error_occurred_restart),
                shadowOf(dialog).getMessage().toString());
        // The neutral button sets reinit and starts the splash again, as the next lines check.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHost.settle(300);
        assertTrue(prefs.getBoolean("reinit", false));
        assertEquals(splash_activity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void startSchedulesTheDailyAlarmWhichShowsTheDailyNotification() {
        AppHost.launch();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm returns the next alarm without removing it, and null if none is
        // scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Firing sends the alarm's pending intent; the settle lets the receiver post notification
        // 17.
        shadowOf(alarms).fireAlarm(alarm);
        AppHost.settle(300);
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(17);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.featDailyArt_notification),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens an intent whose notification_alarm extra is "daily_art".
        assertEquals("daily_art", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("notification_alarm"));

        // With the daily notification turned off, a new launch leaves no alarm scheduled.
        prefs.edit().putBoolean("customNotificationDaily", false).commit();
        AppHost.launch();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void keepSettingsEmptyTheImageFolders() throws Exception {
        // The folders have to exist before the launch so the test can put files in them.
        ArtAppUtils.setupDirectories();
        File artwork = new File(ArtAppUtils.mdpiDir, "a.jpg");
        File thumb = new File(ArtAppUtils.ldpiDir, "a.jpg");
        assertTrue(artwork.createNewFile() && thumb.createNewFile());
        // doNotKeepArtwork empties mdpiDir only; the file in ldpiDir stays.
        prefs.edit().putBoolean("doNotKeepArtwork", true).commit();
        AppHost.launch();
        assertFalse(artwork.exists());
        assertTrue(thumb.exists());
        // With the flags swapped, the artwork is kept and only the thumbnail goes.
        prefs.edit().putBoolean("doNotKeepArtwork", false).putBoolean("doNotKeepThumbs", true).commit();
        assertTrue(artwork.createNewFile());
        AppHost.launch();
        assertTrue(artwork.exists());
        assertFalse(thumb.exists());
    }

    @Test
    public void needsReconfigureWithoutDatabaseOnRequestOrOnAnotherVersion() {
        // Before any launch there is no database folder, which on its own needs a reconfigure.
        assertTrue("no database folder", ArtAppUtils.needsReconfigure());
        AppHost.launch();
        assertFalse(ArtAppUtils.needsReconfigure());
        prefs.edit().putBoolean("reconfig", true).commit();
        assertTrue("reconfig pref", ArtAppUtils.needsReconfigure());
        // Reading the reconfig preference clears it, so a second call returns false.
        assertFalse("reconfig is one-shot", ArtAppUtils.needsReconfigure());
        // Writing 8 into infos.version makes needsReconfigure true again.
        CynorenDatabase.database.execSQL("UPDATE infos SET version=?", new Object[]{8});
        assertTrue("version 8", ArtAppUtils.needsReconfigure());
    }
}
