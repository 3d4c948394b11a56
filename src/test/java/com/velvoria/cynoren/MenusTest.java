/*
 * Checks the app's popup menus by choosing rows by their label and then checking the effect each
 * choice has. Each test reaches a screen through the dashboard: the find game, the slideshow, the
 * pager's gallery tab or the dashboard itself. It opens a menu with a long press or a button and
 * then calls pick. Effects are read back from started intents, from rows counted in the artworks
 * table, from files under the ArtAppUtils folders, from preferences, or from the dialog shown.
 * pick reads the popup shown last, so each pick must directly follow the tap that opened its menu.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_slideshow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.cynoren.util.ArtAppUtils;
import app.database.CynorenDatabase;
import app.image.ImageHelper;
import app.ui.MainOverviewFragment;

/** The popup menus built on PopupMenu: each choice reaches its intent, query, file or dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {


    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any launch.
        AppHost.prepareDevice();
    }

    private static main_dashboard dashboard() {
        AppHost.launch();
        // The launch's first started intent is started and cast to the dashboard.
        return (main_dashboard) AppHost.start(AppHost.nextStarted());
    }

    /** Picks a drawer entry on the dashboard and starts the screen it opens. */
    private static Activity fromDrawer(main_dashboard dash, int itemId) {
        // Empties the started-intent queue so that the intent read after the drawer pick is the
        // one the pick started.
        while (AppHost.nextStarted() != null) {
            // drop what the dashboard started on its own
        }
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Waits so the drawer pick has started its screen before the queue is read.
        AppHost.settle(500);
        return AppHost.start(AppHost.nextStarted());
    }

    /** Taps the row labelled label in the popup shown last. */
    private static void pick(String label) {
        // Robolectric keeps the popup window shown last; a menu opened earlier but not yet picked
        // is not reachable here.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", window);
        // Rows are matched by label rather than by index, so a change in row order does not break
        // the tests.
        View row = find(window.getContentView(), label);
        assertNotNull("popup row " + label, row);
        row.performClick();
        // Gives the chosen action time to finish its fetches, queries and dialogs.
        AppHost.settle(1500);
    }

    private static View find(View view, String label) {
        // Depth-first search: contentEquals compares the characters of any CharSequence, including
        // styled text, and the first exact match wins; null means no view carries the label.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown cell at position, or the view the list's adapter binds there when not laid out. */
    private static View cell(AdapterView<?> list, int position) {
        // getChildAt counts only laid-out children, so the position is shifted by the first
        // visible one; for example, position 5 with first visible 3 reads child 2. A null child
        // falls back to a view the adapter binds freshly, which is not attached to the list.
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(position, null, list);
    }

    private static int count(String where, String... args) {
        // where is pasted into the SQL and args fill its ? marks; count("1") counts every artwork.
        Cursor c = CynorenDatabase.database.rawQuery("SELECT COUNT(*) FROM artworks WHERE " + where, args);
        // COUNT(*) always yields exactly one row, so moveToFirst has a row to read.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void findGameCellMenuReloadsAndRefetchesTheThumbnail() throws Exception {
        main_find_game game = (main_find_game) fromDrawer(dashboard(), R.id.menu_game_find_artworks);
        assertNotNull("the game has its artworks", game.titleVars);
        // The thumbnail path is ldpiDir/titleVar.jpg, where titleVar is that of the first cell.
        File thumb = new File(ArtAppUtils.ldpiDir, game.titleVars[0] + ".jpg");

        // reload fetches the first cell's thumbnail when it is missing
        thumb.delete();
        // Confirms that the reload really starts from a missing file.
        assertFalse(thumb.exists());
        // A long click on the first cell opens its menu.
        cell(game.gridView, 0).performLongClick();
        pick(game.getString(R.string.reload));
        // decodeFile returns null for a missing or undecodable file, so a non-null result proves a
        // real image was written.
        assertNotNull("thumbnail fetched again", BitmapFactory.decodeFile(thumb.getPath()));

        // thumbnail replaces a broken cached copy with the server's image
        Files.write(thumb.toPath(), "stale".getBytes());
        // The file now holds the bytes "stale", which are not an image, so only a fresh download
        // can make it decodable again.
        cell(game.gridView, 0).performLongClick();
        pick(game.getString(R.string.thumbnail));
        // The thumbnail choice reports success with the done string as a toast.
        assertEquals(game.getString(R.string.done), AppHost.toastText());
        assertNotNull("a decodable thumbnail", BitmapFactory.decodeFile(thumb.getPath()));
    }

    @Test
    public void slideshowQuickMenuReloadsTogglesFullscreenAndOpensSettings() {
        main_slideshow slide = (main_slideshow) fromDrawer(dashboard(), R.id.btnSlidingMenuDashSlideshow);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(slide);
        // titleVars stays null until the slides are loaded.
        assertNotNull("slides are loaded", slide.titleVars);
        View legend = slide.findViewById(R.id.textLegend);

        // reload: a new random set of slides, shown from its first slide
        slide.viewPager.setCurrentItem(1);
        // Tapping the legend opens the slideshow's quick menu.
        legend.performClick();
        pick(slide.getString(R.string.reload));
        // The slide count is the screen's artworkCount capped by the number of rows in the table;
        // for example, artworkCount 20 with 12 artworks gives 12 slides.
        assertEquals(Math.min(slide.artworkCount, count("1")), slide.titleVars.length);
        assertEquals(slide.titleVars.length, slide.viewPager.getAdapter().getCount());
        // The pager was moved to slide 1 before the reload, so being back at 0 shows that the
        // reload reset it.
        assertEquals(0, slide.viewPager.getCurrentItem());
        // Each share line starts with the slide's title and a comma.
        assertTrue(slide.infosShare[0].startsWith(slide.titles[0] + ", "));

        legend.performClick();
        pick(slide.getString(R.string.fullscreen));
        // The default is true, so a missing key would also count as fullscreen; false means the
        // choice stored the switch.
        boolean on = prefs.getBoolean("fullscreenDisplayOk", true);
        assertFalse("the default (fullscreen) is turned off", on);
        // Masks the window flags to the fullscreen bit, which must now be cleared.
        assertEquals(0, slide.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        legend.performClick();
        pick(slide.getString(R.string.settings));
        // Settings is started for a result, so it is read from the for-result queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(slide).getNextStartedActivityForResult();
        assertEquals(preferences.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals("the code onActivityResult handles", 0, settings.requestCode);
    }

    @Test
    public void slideshowQuickMenuSetsTheShownSlideAsWallpaper() {
        main_slideshow slide = (main_slideshow) fromDrawer(dashboard(), R.id.btnSlidingMenuDashSlideshow);
        // Stops the slideshow timer so it cannot move the pager away from slide 1.
        slide.stopSlideshow();
        // At least three slides are needed so that slide 1 exists with a slide on each side.
        assertTrue("slides are loaded", slide.titleVars.length > 2);
        // Jumps without smooth scrolling, so slide 1 is current at once.
        slide.viewPager.setCurrentItem(1, false);
        AppHost.settle(1500);
        // Full images are stored as mdpiDir/artistVar/titleVar.jpg.
        File shown = new File(ArtAppUtils.mdpiDir, slide.artistVarsList[1] + "/" + slide.titleVars[1] + ".jpg");
        assertTrue("the shown slide's image is fetched", shown.exists());

        slide.findViewById(R.id.textLegend).performClick();
        pick(slide.getString(R.string.set_wallpaper));
        // Confirms the wallpaper dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        // WallpaperManager runs on DeviceWallpaperManager here, so getBitmap returns exactly the
        // bitmap that the app set.
        Bitmap wallpaper = WallpaperManager.getInstance(slide).getBitmap();
        assertNotNull(wallpaper);
        // sameAs compares size, config and pixels against the shown slide loaded at scale 1.0.
        assertTrue(wallpaper.sameAs(ImageHelper.loadScaledBitmap(shown, 1.0)));
    }

    @Test
    public void findGameQuickSettingsOpenArtistsSlideshowAndGrid() {
        main_find_game game = (main_find_game) fromDrawer(dashboard(), R.id.menu_game_find_artworks);
        // The find game's settings button opens its quick-settings menu.
        View settings = game.findViewById(R.id.btnSettings);

        settings.performClick();
        pick(game.getString(R.string.artists));
        AlertDialog artists = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the artists list opens", artists);
        Cursor all = CynorenDatabase.queryArtists(null, "artist", new String[]{"artist"});
        // The artists dialog lists one row per artist that the query returns.
        assertEquals(all.getCount(), artists.getListView().getCount());
        all.close();
        // Dismissed so it is not mistaken for the grid-size dialog that is read later.
        artists.dismiss();

        settings.performClick();
        pick(game.getString(R.string.slideshow_artworks));
        Intent slides = AppHost.nextStarted();
        assertEquals(main_slideshow.class.getName(), slides.getComponent().getClassName());
        assertEquals("slide", slides.getStringExtra("feature"));
        // The slideshow lists travel as "#"-joined strings, one entry per artwork of the artist.
        String[] artistVars = slides.getStringExtra("array_artist_var").split("#");
        // Every artwork of the game's artist in the table must be sent, and no other.
        assertEquals(count("artist_var=?", game.artistVar), artistVars.length);
        for (String a : artistVars) {
            assertEquals(game.artistVar, a);
        }
        // The title and title-key lists run parallel to the artist list.
        assertEquals(artistVars.length, slides.getStringExtra("array_title_var").split("#").length);
        assertEquals(artistVars.length, slides.getStringExtra("array_title").split("#").length);
        // The first share line names the artist after a comma.
        assertTrue(slides.getStringExtra("array_infos_share").split("#")[0].contains(", " + game.artistName));

        settings.performClick();
        pick(game.getString(R.string.manage_grid));
        Dialog grid = ShadowDialog.getLatestDialog();
        assertTrue(grid.isShowing());
        assertNotNull("the grid-size dialog", grid.findViewById(R.id.sbIconSize));
    }

    private static MainOverviewFragment overview(FragmentActivity pager) {
        // The gallery tab is the first MainOverviewFragment among the pager's fragments.
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainOverviewFragment) {
                return (MainOverviewFragment) f;
            }
        }
        // Fails the test when the pager holds no gallery fragment.
        throw new AssertionError("no gallery tab");
    }

    @Test
    public void gallerySelectionMenuBookmarksSelectsAndOpens() throws Exception {
        FragmentActivity pager = (FragmentActivity) fromDrawer(dashboard(), R.id.btnSlidingMenuDashGallery);
        MainOverviewFragment gallery = overview(pager);
        assertNotNull("the gallery shows artworks", gallery.titleVarList);
        String a = gallery.titleVarList[0];
        // The test needs at least two artworks in the gallery.
        String b = gallery.titleVarList[1];

        // long press -> context menu -> multiple selection selects the pressed cell; a tap adds another
        longPress(gallery);
        // Multiple selection starts with the long-pressed cell 0 already selected.
        pick(gallery.getString(R.string.multiple_selection));
        // position 1 and id 1 add the second cell to the selection.
        gallery.gridView.performItemClick(cell(gallery.gridView, 1), 1, 1);
        assertTrue(gallery.selectedFlags[0] && gallery.selectedFlags[1]);

        // In multiple selection the long press opens the selection menu instead of the context
        // menu.
        longPress(gallery);
        pick(gallery.getString(R.string.bookmark_all));
        // Both selected rows must now be bookmarked in the table.
        assertEquals(2, count("bookmarked=1 AND title_var IN (?,?)", a, b));
        // Bookmarks are also written to bookmarks.txt in the app folder.
        String saved = new String(Files.readAllBytes(new File(ArtAppUtils.appFolder, "bookmarks.txt").toPath()));
        assertTrue(saved.contains(a) && saved.contains(b));
        // The first cell's rating shows the bookmark as 1.
        assertEquals(1, gallery.ratingList[0]);

        longPress(gallery);
        pick(gallery.getString(R.string.unbookmark_all));
        assertEquals(0, count("bookmarked=1 AND title_var IN (?,?)", a, b));

        longPress(gallery);
        pick(gallery.getString(R.string.see_all));
        // The selection is stored as each title key followed by "#", so a and b give "a#b#"; the
        // pager then moves to tab 1.
        assertEquals(a + "#" + b + "#", PreferenceManager.getDefaultSharedPreferences(pager).getString("data_related_gallery", ""));
        assertEquals(1, main_pager.tabHost.getCurrentTab());

        longPress(gallery);
        pick(gallery.getString(R.string.select_all));
        for (boolean f : gallery.selectedFlags) {
            assertTrue(f);
        }
        longPress(gallery);
        pick(gallery.getString(R.string.unselect_all));
        // Unselecting must not leave the gallery in its loading state.
        assertFalse(gallery.loading);
        for (boolean f : gallery.selectedFlags) {
            assertFalse(f);
        }
    }

    /** A long press on the first gallery cell: the context menu, or the selection menu in multiple selection. */
    private static void longPress(MainOverviewFragment gallery) {
        // Calls the long-click listener directly with position 0 and id 0, passing the view that
        // cell returns, so the grid need not be laid out.
        gallery.gridView.getOnItemLongClickListener().onItemLongClick(gallery.gridView, cell(gallery.gridView, 0), 0, 0);
    }

    @Test
    public void gallerySelectionShareSendsTheSelectedTitles() {
        FragmentActivity pager = (FragmentActivity) fromDrawer(dashboard(), R.id.btnSlidingMenuDashGallery);
        MainOverviewFragment gallery = overview(pager);
        // The first long press shows the context menu, the second shows the selection menu, which
        // holds only cell 0.
        longPress(gallery);
        pick(gallery.getString(R.string.multiple_selection));
        longPress(gallery);
        pick(gallery.getString(R.string.share_all));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first entry of the share-format dialog.
        shadowOf(choice).clickOnItem(0);
        AppHost.settle(300);
        Intent sent = AppHost.chosen(AppHost.nextStarted());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // One selected artwork yields a newline, "1:", its title, ";" and a newline.
        assertEquals("\n1:" + gallery.titleList[0] + ";\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void paletteSearchesTheGalleryByTheImageColour() {
        main_dashboard dash = dashboard();
        dash.searchEditText.setText("harbor");
        dash.findViewById(R.id.btnImgSearch).performClick();
        // The image search needs time to query and fill searchTitleVars.
        AppHost.settle(3000);
        assertNotNull("the search found artworks", dash.searchTitleVars);
        // Drops the starts made by the search, so the next intent is the palette's.
        while (AppHost.nextStarted() != null) {
            // drop earlier starts
        }
        dash.findViewById(R.id.btnColorPalette).performClick();
        AppHost.settle(3000);
        Intent search = AppHost.nextStarted();
        assertEquals(main_pager.class.getName(), search.getComponent().getClassName());
        assertEquals("dashboard_featured_search_ARTWORK", search.getStringExtra("feature"));
        // The data extra must be "#" followed by six uppercase hex digits; the failure message
        // shows the value.
        assertTrue(search.getStringExtra("data"), search.getStringExtra("data").matches("#[0-9A-F]{6}"));
    }
}
