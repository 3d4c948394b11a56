/*
 * Checks what the dashboard's navigation drawer opens and how the sketch screen's pen settings
 * reach the drawing. pick opens the drawer, fires an item through the NavigationView menu and
 * draws a frame so the close animation can run. It then asserts that the drawer closed and returns
 * the next started intent, which is null when the item starts nothing. The sketch tests go from
 * the dashboard through the drawer to the sketch screen, load the first gallery image and open the
 * SketchArtist drawing dialog. Its colour and size bars are then driven with synthetic touches.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_frequency;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.view.DrawingView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cynoren.util.ArtAppUtils;

/** The multi-role classes' app jobs: the dashboard's drawer and the sketch pen. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleTest {
    /**
     * Prefix of the store page that the rate intent must open; the share message reuses the full
     * page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any launch.
        AppHost.prepareDevice();
    }

    private static main_dashboard openDashboard() {
        AppHost.launch();
        // The launch's first started intent is started and cast to the dashboard.
        return (main_dashboard) AppHost.start(AppHost.nextStarted());
    }

    /** Opens the drawer, picks the item through the NavigationView's menu and returns what it started. */
    private static Intent pick(main_dashboard dashboard, int itemId) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Opens without animation so the drawer is open at once for the assertion.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // performIdentifierAction returns true only if the item was handled.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        AppHost.settle(1000);
        // The drawer's close animation only moves on when the window draws, so a frame is drawn
        // before its state is checked.
        drawFrame(dashboard);
        // The failure message names the item by its resource entry name.
        assertFalse("drawer closed after " + dashboard.getResources().getResourceEntryName(itemId), drawer.isDrawerOpen(GravityCompat.START));
        // Null when the item started no activity, as for search, collections, quiz and premium.
        return AppHost.nextStarted();
    }

    @Test
    public void drawerItemsOpenTheScreensTheyName() {
        main_dashboard dashboard = openDashboard();
        // Each row holds the drawer item, the screen class its intent must name and the feature
        // extra expected; null means the intent has no feature extra, since getStringExtra returns
        // null for a missing key.
        Object[][] screens = {
                {R.id.btnSlidingMenuDashFeatured, main_frequency.class, null},
                {R.id.btnSlidingMenuDashGallery, main_pager.class, null},
                {R.id.btnSlidingMenuDashSketch, main_sketch.class, null},
                {R.id.btnSlidingMenuDashSlideshow, main_slideshow.class, null},
                {R.id.menu_game_find_artworks, main_find_game.class, null},
                {R.id.btnSlidingMenuDashSpotlight, main_pager.class, "dashboard_art_promoted"},
                {R.id.btnSlidingMenuDashSuggested, main_pager.class, "dashboard_art_suggestion"},
                {R.id.btnSlidingMenuDashDownloaded, main_pager.class, "dashboard_offline"},
                {R.id.btnSlidingMenuDashStats, main_pager.class, "dashboard_art_stats"}};
        for (Object[] screen : screens) {
            // The same dashboard serves every row, which works because pick leaves the drawer
            // closed each time.
            Intent started = pick(dashboard, (Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            assertEquals(screen[2], started.getStringExtra("feature"));
        }
    }

    @Test
    public void findGameAndSketchLoadTheirBanners() {
        main_dashboard dashboard = openDashboard();
        main_find_game game = (main_find_game) AppHost.start(pick(dashboard, R.id.menu_game_find_artworks));
        // The banner has to be loading right after the screen starts.
        assertTrue("the find game's banner loads", game.adView.isLoading());
        main_sketch sketch = (main_sketch) AppHost.start(pick(dashboard, R.id.btnSlidingMenuDashSketch));
        assertTrue("the sketch screen's banner loads", sketch.adView.isLoading());
    }

    @Test
    public void drawerSearchCollectionsQuizRateShareAndPremium() {
        main_dashboard dashboard = openDashboard();

        assertNull(pick(dashboard, R.id.btnSlidingMenuDashSearch));
        // Search starts nothing; it expands the action bar's search view instead.
        assertTrue("the action bar's search view opens", dashboard.optionsMenu.findItem(R.id.search).isActionViewExpanded());

        assertNull(pick(dashboard, R.id.btnSlidingMenuDashCollection));
        AlertDialog collections = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(collections.isShowing());
        // Collections opens a dialog titled with the collections string.
        assertEquals(dashboard.getString(R.string.collections), shadowOf(collections).getTitle().toString());

        TextView quiz = dashboard.findViewById(R.id.txtQuiz);
        dashboard.findViewById(R.id.btnQuizNext).performClick();
        // The next button moves the quiz to card 2, shown as "2/…".
        assertTrue(quiz.getText().toString().startsWith("2/"));
        assertNull(pick(dashboard, R.id.menu_game_quiz));
        // The quiz item restarts on card 1: "1/", the featured count, two spaces, then the first
        // featured title.
        assertEquals("a new quiz, on its first card", "1/" + dashboard.featuredCount + "  " + dashboard.featuredTitles.get(0),
                quiz.getText().toString());

        Intent rate = pick(dashboard, R.id.btnSlidingMenuDashRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        String storePage = rate.getDataString();
        // The page must go beyond the prefix, so it carries an app id.
        assertTrue(storePage, storePage.startsWith(STORE_PAGE) && storePage.length() > STORE_PAGE.length());

        Intent chooser = pick(dashboard, R.id.btnSlidingMenuDashShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(dashboard.getString(R.string.share_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        // The same message goes into both EXTRA_TEXT and sms_body: the share-app string, " - ",
        // then the store page.
        String message = dashboard.getString(R.string.msg_share_app) + " - " + storePage;
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(message, share.getStringExtra("sms_body"));
        assertEquals(dashboard.getString(R.string.subject_share_app), share.getStringExtra(Intent.EXTRA_SUBJECT));

        // the device's Play store, whose billing service the purchase binds
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // Registers the billing service and its bind action, so the purchase's bind intent
        // resolves on the device.
        shadowOf(dashboard.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        main_dashboard.billingClient = null; // a client an earlier test left in this JVM
        assertNull(pick(dashboard, R.id.btnSlidingMenuDashPremium));
        // The premium item binds the billing service rather than starting an activity.
        Intent billing = shadowOf(dashboard.getApplication()).getNextStartedService();
        assertEquals("com.android.vending.billing.InAppBillingService.BIND", billing.getAction());
        assertEquals("com.android.vending", billing.getPackage());
        // With no purchase made the final key must stay absent.
        assertTrue("no purchase, no premium", ArtAppUtils.isFinalKeyAbsent());
    }

    /** Dashboard -> drawer -> sketch; taps the first artwork of the sketch screen's gallery and lets it load. */
    private static main_sketch sketchWithGalleryImage() {
        main_dashboard dashboard = openDashboard();
        main_sketch sketch = (main_sketch) AppHost.start(pick(dashboard, R.id.btnSlidingMenuDashSketch));
        Gallery gallery = sketch.findViewById(R.id.galleryDataFeaturedSearch);
        // The sketch gallery must have artworks to pick.
        assertTrue(gallery.getCount() > 0);
        // Clicks the first child, using the adapter's id for position 0.
        gallery.performItemClick(gallery.getChildAt(0), 0, gallery.getItemIdAtPosition(0));
        // Waits for the picked artwork's image to load into the sketch screen.
        AppHost.settle(3000);
        return sketch;
    }

    /** Taps the draw button: the drawing dialog over the picked image. */
    private static Dialog openDrawing(main_sketch sketch) {
        sketch.fabDraw.performClick();
        AppHost.settle(500);
        // The drawing dialog is a DialogFragment found by its SketchArtist tag.
        return ((DialogFragment) sketch.getSupportFragmentManager().findFragmentByTag("SketchArtist")).getDialog();
    }

    @Test
    public void sketchPenColourAndSizeReachTheDrawing() {
        Dialog drawing = openDrawing(sketchWithGalleryImage());
        // The draw button is tapped before the pen settings are opened.
        drawing.findViewById(R.id.btnDraw).performClick();
        DrawingView drawingView = drawing.findViewById(R.id.layoutDrawing);
        drawing.findViewById(R.id.fabDrawingColor).performClick();
        AppHost.settle(500);
        // The colour button shows the pen dialog with the colour and size bars.
        AlertDialog pen = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pen.isShowing());
        ColorSeekBar colour = pen.findViewById(R.id.colorSlider);
        DiscreteSeekBar size = pen.findViewById(R.id.dsbPenSize);
        int colourBefore = drawingView.penColor;
        // Values from before the touches, so the test can show that both changed.
        float sizeBefore = drawingView.penSize;
        // Touches at 30% of the colour bar's width and 60% of the size bar's width.
        touch(colour, 0.3f);
        touch(size, 0.6f);
        assertNotEquals(colourBefore, drawingView.penColor);
        // The pen takes the exact colour that the bar reports.
        assertEquals(colour.getColor(), drawingView.penColor);
        assertNotEquals(sizeBefore, drawingView.penSize, 0f);
        // The pen size equals the size bar's progress exactly, delta 0.
        assertEquals(size.getProgress(), drawingView.penSize, 0f);
    }

    /** Draws the window once, as the display's next frame does: running animations (the drawer's slide) step on. */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of the same size, which is what steps running
        // animations; the settle that follows runs what they post.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.settle(100);
    }

    /** A finger put down on the bar and lifted at fraction of its width. */
    private static void touch(View bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // x is the given fraction of the width, for example 0.3 of 400 px gives 120; y is the
        // vertical centre.
        float x = bar.getWidth() * fraction;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the bar sees a tap without a
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
