/*
 * Runs each main screen once, starting it along the path the app itself uses: from the dashboard,
 * from its drawer, from a widget update or from an intent another app sends. started reads
 * AppHost's started intents until one names the wanted class, skipping and consuming the others;
 * drawer is a drawer pick followed by that search. Database checks read artworks columns through
 * column, and file checks look under the ArtAppUtils folders. Apps that pick or take images are
 * registered with the package manager shadow so that the sketch screen's intents resolve.
 * findGameWithOneFound fills the hit and miss fields, which the tests that call it read back.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.cynoren.util.ArtAppUtils;
import app.database.CynorenDatabase;
import app.ui.DetailFragment;
import com.velvoria.cynoren.helper.display_image;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_frequency;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.widget.UpdateService;
import com.velvoria.cynoren.widget.appWidget;

/** Each screen's main job, with the screen started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The application context, set again before each test.
     */
    private Context app;
    /** The find game's cells found and missed by findGameWithOneFound. */
    private int hit;
    /**
     * -1 until the scan finds such a cell; both fields are reset on each call.
     */
    private int miss;

    @Before
    public void setUp() throws Exception {
        AppHost.prepareDevice();
        // Taken after prepareDevice, for the package manager, system services and strings.
        app = RuntimeEnvironment.getApplication();
    }

    /** The next started activity intent for type (earlier ones of other screens are passed over). */
    private static Intent started(Class<?> type) {
        // Each intent read is consumed, so skipped starts of other screens cannot be read again.
        for (Intent i = AppHost.nextStarted(); i != null; i = AppHost.nextStarted()) {
            // Implicit intents have no component and are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        // fail throws, so the null return is never reached.
        fail("not started: " + type.getName());
        return null;
    }

    private static main_dashboard dashboard() {
        AppHost.launch();
        // Skips any starts that come before the dashboard's.
        return (main_dashboard) AppHost.start(started(main_dashboard.class));
    }

    /** Picks the drawer item on the dashboard and opens the screen it starts. */
    private static Activity drawer(main_dashboard dashboard, int item, Class<?> type) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Starts the first intent after the pick that names the expected class.
        return AppHost.start(started(type));
    }

    private static String column(String column, String titleVar) {
        // The column name is pasted into the SQL; only the title key is bound as an argument.
        Cursor c = CynorenDatabase.database.rawQuery("SELECT " + column + " FROM artworks WHERE title_var=?", new String[]{titleVar});
        // moveToFirst is false when no row has that key, which fails with the key as the message.
        assertTrue(titleVar, c.moveToFirst());
        String value = c.getString(0);
        c.close();
        return value;
    }

    private static String text(String url) throws Exception {
        // try-with-resources closes the stream; the body is decoded as UTF-8.
        try (InputStream in = ArtAppUtils.openUrlStream(url)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void detailTabShowsTheQuizArtworkWithImageAndLabels() {
        main_dashboard dashboard = dashboard();
        // Tapping the quiz image opens the pager on the quiz artwork.
        dashboard.findViewById(R.id.imgQuiz).performClick();
        Intent intent = started(main_pager.class);
        String titleVar = intent.getStringExtra("img_data_var");
        DetailFragment detail = AppHost.fragment((main_pager) AppHost.start(intent), DetailFragment.class);
        // The detail tab is tab index 1.
        assertEquals(1, main_pager.tabHost.getCurrentTab());
        assertEquals(titleVar, detail.currentData);
        assertTrue(detail.descriptionText.getText().toString().contains(column("title", titleVar)));
        // length() is 0 for a missing file, so a positive length shows the image was fetched to
        // mdpiDir/artistVar/titleVar.jpg.
        assertTrue("fetched", new File(ArtAppUtils.mdpiDir, column("artist_var", titleVar) + "/" + titleVar + ".jpg").length() > 0);
        assertNotNull(detail.dataImageView.getDrawable());
        assertEquals(View.VISIBLE, detail.labelsText.getVisibility());
        // The labels text must hold more than whitespace.
        assertFalse(detail.labelsText.getText().toString().trim().isEmpty());
    }

    @Test
    public void detailTabSetsTheArtworkAsWallpaper() {
        main_dashboard dashboard = dashboard();
        dashboard.findViewById(R.id.imgQuiz).performClick();
        DetailFragment detail = AppHost.fragment((main_pager) AppHost.start(started(main_pager.class)), DetailFragment.class);
        detail.wallpaperButton.performClick();
        // Confirms the wallpaper dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        Bitmap wallpaper = WallpaperManager.getInstance(app).getBitmap();
        assertNotNull(wallpaper);
        // The wallpaper must match pixel for pixel the bitmap that decodeSampledBitmap makes from
        // the detail's image file.
        assertTrue(wallpaper.sameAs(DetailFragment.decodeSampledBitmap(detail, new File(detail.imagePath))));
        // Success is reported by the wallpaper-ok toast.
        assertEquals(app.getString(R.string.msg_wallpaper_ok), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the detail tab's bookmark button and checks the stored flag and the star it shows. */
    private static void tapBookmark(DetailFragment detail, boolean on) {
        detail.bookmarkButton.performClick();
        AppHost.settle(500);
        // The table stores the flag as "1" or "0".
        assertEquals(on ? "1" : "0", column("bookmarked", detail.currentData));
        // The star is identified by the drawable resource it was created from.
        assertEquals(on ? android.R.drawable.star_big_on : android.R.drawable.star_big_off, shadowOf(detail.bookmarkButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailTabBookmarkTurnsOnAndOff() {
        main_dashboard dashboard = dashboard();
        dashboard.findViewById(R.id.imgQuiz).performClick();
        DetailFragment detail = AppHost.fragment((main_pager) AppHost.start(started(main_pager.class)), DetailFragment.class);
        // The shipped database has some artworks bookmarked already.
        boolean bookmarked = column("bookmarked", detail.currentData).equals("1");
        // Toggles to the opposite state and then back, which checks both directions and leaves the
        // stored flag as it was found.
        tapBookmark(detail, !bookmarked);
        tapBookmark(detail, bookmarked);
    }

    @Test
    public void slideshowTimerAdvancesToTheLastSlide() throws Exception {
        main_slideshow slideshow = (main_slideshow) drawer(dashboard(), R.id.btnSlidingMenuDashSlideshow, main_slideshow.class);
        try {
            int last = slideshow.titleVars.length - 1;
            // At least two slides are needed for a move to the last one.
            assertTrue(last > 0);
            // The pager also builds the last slide, as the neighbour of the one shown.
            slideshow.viewPager.setCurrentItem(last - 1, false);
            // The Timer runs on wall-clock time: 10 s, then the task's 3 s pause.
            for (long end = System.currentTimeMillis() + 25000; slideshow.viewPager.getCurrentItem() == last - 1 && System.currentTimeMillis() < end; ) {
                // The timer runs on wall-clock time, so real time has to pass; the loop ends on
                // the move or after 25 s, leaving margin over the expected 10 s plus the 3 s
                // pause.
                Thread.sleep(200);
                // Runs the main-looper work that the timer thread posted, such as the page change.
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(last, slideshow.viewPager.getCurrentItem());
        } finally {
            // Stops the timer even when the test fails, so it cannot go on running after the test.
            slideshow.stopSlideshow();
        }
    }

    /** Puts an app on the device whose activity answers the filter's action by default. */
    private void addDeviceApp(ComponentName activity, IntentFilter filter) {
        // startActivity only resolves implicit intents to activities whose filters carry
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        // Without the filter the registered activity would not answer the action.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** Writes the plain blue JPEG that the sketch tests pick, take or send, and closes out. */
    private static void writeBlueJpeg(OutputStream out) throws Exception {
        // try-with-resources closes the caller's stream even if compress fails.
        try (OutputStream stream = out) {
            // A 600×500 bitmap filled with pure blue and compressed as a quality-90 JPEG.
            Bitmap bitmap = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    private static void assertShowsBlue(main_sketch sketch) {
        // Reads pixel (10,10) of the bitmap that the sketch screen shows.
        int shown = ((BitmapDrawable) sketch.sketchImageView.getDrawable()).getBitmap().getPixel(10, 10);
        // JPEG shifts colours slightly, so blue only needs to be over 200 and red and green under
        // 50; the message shows the pixel in hex.
        assertTrue(Integer.toHexString(shown), Color.blue(shown) > 200 && Color.red(shown) < 50 && Color.green(shown) < 50);
    }

    @Test
    public void sketchLoadsAPickedImageAndSavesADrawing() throws Exception {
        // A gallery app on the device that picks images.
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        // Image types only, so the filter answers the sketch screen's image pick.
        filter.addDataType("image/*");
        addDeviceApp(new ComponentName("com.example.gallery", "com.example.gallery.Pick"), filter);
        main_sketch sketch = (main_sketch) drawer(dashboard(), R.id.btnSlidingMenuDashSketch, main_sketch.class);
        // The file the gallery app hands back, in the external cache dir.
        File picked = new File(app.getExternalCacheDir(), "picked.jpg");
        writeBlueJpeg(new FileOutputStream(picked));
        // The add button starts a chooser for a result.
        sketch.fab.performClick();
        Intent chooser = shadowOf(sketch).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Delivers the chooser's result with RESULT_OK and the picked file's URI.
        shadowOf(sketch).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(sketch.sketchImageView.getDrawable());
        // The draw button appears only after an image is loaded.
        assertEquals(View.VISIBLE, sketch.fabDraw.getVisibility());

        sketch.fabDraw.performClick();
        AppHost.settle(500);
        Dialog dialog = ((DialogFragment) sketch.getSupportFragmentManager().findFragmentByTag("SketchArtist")).getDialog();
        dialog.findViewById(R.id.btnDraw).performClick();
        // Saving writes the drawing as a PNG in drawingsDir.
        dialog.findViewById(R.id.fabDrawingSave).performClick();
        // Only files named drawing_*.png count.
        String[] drawings = ArtAppUtils.drawingsDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith("drawing_") && name.endsWith(".png");
            }
        });
        assertNotNull(drawings);
        // Exactly one drawing must be saved.
        assertEquals(1, drawings.length);
    }

    @Test
    public void sketchLoadsAPhotoTheCameraWritesThroughItsUri() throws Exception {
        // A camera app that answers the image-capture action.
        addDeviceApp(new ComponentName("com.example.camera", "com.example.camera.Capture"), new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        main_sketch sketch = (main_sketch) drawer(dashboard(), R.id.btnSlidingMenuDashSketch, main_sketch.class);
        sketch.fab.performClick();
        Intent chooser = shadowOf(sketch).getNextStartedActivityForResult().intent;
        // The capture intent chosen from the chooser carries the URI the photo must be written to.
        Uri output = AppHost.chosen(chooser).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("a file URI may not leave the app", "content", output.getScheme());
        // Writes the photo through the content resolver, as the camera app would.
        writeBlueJpeg(app.getContentResolver().openOutputStream(output));
        // A camera result carries no data intent; the photo sits at the output URI.
        shadowOf(sketch).receiveResult(chooser, Activity.RESULT_OK, null);
        assertShowsBlue(sketch);
    }

    @Test
    public void sketchShowsAnImageSentFromAnotherApp() throws Exception {
        AppHost.launch();
        File sent = new File(app.getExternalCacheDir(), "sent.jpg");
        writeBlueJpeg(new FileOutputStream(sent));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sent));
        // Resolving the send intent checks that the manifest routes an image send to main_sketch.
        ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(main_sketch.class.getName(), target.activityInfo.name);
        // setClassName makes the send explicit before it is started.
        main_sketch sketch = (main_sketch) AppHost.start(send.setClassName(app, target.activityInfo.name));
        assertShowsBlue(sketch);
    }

    /** Opens the find game and taps a cell of another artist, then one of the artist to find. */
    private main_find_game findGameWithOneFound() {
        main_find_game game = (main_find_game) drawer(dashboard(), R.id.menu_game_find_artworks, main_find_game.class);
        // Scans the cells: targets counts those of the artist to find, hit keeps the first such
        // cell and miss the first other one; for example, artists [b, a, a, c] with target a give
        // targets 2, hit 1 and miss 0.
        int targets = 0;
        hit = -1;
        miss = -1;
        for (int i = 0; i < game.artistVars.length; i++) {
            if (game.artistVars[i].equals(game.artistVar)) {
                targets++;
                hit = hit < 0 ? i : hit;
            } else {
                miss = miss < 0 ? i : miss;
            }
        }
        assertTrue(targets > 0 && miss >= 0);
        // Every target cell on the grid is one of the works the game asks for.
        assertEquals(game.artworkCount, targets);
        AlertDialog round = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(round.isShowing());
        // The round dialog reads find, the count, artworks_of and the artist's name, separated by
        // spaces.
        assertEquals(game.getString(R.string.find) + " " + targets + " " + game.getString(R.string.artworks_of) + " " + game.artistName,
                shadowOf(round).getMessage().toString());
        // The grid has one cell per artist entry.
        assertEquals(game.artistVars.length, game.gridView.getAdapter().getCount());
        // getView builds a fresh cell, and clicking it runs that cell's click listener.
        game.gridView.getAdapter().getView(miss, null, game.gridView).performClick();
        assertEquals("a miss counts nothing", 0, game.foundCount);
        // The hit now counts, so foundCount is 1 when this returns.
        game.gridView.getAdapter().getView(hit, null, game.gridView).performClick();
        return game;
    }

    /** The colour of the mark drawn over the find game's cell. */
    private static int mark(main_find_game game, int cell) {
        // A freshly bound cell's mark image must be visible after the tap.
        ImageView mark = (ImageView) game.gridView.getAdapter().getView(cell, null, game.gridView).findViewById(R.id.imgItemSelected);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The mark's colour is read from its top-left pixel.
        return ((BitmapDrawable) mark.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void findGameCountsAndMarksTappedCellsAndEndsWhenAllAreFound() {
        main_find_game game = findGameWithOneFound();
        assertEquals(1, game.foundCount);
        assertTrue(game.progressText.getText().toString(), game.progressText.getText().toString().contains("(1/" + game.artworkCount + ")"));
        // A found cell and a missed cell are marked in different ARGB colours.
        assertEquals("found", 0xFF9CCC65, mark(game, hit));
        assertEquals("missed", 0xFFEF5350, mark(game, miss));

        // Taps every other target cell, skipping hit so no cell is counted twice.
        for (int i = 0; i < game.artistVars.length; i++) {
            if (i != hit && game.artistVars[i].equals(game.artistVar)) {
                game.gridView.getAdapter().getView(i, null, game.gridView).performClick();
            }
        }
        assertEquals(game.artworkCount, game.foundCount);
        AlertDialog allFound = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(allFound.isShowing());
        // The end dialog reads the artist's name, ": ", the get_all_artworks string and " !".
        assertEquals(game.artistName + ": " + game.getString(R.string.get_all_artworks) + " !", shadowOf(allFound).getMessage().toString());
    }

    @Test
    public void findGameAsksOnlyForTheWorksItCouldPlace() {
        main_find_game game = (main_find_game) drawer(dashboard(), R.id.menu_game_find_artworks, main_find_game.class);
        // Leaves exactly one artwork of aline_varnet in the table.
        CynorenDatabase.database.execSQL("DELETE FROM artworks WHERE artist_var=? AND title_var<>?",
                new Object[]{"aline_varnet", "aline_varnet_blue_harbor"});
        // Three rounds, each after a fresh applySelection for the same artist.
        for (int round = 0; round < 3; round++) {
            game.applySelection("aline_varnet");
            AppHost.settle(3000);
            int targets = 0;
            for (String artist : game.artistVars) {
                // No cell may be left without an artist.
                assertNotNull("every cell filled", artist);
                targets += artist.equals("aline_varnet") ? 1 : 0;
            }
            // Only the single remaining work can be asked for and placed.
            assertEquals(1, targets);
            assertEquals(1, game.artworkCount);
        }
    }

    @Test
    public void displayImageFullscreenChoiceFlipsTheModeOnEveryVisit() {
        // The same intent is reused for both visits.
        Intent intent = new Intent(app, display_image.class).putExtra("name", "x.jpg").putExtra("artist_name_var", "y");
        for (int visit = 0; visit < 2; visit++) {
            display_image viewer = (display_image) AppHost.start(intent);
            // Each visit starts fullscreen, even after the previous visit turned it off.
            assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            // Picks the viewer's fullscreen menu choice, which must clear the window's fullscreen
            // flag.
            shadowOf(viewer).clickMenuItem(4);
            assertEquals(0, viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Finishing lets the next visit start a new viewer.
            viewer.finish();
        }
    }

    @Test
    public void displayImageShowsTheArtworkInItsWebView() {
        main_find_game game = findGameWithOneFound();
        String titleVar = game.titleVars[hit];
        // Tapping the already found cell again opens its popup menu; its first row opens the
        // viewer.
        game.gridView.getAdapter().getView(hit, null, game.gridView).performClick();
        ScrollView popup = (ScrollView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LinearLayout) popup.getChildAt(0)).getChildAt(0).performClick();
        AppHost.settle(3000);
        Intent intent = started(display_image.class);
        // The viewer is given the image's file name, titleVar.jpg.
        assertEquals(titleVar + ".jpg", intent.getStringExtra("name"));
        display_image viewer = (display_image) AppHost.start(intent);
        // The WebView's HTML, passed last to loadDataWithBaseURL, must reference the image file.
        String html = shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(titleVar + ".jpg"));
        // The viewer fetched the full image to mdpiDir.
        assertTrue(new File(ArtAppUtils.mdpiDir, column("artist_var", titleVar) + "/" + titleVar + ".jpg").length() > 0);
    }

    @Test
    public void frequencyScreenShowsTheServersFrequentSearches() throws Exception {
        main_dashboard dashboard = dashboard();
        dashboard.searchEditText.setText("harbor");
        dashboard.findViewById(R.id.btnImgSearch).performClick();
        // The search has to reach the server before the frequent-searches list is read.
        AppHost.settle(2000);
        // Holds the database handle from before the frequency screen opens.
        SQLiteDatabase open = CynorenDatabase.database;
        main_frequency frequency = (main_frequency) drawer(dashboard, R.id.btnSlidingMenuDashFeatured, main_frequency.class);
        // Either the screen kept the same handle, or the one it replaced is closed.
        assertTrue("no open handle is left behind", CynorenDatabase.database == open || !open.isOpen());
        // Reads the same frequent-searches list from the server; each line is one row.
        String[] rows = text("https://api.gallery.example/api/frequent_searches.php?limit=10").split("\n");
        assertEquals(rows.length, frequency.mainPager.getAdapter().getCount());
        boolean harbor = false;
        for (int i = 0; i < rows.length; i++) {
            // The limit of 3 keeps any "#" after the second one inside row[2]; row[0] is the first
            // list's entry and row[2] goes into the page title.
            String[] row = rows[i].split("#", 3);
            assertEquals(row[0], frequency.firstList.get(i));
            assertTrue(String.valueOf(frequency.mainPager.getAdapter().getPageTitle(i)).contains(row[2]));
            // Records whether any row is the harbor search made above.
            harbor |= row[2].equals("harbor");
        }
        assertTrue("the search just made is listed", harbor);
    }

    @Test
    public void dailyNotificationSwitchSchedulesAndCancelsTheAlarm() {
        main_sketch sketch = (main_sketch) drawer(dashboard(), R.id.btnSlidingMenuDashSketch, main_sketch.class);
        shadowOf(sketch).clickMenuItem(R.id.action_settings);
        // The settings menu item starts preferences for a result; that intent is started here.
        preferences settings = (preferences) AppHost.start(shadowOf(sketch).getNextStartedActivityForResult().intent);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The daily alarm must target AlarmReceiver.
        ComponentName receiver = new ComponentName(app, AlarmReceiver.class);
        PackageManager pm = app.getPackageManager();

        // The switch defaults to on, so the first tap turns it off: no alarm and the receiver
        // disabled.
        AppHost.tap(settings, "customNotificationDaily");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("customNotificationDaily", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));

        // The second tap turns it back on: exactly one alarm repeating daily, with the receiver
        // enabled.
        AppHost.tap(settings, "customNotificationDaily");
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent wraps an intent for the receiver.
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
    }

    @Test
    public void widgetUpdateShowsAnArtwork() {
        AppHost.launch();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Adding a widget must enqueue the update job under UpdateService.JOB_ID.
        int id = widgets.createWidget(appWidget.class, R.layout.layout_widget);
        assertNotNull("update job enqueued", shadowOf((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(UpdateService.JOB_ID));
        // The job the system runs for the enqueued work.
        Robolectric.setupService(UpdateService.class).onHandleWork(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // The update stores the artwork shown under "widgetImgVar_" plus the widget id.
        String titleVar = PreferenceManager.getDefaultSharedPreferences(app).getString("widgetImgVar_" + id, "");
        assertFalse(titleVar.isEmpty());
        View view = widgets.getViewFor(id);
        String title = column("title", titleVar);
        String caption = ((TextView) view.findViewById(R.id.txtTitle)).getText().toString();
        // The caption must start with the title's first 60 characters, or with the whole title if
        // shorter; an 80-character title compares 60, a 30-character one compares all 30.
        assertTrue(caption, caption.startsWith(title.substring(0, Math.min(title.length(), 60))));
        assertNotNull(((ImageView) view.findViewById(R.id.widget_image)).getDrawable());
        // The widget's thumbnail is fetched to ldpiDir as titleVar.jpg.
        assertTrue(new File(ArtAppUtils.ldpiDir, titleVar + ".jpg").length() > 0);
    }
}
