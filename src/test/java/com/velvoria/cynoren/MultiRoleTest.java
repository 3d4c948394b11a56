package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.cynoren.util.ArtAppUtils;
import app.dispatch.TaggedHolder;
import store.Artist;
import store.ArtworkInfo;

/** The multi-role classes' app jobs: the dashboard's drawer, the living-artist quick actions, the sketch pen and result. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() throws Exception {
        AppHost.prepareDevice();
    }

    private static main_dashboard openDashboard() {
        AppHost.launch();
        return (main_dashboard) AppHost.start(AppHost.nextStarted());
    }

    /** Opens the drawer, picks the item through the NavigationView's menu and returns what it started. */
    private static Intent pick(main_dashboard dashboard, int itemId) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        AppHost.settle(1000);
        drawFrame(dashboard);
        assertFalse("drawer closed after " + dashboard.getResources().getResourceEntryName(itemId), drawer.isDrawerOpen(GravityCompat.START));
        return AppHost.nextStarted();
    }

    @Test
    public void drawerItemsOpenTheScreensTheyName() {
        main_dashboard dashboard = openDashboard();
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
            Intent started = pick(dashboard, (Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            assertEquals(screen[2], started.getStringExtra("feature"));
        }
    }

    @Test
    public void findGameAndSketchLoadTheirBanners() {
        main_dashboard dashboard = openDashboard();
        main_find_game game = (main_find_game) AppHost.start(pick(dashboard, R.id.menu_game_find_artworks));
        assertTrue("the find game's banner loads", game.adView.isLoading());
        main_sketch sketch = (main_sketch) AppHost.start(pick(dashboard, R.id.btnSlidingMenuDashSketch));
        assertTrue("the sketch screen's banner loads", sketch.adView.isLoading());
    }

    @Test
    public void drawerSearchCollectionsQuizRateShareAndPremium() {
        main_dashboard dashboard = openDashboard();

        assertNull(pick(dashboard, R.id.btnSlidingMenuDashSearch));
        assertTrue("the action bar's search view opens", dashboard.optionsMenu.findItem(R.id.search).isActionViewExpanded());

        assertNull(pick(dashboard, R.id.btnSlidingMenuDashCollection));
        AlertDialog collections = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(collections.isShowing());
        assertEquals(dashboard.getString(R.string.collections), shadowOf(collections).getTitle().toString());

        ArrayList<String> shownQuiz = dashboard.featuredIds;
        assertNull(pick(dashboard, R.id.menu_game_quiz));
        assertNotSame("a new quiz", shownQuiz, dashboard.featuredIds);
        assertEquals("1/" + dashboard.featuredCount + "  " + dashboard.featuredTitles.get(0),
                ((TextView) dashboard.findViewById(R.id.txtQuiz)).getText().toString());

        Intent rate = pick(dashboard, R.id.btnSlidingMenuDashRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        String storePage = rate.getDataString();
        assertTrue(storePage, storePage.startsWith(STORE_PAGE) && storePage.length() > STORE_PAGE.length());

        Intent chooser = pick(dashboard, R.id.btnSlidingMenuDashShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(dashboard.getString(R.string.share_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        String message = dashboard.getString(R.string.msg_share_app) + " - " + storePage;
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(message, share.getStringExtra("sms_body"));
        assertEquals(dashboard.getString(R.string.subject_share_app), share.getStringExtra(Intent.EXTRA_SUBJECT));

        main_dashboard.billingClient = null; // a client an earlier test left in this JVM
        assertNull(pick(dashboard, R.id.btnSlidingMenuDashPremium));
        assertNotNull("the purchase opens a billing connection", main_dashboard.billingClient);
        assertTrue("no purchase, no premium", ArtAppUtils.isFinalKeyAbsent());
    }

    /** Taps the living artist's image and picks the quick action with that label from the popup. */
    private static void quickAction(main_dashboard dashboard, int label) {
        dashboard.findViewById(R.id.imgFeaturedLivingArtist).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(dashboard.getString(label))) {
                rows.getChildAt(i).performClick();
                AppHost.settle(1000);
                assertFalse(popup.isShowing());
                return;
            }
        }
        fail("no quick action " + dashboard.getString(label));
    }

    @Test
    public void livingArtistQuickActionsZoomDescribeContactAndShowTheArtist() {
        main_dashboard dashboard = openDashboard();
        Artist artist = dashboard.artistItem.artist;
        ArtworkInfo artwork = dashboard.artistItem.artwork;

        quickAction(dashboard, R.string.zoom);
        DialogFragment zoom = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("Dashboard");
        assertTrue(zoom.getDialog().isShowing());
        assertTrue(new File(ArtAppUtils.artistsDir, artist.id + "/" + artwork.imageName + ".jpg").exists());
        assertNotNull(((ImageView) zoom.getDialog().findViewById(R.id.imgFeatured)).getDrawable());
        zoom.dismiss();
        assertNotNull("the dashboard keeps its living-artist section", dashboard.findViewById(R.id.imgFeaturedLivingArtist));

        quickAction(dashboard, R.string.description);
        Dialog description = ShadowDialog.getLatestDialog();
        assertTrue(description.isShowing());
        String text = dashboard.descriptionText.getText().toString();
        assertTrue(text, text.startsWith("Artist :" + artist.name) && text.contains("Title: " + artwork.title));
        description.findViewById(R.id.btnCancel).performClick();
        assertFalse(description.isShowing());

        quickAction(dashboard, R.string.contact_artist);
        Intent contact = AppHost.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        String known = artwork.date.equals("") || artwork.date.equals("?") ? "" : ", " + artwork.date;
        assertEquals(dashboard.getString(R.string.app_name) + " - " + artwork.title + known, contact.getStringExtra(Intent.EXTRA_SUBJECT));

        quickAction(dashboard, R.string.artist_info);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dashboard.getString(R.string.artist_info), shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().startsWith(artist.name));
    }

    /** Dashboard -> drawer -> sketch; taps the first artwork of the sketch screen's gallery and lets it load. */
    private static main_sketch sketchWithGalleryImage() {
        main_dashboard dashboard = openDashboard();
        main_sketch sketch = (main_sketch) AppHost.start(pick(dashboard, R.id.btnSlidingMenuDashSketch));
        Gallery gallery = sketch.findViewById(R.id.galleryDataFeaturedSearch);
        assertTrue(gallery.getCount() > 0);
        gallery.performItemClick(gallery.getChildAt(0), 0, gallery.getItemIdAtPosition(0));
        AppHost.settle(3000);
        return sketch;
    }

    /** Taps the draw button: the drawing dialog over the picked image. */
    private static Dialog openDrawing(main_sketch sketch) {
        sketch.fabDraw.performClick();
        AppHost.settle(500);
        return ((DialogFragment) sketch.getSupportFragmentManager().findFragmentByTag("SketchArtist")).getDialog();
    }

    @Test
    public void sketchKeepsTheLoadedImageFileAndBitmapForTheDrawing() {
        main_sketch sketch = sketchWithGalleryImage();
        TaggedHolder result = sketch.sketchResult;
        assertEquals(11, result.kind);
        assertTrue(new File((String) result.first).exists());
        assertEquals("file://" + result.first, sketch.imageUri);
        assertTrue(new File(sketch.imagePath).exists());
        Dialog drawing = openDrawing(sketch);
        ImageView image = drawing.findViewById(R.id.imgFeatured);
        assertSame(result.second, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void sketchPenColourAndSizeReachTheDrawing() {
        Dialog drawing = openDrawing(sketchWithGalleryImage());
        drawing.findViewById(R.id.btnDraw).performClick();
        DrawingView drawingView = drawing.findViewById(R.id.layoutDrawing);
        drawing.findViewById(R.id.fabDrawingColor).performClick();
        AppHost.settle(500);
        AlertDialog pen = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pen.isShowing());
        ColorSeekBar colour = pen.findViewById(R.id.colorSlider);
        DiscreteSeekBar size = pen.findViewById(R.id.dsbPenSize);
        int colourBefore = drawingView.penColor;
        float sizeBefore = drawingView.penSize;
        touch(colour, 0.3f);
        touch(size, 0.6f);
        assertNotEquals(colourBefore, drawingView.penColor);
        assertEquals(colour.getColor(), drawingView.penColor);
        assertNotEquals(sizeBefore, drawingView.penSize, 0f);
        assertEquals(size.getProgress(), drawingView.penSize, 0f);
    }

    /** Draws the window once, as the display's next frame does: running animations (the drawer's slide) step on. */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.settle(100);
    }

    /** A finger put down on the bar and lifted at fraction of its width. */
    private static void touch(View bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * fraction;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
