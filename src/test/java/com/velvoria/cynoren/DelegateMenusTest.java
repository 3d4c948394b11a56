/*
 * Robolectric tests that drive the app's popup menus from the dashboard and check what each row
 * changes. setUp prepares the device, launches, and starts the dashboard activity from the next
 * queued intent. Each test then reaches a screen through a drawer item or a dashboard button and
 * clicks popup rows by position through pick. The results are read from activity and fragment
 * fields, SharedPreferences, started intents, toasts and files under ArtAppUtils.mdpiDir. Row
 * indices are positional, so reordering a menu changes which assertion each pick meets.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.cynoren.util.ArtAppUtils;
import app.ui.DetailFragment;
import app.ui.MainOverviewFragment;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.view.DrawingView;

/** The popup menus handled by TaskHolder and TypedDelegate, and TaskHolder's slider and sketch image listener. */
@RunWith(RobolectricTestRunner.class)
public class DelegateMenusTest {

    /**
     * The dashboard activity started in setUp; every test begins from it.
     */
    private main_dashboard dashboard;

    @Before
    public void setUp() throws Exception {
        // The order matters: the device is prepared before launch, and the cast assumes the first
        // started activity is main_dashboard, otherwise setUp fails with a ClassCastException.
        AppHost.prepareDevice();
        AppHost.launch();
        dashboard = (main_dashboard) AppHost.start(AppHost.nextStarted());
    }

    /** Clicks the popup row at index (the open popup's rows) and lets its work run; returns its label. */
    private static String pick(int index) {
        // The window is read before the click so the same instance can be checked as closed
        // afterwards; a preceding click must already have shown a popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup open", window.isShowing());
        // index counts children of the row list, and each row must be a TextView or the cast
        // fails.
        TextView row = (TextView) popupRows().getChildAt(index);
        // The label is captured before the click because the click closes the popup.
        String label = row.getText().toString();
        row.performClick();
        // Queued work from the row's handler runs here before the window is checked as closed.
        AppHost.settle(2000);
        assertFalse("popup closed", window.isShowing());
        return label;
    }

    /** The row list of the latest popup. */
    private static LinearLayout popupRows() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Assumes the popup content is a ScrollView whose first child is the LinearLayout holding
        // the rows.
        return (LinearLayout) ((ScrollView) window.getContentView()).getChildAt(0);
    }

    private static int rows() {
        // Used to pin each menu's size, so an added or removed row fails the count before any
        // index is used.
        return popupRows().getChildCount();
    }

    /** Opens a drawer item of the dashboard as the user taps it. */
    private Activity openFromDrawer(int itemId) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when no handler takes the item, so a missing
        // drawer entry fails here rather than at the start of the next activity.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        return AppHost.start(AppHost.nextStarted());
    }

    /** The drawing dialog's view. */
    private static View studio(Activity activity) {
        // Returns the decor view of the first DialogFragment whose dialog exists, so findViewById
        // can reach the drawing layout; fragments with a null dialog are skipped.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no drawing dialog");
    }

    @Test
    public void galleryFeatureMenuAndArtistSubmenu() {
        // an artwork viewed from the dashboard's featured card, for the history choice below
        String viewed = dashboard.featuredIds.get(dashboard.featuredIndex);
        // Opening the featured artwork records it as viewed, and the history row (8) later expects
        // a query for exactly this id.
        dashboard.findViewById(R.id.imgQuiz).performClick();
        AppHost.start(AppHost.nextStarted());
        Activity pager = openFromDrawer(R.id.btnSlidingMenuDashGallery);
        MainOverviewFragment gallery = AppHost.fragment(pager, MainOverviewFragment.class);
        View fab = gallery.getView().findViewById(R.id.fabMenuGallery);
        String[] features = {"realtime", "popular_artworks", "most_downloaded", "promoted_by_user"};
        // The first four rows each pick a feature: both last_activity and feature_refresh get its
        // name, and the query becomes a title_var IN list; the menu has 13 rows on every opening.
        for (int i = 0; i < 4; i++) {
            fab.performClick();
            assertEquals(13, rows());
            pick(i);
            assertEquals(features[i], gallery.prefs.getString("last_activity", ""));
            assertEquals(features[i], gallery.prefs.getString("feature_refresh", ""));
            assertTrue(gallery.lastQuery, gallery.lastQuery.startsWith("title_var in ("));
        }
        // Row 4 toggles the search bar, so the first pick shows it and the second hides it; the
        // two picks must stay paired.
        View searchBar = gallery.searchHandleLayout;
        fab.performClick();
        pick(4);
        assertEquals(View.VISIBLE, searchBar.getVisibility());
        fab.performClick();
        pick(4);
        assertEquals(View.GONE, searchBar.getVisibility());

        fab.performClick();
        pick(6);
        // Row 6 starts the slideshow with feature "slide" and a '#'-joined title list that begins
        // with the gallery's first title.
        Intent slides = AppHost.nextStarted();
        assertEquals(main_slideshow.class.getName(), slides.getComponent().getClassName());
        assertEquals("slide", slides.getStringExtra("feature"));
        assertTrue(slides.getStringExtra("array_title_var").startsWith(gallery.titleVarList[0] + "#"));

        fab.performClick();
        // Row 9 filters to bookmarked artworks only.
        pick(9);
        assertEquals("bookmarked=1", gallery.lastQuery);

        fab.performClick();
        // Row 8 queries the single artwork opened at the start of the test.
        pick(8);
        assertEquals("title_var='" + viewed + "'", gallery.lastQuery);

        // Seeding data_suggestion with one title and its '#' separator gives row 7 a suggestion to
        // build its IN list from.
        gallery.prefs.edit().putString("data_suggestion", gallery.titleVarList[0] + "#").commit();
        fab.performClick();
        pick(7);
        assertTrue(gallery.lastQuery, gallery.lastQuery.startsWith("title_var in ('"));

        // The offline jpeg is deleted first, so the download from row 10 is proven by the file
        // reappearing.
        File offline = new File(ArtAppUtils.mdpiDir, gallery.artistVarList[0] + "/" + gallery.titleVarList[0] + ".jpg");
        offline.delete();
        fab.performClick();
        pick(10);
        assertTrue(offline.exists());
        fab.performClick();
        // The flag is set after the popup opens but before the click, and the row is clicked
        // without pick so the wait toast can be read before the settle.
        gallery.downloadInProgress = true;
        popupRows().getChildAt(10).performClick();
        assertEquals(gallery.getString(R.string.wait_fetching), AppHost.toastText());
        AppHost.settle(2000);

        fab.performClick();
        // Row 11 shows a dialog, which is dismissed so the next popup starts clean.
        pick(11);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // artist submenu: lists, random artworks, random artist
        int[] listDialogs = {2, 3, 4};
        for (int i = 0; i < 3; i++) {
            fab.performClick();
            pick(5);
            assertEquals(5, rows());
            pick(i);
            assertTrue("dialog " + listDialogs[i], ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        fab.performClick();
        pick(5);
        pick(3);
        // Submenu row 3 (random artworks) leaves lastQuery null, while row 4 (random artist)
        // queries by artist_var.
        assertEquals(null, gallery.lastQuery);
        fab.performClick();
        pick(5);
        pick(4);
        assertTrue(gallery.lastQuery, gallery.lastQuery.startsWith("artist_var="));

        fab.performClick();
        // Row 12 returns to the dashboard and finishes the pager activity.
        pick(12);
        assertEquals(main_dashboard.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void gridWidthResetSavesTheWidthTheGridTakes() {
        MainOverviewFragment gallery = AppHost.fragment(openFromDrawer(R.id.btnSlidingMenuDashGallery), MainOverviewFragment.class);
        // The neutral button of the width dialog is the reset; the saved imgWidth must equal the
        // width the grid actually uses, both right after the reset and after searchQuery("")
        // rebuilds the grid.
        MainOverviewFragment.createDialog(gallery, 5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHost.settle(300);
        assertEquals(gallery.currentColumnWidth, gallery.prefs.getInt("imgWidth", -1));
        gallery.searchQuery("");
        AppHost.settle(2000);
        assertEquals(gallery.currentColumnWidth, gallery.prefs.getInt("imgWidth", -1));
    }

    @Test
    public void dashboardQuickSearchFillsTheSearchAndShowsResults() {
        View button = dashboard.findViewById(R.id.btnSettingsSearch);
        button.performClick();
        // The quick-search popup has 16 rows; a topic row copies its label into both the edit text
        // and searchQuery, and results must be non-empty.
        assertEquals(16, rows());
        String label = pick(9);
        assertEquals(label, dashboard.searchEditText.getText().toString());
        assertEquals(label, dashboard.searchQuery);
        assertTrue(dashboard.featuredSearchGallery.getAdapter().getCount() > 0);

        button.performClick();
        // Row 0 clears the search text but still leaves results showing.
        pick(0);
        assertEquals("", dashboard.searchEditText.getText().toString());
        assertTrue(dashboard.featuredSearchGallery.getAdapter().getCount() > 0);

        // With history disabled, row 1 (recent artworks) leaves the text empty and shows a toast
        // asking the user to enable it in settings.
        dashboard.sharedPrefs.edit().putBoolean("enableHistory", false).commit();
        button.performClick();
        pick(1);
        assertEquals("", dashboard.searchEditText.getText().toString());
        assertEquals(dashboard.getString(R.string.enable_recent_artworks_in_settings), AppHost.toastText());
    }

    @Test
    public void transparencySliderSetsTheDrawingBackgroundAlpha() {
        // detail tab: featured artworks' "see all"
        dashboard.findViewById(R.id.btnFeaturedArtworksMore).performClick();
        // The featured "see all" button opens the pager on the detail tab, where btnZoom opens the
        // drawing dialog.
        Activity pager = AppHost.start(AppHost.nextStarted());
        DetailFragment detail = AppHost.fragment(pager, DetailFragment.class);
        detail.getView().findViewById(R.id.btnZoom).performClick();
        AppHost.settle(1000);
        assertSliderSetsAlpha(pager);

        // sketch screen: pick an artwork, then draw
        main_sketch sketch = (main_sketch) openFromDrawer(R.id.btnSlidingMenuDashSketch);
        // The sketch screen needs search results before an item click can load an artwork to draw
        // on.
        searchSketch(sketch);
        sketch.galleryView.performItemClick(null, 0, 0);
        AppHost.settle(3000);
        // fabDraw opens the same drawing dialog that the detail tab uses.
        sketch.fabDraw.performClick();
        AppHost.settle(1000);
        assertSliderSetsAlpha(sketch);
    }

    private static void assertSliderSetsAlpha(Activity activity) {
        // The color button opens an AlertDialog whose transparency slider sets the drawing's
        // background alpha.
        View root = studio(activity);
        DrawingView drawing = root.findViewById(R.id.layoutDrawing);
        root.findViewById(R.id.fabDrawingColor).performClick();
        View slider = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((DiscreteSeekBar) slider.findViewById(R.id.dsbBgTransparency)).setProgress(20);
        // Progress is read as a percentage: 20 gives alpha round(255 × 0.2) = 51, and the RGB part
        // stays white.
        assertEquals(Math.round(255 * 0.2f), Color.alpha(drawing.backgroundColor));
        assertEquals(0xFFFFFF, drawing.backgroundColor & 0xFFFFFF);
        ((DiscreteSeekBar) slider.findViewById(R.id.dsbBgTransparency)).setProgress(90);
        assertEquals(Math.round(255 * 0.9f), Color.alpha(drawing.backgroundColor));
    }

    private static void searchSketch(main_sketch sketch) {
        // The "portrait" search must fill listA, because callers take index 0 from it.
        sketch.searchEditText.setText("portrait");
        sketch.findViewById(R.id.btnSubmitImgSearch).performClick();
        AppHost.settle(3000);
        assertTrue(sketch.listA.size() > 0);
    }

    @Test
    public void sketchImageLoadKeepsTheBitmapPathAndJpeg() {
        main_sketch sketch = (main_sketch) openFromDrawer(R.id.btnSlidingMenuDashSketch);
        searchSketch(sketch);
        // listA and listB are parallel lists of titles and artists, and the cached jpeg lives at
        // mdpiDir/artist/title.jpg, which must be absent before the click.
        String title = (String) sketch.listA.get(0);
        String artist = (String) sketch.listB.get(0);
        File jpeg = new File(ArtAppUtils.mdpiDir, artist + "/" + title + ".jpg");
        assertFalse(jpeg.exists());
        sketch.galleryView.performItemClick(null, 0, 0);
        AppHost.settle(3000);

        assertTrue(jpeg.exists());
        assertEquals(BitmapFactory.decodeFile(jpeg.getPath()).getWidth(), ((Bitmap) sketch.sketchResult.second).getWidth());
        assertEquals(jpeg.getAbsolutePath(), sketch.imagePath);
        assertTrue(new File((String) sketch.sketchResult.first).exists());
        assertEquals("file://" + sketch.sketchResult.first, sketch.imageUri);
        assertEquals(View.VISIBLE, sketch.fabShare.getVisibility());
        // the drawing dialog shows the kept bitmap
        sketch.fabDraw.performClick();
        AppHost.settle(1000);
        ImageView shown = studio(sketch).findViewById(R.id.imgFeatured);
        // Reference equality shows the dialog displays the very Bitmap that was kept, not another
        // one.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap() == sketch.sketchResult.second);
    }

    @Test
    public void detailMoreMenuStartsEachIntentAndRedownloads() throws Exception {
        dashboard.findViewById(R.id.btnFeaturedArtworksMore).performClick();
        Activity pager = AppHost.start(AppHost.nextStarted());
        DetailFragment detail = AppHost.fragment(pager, DetailFragment.class);
        View more = detail.getView().findViewById(R.id.btnInfoMore);
        // sharePath feeds the web-search queries below, so it must be set before the menu is used.
        assertNotNull(detail.sharePath);

        more.performClick();
        // The more-menu has six rows; row 0 views the image through a content URI that ends in the
        // image file's name and grants read permission.
        assertEquals(6, rows());
        pick(0);
        Intent folder = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals("image/*", folder.getType());
        assertTrue(folder.getData().toString().startsWith("content://com.velvoria.cynoren.provider/"));
        assertTrue(folder.getData().getLastPathSegment().equals(new File(detail.imagePath).getName()));
        assertTrue((folder.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        more.performClick();
        // The artist search uses sharePath alone, while the artwork search appends shareText after
        // a space.
        pick(1);
        Intent artistWeb = AppHost.nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, artistWeb.getAction());
        assertEquals(detail.sharePath, artistWeb.getStringExtra("query"));

        more.performClick();
        pick(2);
        Intent artworkWeb = AppHost.nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, artworkWeb.getAction());
        assertEquals(detail.sharePath + " " + detail.shareText, artworkWeb.getStringExtra("query"));

        more.performClick();
        // Row 3 opens a video search URL whose search_query parameter carries the same combined
        // text.
        pick(3);
        Intent video = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(detail.sharePath + " " + detail.shareText, video.getData().getQueryParameter("search_query"));
        assertEquals("www.youtube.com", video.getData().getHost());

        more.performClick();
        pick(4);
        // Row 4 wraps a message/rfc822 email in a chooser, and the body contains shareText
        // followed by currentData in parentheses.
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent report = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", report.getType());
        assertEquals("reports@mail.example", report.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains(detail.shareText + " (" + detail.currentData + ")"));

        // The cached jpeg is overwritten with one byte so that row 5's redownload is shown by a
        // longer file that decodes again.
        File jpeg = new File(ArtAppUtils.mdpiDir, detail.cachedPath + "/" + detail.currentData + ".jpg");
        assertTrue(jpeg.exists());
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            out.write(1);
        }
        more.performClick();
        pick(5);
        AppHost.settle(3000);
        assertTrue(jpeg.length() > 1);
        assertNotNull(BitmapFactory.decodeFile(jpeg.getPath()));
    }
}
