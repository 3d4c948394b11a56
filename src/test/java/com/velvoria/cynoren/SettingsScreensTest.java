/*
 * Robolectric tests drive the app through AppHost: a launch, then the intent it started, then
 * activities started from the dashboard's drawer. The AnalyticsCollection shadow replaces two
 * FirebaseAnalytics methods so that they only record into static fields, and the tests read those
 * fields. setUp resets enabled to null, while each test clears events itself just before the step
 * it checks. The widget test makes a widget through the shadow AppWidgetManager, starts its
 * configure screen as the home screen would, and checks the per-widget preference keys and the
 * returned result.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.widget.appWidget;
import com.velvoria.cynoren.widget.preferences_widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The settings screens: the statistics switch and what the screens send, and the widget's configure screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Default shared preferences of the Robolectric application, read after AppHost.prepareDevice
     * so each test sees its device state.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.prepareDevice();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Null differs from both TRUE and FALSE, so the switch assertions pass only if this test's
        // taps called the setter.
        AnalyticsCollection.enabled = null;
    }

    /** Picks the drawer item and returns the intent it started for type, passing over earlier ones. */
    private static Intent picked(main_dashboard dashboard, int item, Class<?> type) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Drawer picks can be preceded by other started intents, so intents are taken in order
        // until the one whose component class name equals type's name.
        Intent next = AppHost.nextStarted();
        while (!type.getName().equals(next.getComponent().getClassName())) {
            next = AppHost.nextStarted();
        }
        return next;
    }

    @Test
    @Config(shadows = AnalyticsCollection.class, instrumentedPackages = "com.google.firebase.analytics")
    public void statisticsSwitchTurnsAnalyticsCollectionOffAndOn() {
        AppHost.launch();
        main_dashboard dashboard = (main_dashboard) AppHost.start(AppHost.nextStarted());
        main_sketch sketch = (main_sketch) AppHost.start(picked(dashboard, R.id.btnSlidingMenuDashSketch, main_sketch.class));
        // the switch still reaches the screen after a collection: the screen holds its listener
        System.gc();
        // The settings item starts the preferences screen for result, and the test starts that
        // recorded intent itself through AppHost.start.
        shadowOf(sketch).clickMenuItem(R.id.action_settings);
        preferences settings = (preferences) AppHost.start(shadowOf(sketch).getNextStartedActivityForResult().intent);

        AppHost.tap(settings, "sendStats");
        // The read defaults to true, so a missing key fails too: the first tap must store false.
        assertFalse(prefs.getBoolean("sendStats", true));
        assertEquals(Boolean.FALSE, AnalyticsCollection.enabled);
        // A second tap turns the switch back on, and collection follows it.
        AppHost.tap(settings, "sendStats");
        assertEquals(Boolean.TRUE, AnalyticsCollection.enabled);
    }

    @Test
    @Config(shadows = AnalyticsCollection.class, instrumentedPackages = "com.google.firebase.analytics")
    public void screensSendNoScreenViewWhenTheyStop() throws Exception {
        AppHost.launch();
        main_dashboard dashboard = (main_dashboard) AppHost.start(AppHost.nextStarted());
        // Each row pairs a drawer item id with the activity class that item should start.
        Object[][] screens = {{R.id.menu_game_find_artworks, main_find_game.class},
                {R.id.btnSlidingMenuDashGallery, main_pager.class}, {R.id.btnSlidingMenuDashSlideshow, main_slideshow.class}};
        for (Object[] screen : screens) {
            Intent next = picked(dashboard, (Integer) screen[0], (Class<?>) screen[1]);
            // setup() runs create, start and resume, and the kept controller lets the test pause
            // and stop the same instance.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(((Class<?>) screen[1]).asSubclass(Activity.class), next).setup();
            // Work posted after resume runs during the settle, so its events are cleared first and
            // only those sent while pausing and stopping are checked.
            AppHost.settle(3000);
            AnalyticsCollection.events.clear();
            controller.pause().stop();
            // The failure message is the screen's class name, which shows which of the three
            // screens logged a view.
            assertFalse(next.getComponent().getClassName(), AnalyticsCollection.events.contains(FirebaseAnalytics.Event.SCREEN_VIEW));
        }
    }

    @Test
    public void widgetConfigureScreenSavesTheChosenSettingsForItsWidget() {
        AppHost.launch();
        Context app = RuntimeEnvironment.getApplication();
        // createWidget registers a widget for appWidget with that layout and returns its new id.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(appWidget.class, R.layout.layout_widget);
        // as the home screen starts the configure activity its widget provider names
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, preferences_widget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        preferences_widget screen = (preferences_widget) AppHost.start(configure);

        // Tapping the time preference opens a list dialog; clicking position 2 picks the third
        // entry, which the first assertion below expects to be stored as "180".
        AppHost.tap(screen, "widget_time");
        AlertDialog times = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = times.getListView();
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, rows.getItemIdAtPosition(2));
        // the pick closes the list through a dismiss posted to its window, which the host does not run
        times.dismiss();
        AppHost.settle(300);
        // The back press lets the screen save and finish, and the settle runs what it posts.
        AppHost.tap(screen, "bookmarksOnly");
        screen.onBackPressed();
        AppHost.settle(500);

        // Keys embed the widget id, so each widget keeps its own settings: id 5 would give
        // "widget_5_time".
        assertEquals("180", prefs.getString("widget_" + id + "_time", ""));
        assertTrue(prefs.getBoolean("widget_" + id + "_bookmarksOnly", false));
        // With a default of true, this passes only if the screen wrote false for the untouched
        // wallpaper setting.
        assertFalse(prefs.getBoolean("widget_" + id + "_setWallPaper", true));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent has to carry the same widget id; -1 is only the read default.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
    }

    /** Records what the app turns FirebaseAnalytics collection to, and the events it logs. */
    @Implements(FirebaseAnalytics.class)
    public static class AnalyticsCollection {
        /**
         * Stays null until the app calls setAnalyticsCollectionEnabled.
         */
        static Boolean enabled;
        /**
         * Static and shared by all tests in the class; it is not cleared in setUp.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only the event name is kept; the params bundle is dropped.
            events.add(name);
        }

        @Implementation
        protected void setAnalyticsCollectionEnabled(boolean on) {
            enabled = on;
        }
    }
}
