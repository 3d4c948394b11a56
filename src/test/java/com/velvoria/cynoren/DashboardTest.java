/*
 * Opens the dashboard the way a user reaches it and checks its galleries and pagers against the
 * shipped database, its searches against the art server's ranking answers, and its buttons against
 * the intents and screens they start. openDashboard runs the splash and the dashboard it starts.
 * The search helper drives one of three inputs and asserts that the results pager and the results
 * gallery agree. Because view and download pings reach the server on other threads, several checks
 * poll the server with real Thread.sleep calls until its answers stop changing.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.cynoren.util.ArtAppUtils;
import app.dashboard.ArtworkGridAdapter;
import app.dashboard.ArtworkViewHolder;
import app.database.CynorenDatabase;
import app.ui.DetailFragment;
import app.ui.MainOverviewFragment;
import com.velvoria.cynoren.main.main_slideshow;
import store.ArtworkInfo;
import store.SaveList;

/** The dashboard's jobs: what it opens on, its searches, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {


    @Before
    public void setUp() throws Exception {
        // Each test then starts with mounted storage, an emptied file-provider path cache and no
        // database handle from an earlier test.
        AppHost.prepareDevice();
    }

    /** Splash, then the dashboard it starts, as a user reaches it. */
    private static main_dashboard openDashboard() {
        AppHost.launch();
        main_dashboard d = (main_dashboard) AppHost.start(AppHost.nextStarted());
        // 2000 ms on top of the 3000 that start already settles, so the dashboard's thumbnail
        // fetches have finished.
        AppHost.settle(2000);
        return d;
    }

    private static List<String> column(String sql, String... args) {
        List<String> out = new ArrayList<>();
        // Returns the first column of each result row as a string. The list is empty when nothing
        // matches.
        Cursor c = CynorenDatabase.database.rawQuery(sql, args);
        while (c.moveToNext()) {
            out.add(c.getString(0));
        }
        c.close();
        return out;
    }

    /** title_vars a server answer lists, one "title_var#..." line each. */
    private static List<String> served(String url) throws Exception {
        List<String> out = new ArrayList<>();
        // The answer is read through the app's own openUrlStream. Blank lines are skipped, and
        // only the text before the first '#' is kept, so "abc#12" gives "abc".
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ArtAppUtils.openUrlStream(url), "UTF-8"))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    out.add(line.split("#")[0]);
                }
            }
        }
        return out;
    }

    /** The server's ranking once the pings sent so far have all arrived (two reads alike). */
    private static List<String> ranked(String type, int limit, String extra) throws Exception {
        // extra is appended as is, for example "&color=2196F3". last starts as null, so at least
        // two reads happen, 700 ms apart. The loop ends only once two reads in a row match.
        String url = "https://api.gallery.example/api/ranking.php?type=" + type + "&limit=" + limit + extra;
        List<String> last = null, now = served(url);
        while (!now.equals(last)) {
            Thread.sleep(700);
            last = now;
            now = served(url);
        }
        return now;
    }

    private static List<String> shown(main_dashboard d) {
        // A copy is taken, because a later search changes the adapter's items.
        return new ArrayList<String>(((ArtworkGridAdapter) d.featuredSearchGallery.getAdapter()).items);
    }

    /** Searches text the way "how" says: 0 search button, 1 Enter in the field, 2 action-bar search view. */
    private static List<String> search(main_dashboard d, int how, String text) {
        if (how == 2) {
            SearchView view = (SearchView) d.optionsMenu.findItem(R.id.search).getActionView();
            // Passing true for submit runs the query as the search view's submit would.
            view.setQuery(text, true);
        } else {
            d.searchEditText.setText(text);
            if (how == 0) {
                d.findViewById(R.id.btnImgSearch).performClick();
            } else {
                // Only a key-down Enter is sent, which is enough to start the search.
                d.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            }
        }
        AppHost.settle(1500);
        List<String> rows = shown(d);
        // The search text doubles as the assertion message. The pager must hold one page for each
        // result, and the results layout must be visible.
        assertEquals(text, rows.size(), d.searchPager.getAdapter().getCount());
        assertEquals(text, View.VISIBLE, d.featuredSearchLayout.getVisibility());
        return rows;
    }

    /** The views the server counted for the artwork this week. */
    private static int views(String titleVar) throws Exception {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ArtAppUtils.openUrlStream(
                "https://api.gallery.example/api/ranking.php?type=popular_weekly&limit=1000"), "UTF-8"))) {
            for (String line; (line = r.readLine()) != null; ) {
                // Adding '#' to the prefix keeps a title_var that merely begins with the same text
                // from matching. The count is the field after the last '#', so "x#y#7" gives 7. An
                // artwork that is not listed counts 0.
                if (line.startsWith(titleVar + "#")) {
                    return Integer.parseInt(line.substring(line.lastIndexOf('#') + 1));
                }
            }
        }
        return 0;
    }

    /** Taps result pos of the search gallery. */
    private static void view(main_dashboard d, int pos) {
        // The gallery's children are only its visible items, so the child index is pos minus the
        // first visible position. pos also serves as the row id.
        d.featuredSearchGallery.performItemClick(d.featuredSearchGallery.getChildAt(pos - d.featuredSearchGallery.getFirstVisiblePosition()), pos, pos);
        AppHost.settle(300);
    }

    /** The slideshow shows these artworks, its first slide fetched into its artist's folder. */
    private static void assertSlides(List<String> titleVars, main_slideshow slides) {
        assertEquals(titleVars, Arrays.asList(slides.titleVars));
        // The first slide's image must sit in mdpiDir, under its artist_var folder, named after
        // its title_var.
        File first = new File(ArtAppUtils.mdpiDir, slides.artistVarsList[0] + "/" + slides.titleVars[0] + ".jpg");
        assertTrue("slide image " + first, first.length() > 0);
    }

    @Test
    public void opensOnTheShippedDatabaseWithThumbnailsFromTheServer() {
        main_dashboard d = openDashboard();

        String name = d.featuredArtistNameText.getText().toString();
        List<String> var = column("SELECT artist_var FROM artists WHERE artist=?", name);
        assertEquals("featured artist shown: " + name, 1, var.size());
        List<String> works = column("SELECT title_var FROM artworks WHERE artist_var=?", var.get(0));
        List<String> artistRows = new ArrayList<String>(((ArtworkGridAdapter) d.featuredArtistGallery.getAdapter()).items);
        // The artist gallery shows at most featuredLimit of that artist's works, and all of them
        // belong to the artist.
        assertEquals(Math.min(d.featuredLimit, works.size()), artistRows.size());
        assertTrue(works.containsAll(artistRows));
        assertEquals(artistRows.size(), d.artistPager.getAdapter().getCount());

        List<String> featured = new ArrayList<String>(((ArtworkGridAdapter) d.featuredArtworksGallery.getAdapter()).items);
        // The featured gallery holds featuredLimit times 1.5, truncated, all distinct: 10 gives
        // 15, and 5 gives 7.
        assertEquals((int) (d.featuredLimit * 1.5), featured.size());
        assertEquals(featured.size(), new HashSet<>(featured).size());
        assertEquals(featured.size(), d.artworksPager.getAdapter().getCount());

        List<String> thumbs = new ArrayList<>(artistRows);
        thumbs.addAll(featured);
        for (String t : thumbs) {
            // Every thumbnail shown has been fetched into ldpiDir under its title_var.
            assertTrue("thumbnail " + t, new File(ArtAppUtils.ldpiDir, t + ".jpg").length() > 0);
        }

        d.findViewById(R.id.btnListFeaturedArtists).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            names.add(list.getListView().getAdapter().getItem(i).toString());
        }
        // The featured-artists list matches the artists table sorted by name.
        assertEquals(column("SELECT artist FROM artists ORDER BY artist"), names);
        list.dismiss();

        // what was searched comes back as a frequent search, with its artwork, on the next opening
        search(d, 0, "storm");
        // A new dashboard started from a plain intent lists "storm" among its frequent searches,
        // with a label that contains it.
        main_dashboard again = (main_dashboard) AppHost.start(new Intent(d, main_dashboard.class));
        AppHost.settle(1000);
        int i = again.frequencyNames.indexOf("storm");
        assertTrue("frequent searches " + again.frequencyNames, i >= 0);
        assertTrue(again.frequencyLabels.get(i).toLowerCase().contains("storm"));
        assertEquals(View.VISIBLE, again.frequencyLayout.getVisibility());
        assertEquals(again.frequencyNames.size(), again.frequencyPager.getAdapter().getCount());
    }

    @Test
    public void searchesFillTheResultsFromWordsListsRankingsAndColours() throws Exception {
        main_dashboard d = openDashboard();

        List<String> storm = search(d, 0, "storm");
        // The results are compared as sets, so their order is not checked.
        assertEquals(new HashSet<>(column("SELECT title_var FROM artworks WHERE title LIKE ?", "%storm%")), new HashSet<>(storm));

        // two results viewed: one view counted, none while contributeViews is off; both in the history
        int counted = views(storm.get(0));
        // With contributeViews off, the first view of result 0 sends no ping. The second view,
        // with it on, sends one. Result 1 is only viewed, which places both in the history.
        PreferenceManager.getDefaultSharedPreferences(d).edit().putBoolean("contributeViews", false).commit();
        view(d, 0);
        PreferenceManager.getDefaultSharedPreferences(d).edit().putBoolean("contributeViews", true).commit();
        view(d, 0);
        view(d, 1);
        // The count is polled for up to 50 × 100 ms until it changes. The extra 300 ms would let a
        // stray second ping arrive before the exact +1 is checked.
        for (int i = 0; i < 50 && views(storm.get(0)) == counted; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        assertEquals(counted + 1, views(storm.get(0)));

        // Two artworks are marked directly in the database. The "bookmark" search must return
        // exactly the bookmarked set.
        CynorenDatabase.database.execSQL("UPDATE artworks SET bookmarked=1 WHERE title_var IN (?,?)",
                new Object[]{"aline_varnet_blue_harbor", "tomas_heldring_study_of_clouds"});
        List<String> bookmarked = column("SELECT title_var FROM artworks WHERE bookmarked=1");
        assertTrue(bookmarked.contains("aline_varnet_blue_harbor"));
        assertEquals(new HashSet<>(bookmarked), new HashSet<>(search(d, 1, "bookmark")));

        // "recents" returns the two results just viewed.
        assertEquals(new HashSet<>(storm.subList(0, 2)), new HashSet<>(search(d, 2, "recents")));

        SaveList set = new SaveList("mine", "my set");
        for (String t : new String[]{"corvin_maelor_study_of_hands", "mireille_ondaine_olive_grove_in_wind"}) {
            ArtworkInfo w = new ArtworkInfo();
            w.id = t;
            // The name keeps the text up to the second underscore, so "a_b_c_d" gives "a_b".
            w.name = t.substring(0, t.indexOf('_', t.indexOf('_') + 1));
            w.title = t;
            set.add(w);
        }
        // A "collection:" search returns the saved set's ids in their saved order.
        assertEquals(set.ids, search(d, 0, "collection:my#set"));

        // rankings: views pinged for two artworks, a download for the featured card's artwork opened in the detail tab
        main_dashboard.contributeView(d, "tomas_heldring_study_of_clouds");
        main_dashboard.contributeView(d, "tomas_heldring_study_of_clouds");
        main_dashboard.contributeView(d, "isaura_pellenc_pastoral_dance");
        d.findViewById(R.id.imgQuiz).performClick();
        Intent card = AppHost.nextStarted();
        AppHost.start(card);
        String downloaded = card.getStringExtra("img_data_var");
        // The pings and the download from the opened detail tab run off the test thread. The sleep
        // and the polling in ranked give them time to reach the server.
        Thread.sleep(1500);
        List<String> pinged = Arrays.asList("tomas_heldring_study_of_clouds", "isaura_pellenc_pastoral_dance");
        // other tests in this JVM pinged the same server: the pinged ones are ranked, maybe not on top
        assertTrue(ranked("popular_weekly", 1000, "").containsAll(pinged));
        List<String> popular = ranked("popular_weekly", d.searchLimit, "");
        // The "popular" search must match the top searchLimit of popular_weekly exactly and in
        // order. The same holds for "featured", "realtime" and a colour search, which maps to the
        // palette ranking with the colour passed without '#'.
        assertEquals(popular, search(d, 1, "popular"));
        assertTrue(ranked("promoted_by_user_weekly", 1000, "").contains(downloaded));
        List<String> featured = ranked("promoted_by_user_weekly", d.searchLimit, "");
        assertEquals(featured, search(d, 2, "featured"));
        assertEquals(ranked("realtime", d.searchLimit, ""), search(d, 0, "realtime"));
        assertEquals(ranked("palette", d.searchLimit, "&color=2196F3"), search(d, 1, "#2196F3"));

        d.searchEditText.setText("");
        d.findViewById(R.id.btnImgSearch).performClick();
        // An empty search only shows the nothing_to_do toast and hides the results layout.
        assertEquals(d.getString(R.string.nothing_to_do), AppHost.toastText());
        assertEquals(View.GONE, d.featuredSearchLayout.getVisibility());
    }

    @Test
    public void buttonsOpenTheScreensWithTheExtrasTheyRead() {
        main_dashboard d = openDashboard();
        List<String> artistWorks = column("SELECT title_var FROM artworks WHERE artist_var=?", d.featuredArtistVar);

        // featured artist name -> gallery of that artist
        d.findViewById(R.id.txtFeaturedArtistName).performClick();
        Intent gallery = AppHost.nextStarted();
        assertEquals(main_pager.class.getName(), gallery.getComponent().getClassName());
        assertEquals("featured_artist", gallery.getStringExtra("feature"));
        MainOverviewFragment artistGallery = AppHost.fragment(AppHost.start(gallery), MainOverviewFragment.class);
        // The artist gallery holds the same works as the database, in any order, and its grid
        // shows them all.
        assertEquals(new HashSet<>(artistWorks), new HashSet<>(Arrays.asList(artistGallery.titleVarList)));
        assertEquals(artistWorks.size(), artistGallery.gridView.getAdapter().getCount());

        // search results: more -> gallery of the results, page -> detail, slideshow -> slides of the results
        List<String> rows = search(d, 0, "storm");
        d.findViewById(R.id.btnFeaturedSearchMore).performClick();
        Intent more = AppHost.nextStarted();
        assertEquals("dashboard_featured_search_ARTWORK", more.getStringExtra("feature"));
        assertEquals(new HashSet<>(rows), new HashSet<>(Arrays.asList(AppHost.fragment(AppHost.start(more), MainOverviewFragment.class).titleVarList)));

        View page = null;
        // The pager's children are only the pages it has built. The current page is found through
        // the position kept in each view holder tag, and its image is what gets tapped.
        for (int i = 0; i < d.searchPager.getChildCount(); i++) {
            ArtworkViewHolder holder = (ArtworkViewHolder) d.searchPager.getChildAt(i).getTag();
            if (holder.position == d.searchPager.getCurrentItem()) {
                page = holder.image;
            }
        }
        assertNotNull(page);
        page.performClick();
        Intent detail = AppHost.nextStarted();
        String picked = rows.get(d.searchPager.getCurrentItem());
        assertEquals(picked, detail.getStringExtra("img_data_var"));
        // The detail tab's current artwork is the page's result.
        assertEquals(picked, AppHost.fragment(AppHost.start(detail), DetailFragment.class).currentData);

        d.findViewById(R.id.btnSearchSlide).performClick();
        Intent slides = AppHost.nextStarted();
        assertEquals(main_slideshow.class.getName(), slides.getComponent().getClassName());
        assertSlides(rows, (main_slideshow) AppHost.start(slides));

        d.findViewById(R.id.btnFeaturedArtistSlideshow).performClick();
        assertSlides(d.featuredArtistTitleVars, (main_slideshow) AppHost.start(AppHost.nextStarted()));

        // featured artworks: more -> gallery on the featured artworks
        d.findViewById(R.id.btnFeaturedArtworksMore).performClick();
        Intent featured = AppHost.nextStarted();
        assertEquals("featured_artworks", featured.getStringExtra("feature"));
        AppHost.start(featured);
        // Featured artworks open main_pager on tab 1, read through its static tabHost.
        assertEquals("opens on the detail tab", 1, main_pager.tabHost.getCurrentTab());

        // share and contact
        d.findViewById(R.id.btnShareLikeLivingArtistArtwork).performClick();
        // Share and contact both go through a chooser, which chosen unwraps.
        Intent share = AppHost.chosen(AppHost.nextStarted());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(d.artistItem.artwork.title + ", "));
        d.findViewById(R.id.btnContactLivingArtist).performClick();
        Intent mail = AppHost.chosen(AppHost.nextStarted());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(d.artistItem.artwork.primaryArtist));
    }

    @Test
    public void searchKeepsItsResultsWhenNothingMatchesAndItsButtonsNeedResults() {
        main_dashboard d = openDashboard();
        d.findViewById(R.id.btnSearchSlide).performClick();
        // With no results yet, the slideshow button only toasts nothing_to_show and starts
        // nothing.
        assertEquals(d.getString(R.string.nothing_to_show), ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());

        List<String> storm = search(d, 0, "storm");
        d.searchEditText.setText("nowhere");
        d.findViewById(R.id.btnImgSearch).performClick();
        AppHost.settle(1500);
        // A search that finds nothing leaves the earlier results in place.
        assertEquals("a search finding nothing leaves the last results", storm, shown(d));

        d.searchEditText.setText("");
        // With the field emptied, More refuses with nothing_to_show, even though the last results
        // are still shown.
        d.findViewById(R.id.btnFeaturedSearchMore).performClick();
        assertEquals(d.getString(R.string.nothing_to_show), AppHost.toastText());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void todaysPromotedEventIsNotifiedAndOpensItsSearch() {
        main_dashboard d = openDashboard();
        // The notification posted under id 17 carries the weekly most-viewed text. Its content
        // intent reopens the dashboard with "popular" searched and results shown.
        Notification n = shadowOf((NotificationManager) d.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(17);
        assertEquals("The most viewed artworks of the week", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        main_dashboard opened = (main_dashboard) AppHost.start(shadowOf(n.contentIntent).getSavedIntent());
        assertEquals("popular", opened.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, opened.featuredSearchLayout.getVisibility());
        assertFalse(shown(opened).isEmpty());
    }

    @Test
    public void featuredArtistReloadKeepsTheFeaturedArtist() {
        main_dashboard d = openDashboard();
        String name = d.featuredArtistNameText.getText().toString();
        String var = d.featuredArtistVar;
        // Refresh reloads the featured artist without changing it, and the gallery still holds
        // only that artist's works.
        d.findViewById(R.id.btnFeaturedArtistRefresh).performClick();
        AppHost.settle(1500);
        assertEquals(name, d.featuredArtistNameText.getText().toString());
        assertEquals(var, d.featuredArtistVar);
        List<String> works = column("SELECT title_var FROM artworks WHERE artist_var=?", var);
        assertTrue(works.containsAll(((ArtworkGridAdapter) d.featuredArtistGallery.getAdapter()).items));
    }
}
