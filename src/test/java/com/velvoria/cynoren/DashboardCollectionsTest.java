/*
 * Drives the dashboard under Robolectric and checks its collections dialog, the living artist's
 * popup actions, the featured artwork card and both artist lists against the collection files on
 * disk, the database and the intents the app starts. Each test begins from prepareDevice, and
 * dashboard() runs the splash only once per test, so a second call in the same test starts a new
 * dashboard over the same files. After every click the helpers settle the main looper, so the
 * toasts, dialogs, files and started intents that the assertions read already exist.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.cynoren.util.ArtAppUtils;
import app.dashboard.ArtworkGallery;
import app.dashboard.ArtworkGridAdapter;
import app.database.CynorenDatabase;
import app.ui.MainOverviewFragment;

/** The dashboard's collections, living artist, featured artwork card (quiz) and artist list. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCollectionsTest {
    /**
     * The intent the splash started, taken on the first dashboard() call. JUnit builds a new
     * instance for each test, so it is null when each test begins.
     */
    private Intent dashboardIntent;

    @Before
    public void setUp() throws Exception {
        // Each test then starts with mounted storage, an emptied file-provider path cache and no
        // database handle left from an earlier test.
        AppHost.prepareDevice();
    }

    /** Splash, then the dashboard it opens. */
    private main_dashboard dashboard() {
        // The first call launches the splash and keeps the dashboard intent it started. Later
        // calls reuse that intent, so a second call works like a new start that reads back what
        // the first one saved.
        if (dashboardIntent == null) {
            AppHost.launch();
            dashboardIntent = AppHost.nextStarted();
        }
        // AppHost.start settles for 3000 ms, so the dashboard's startup work has finished before
        // the caller uses it.
        return (main_dashboard) AppHost.start(dashboardIntent);
    }

    /** Taps row i of the quick-action popup last shown. */
    private static void pickPopup(int i) {
        // The popup's content view holds one column group whose children are the action rows, in
        // order. The tests show which index does what: a collection row's menu has 0 share, 1
        // export and 2 delete; the living artist's artwork has 0 zoom, 1 description, 2 contact
        // and 3 info; a long-pressed gallery item has 1 for adding to a collection.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup column = (ViewGroup) ((ViewGroup) w.getContentView()).getChildAt(0);
        column.getChildAt(i).performClick();
        // 1500 ms gives the chosen action time to show its dialog or toast, or to start its
        // intent, before the caller checks.
        AppHost.settle(1500);
    }

    private static AlertDialog collectionsDialog(main_dashboard d) {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.btnSlidingMenuDashCollection, 0);
        AppHost.settle(1000);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static View row(AlertDialog dialog, int i) {
        ListView list = (ListView) dialog.findViewById(R.id.listCollections);
        // The row is built fresh from the adapter with no view to reuse, so it reflects the
        // adapter's current data. Clicks on it reach the listeners the adapter sets in getView.
        return list.getAdapter().getView(i, null, list);
    }

    private static void create(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.editTextCollectionName)).setText(name);
        // There is no settle afterwards, so callers that check the toast or the file right away
        // depend on the create running on the click itself.
        dialog.findViewById(R.id.btnCreateCollection).performClick();
    }

    /** The collection files the app keeps. */
    private static File[] collectionFiles() {
        return ArtAppUtils.collectionDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Only names ending in .txt count as collection files.
                return name.endsWith(".txt");
            }
        });
    }

    private static List<String> collectionFile() throws Exception {
        File[] files = collectionFiles();
        // Exactly one collection file must exist. In these tests its first three lines are a
        // header with the saved name at index 1, and each later line starts with an artwork's
        // title_var and '#'. A collection with one artwork therefore has four lines.
        assertEquals(1, files.length);
        return Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8);
    }

    /** The positive button of the last dialog; its listener runs from the main looper. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 300 ms lets the positive button's listener, and whatever it posts, finish.
        AppHost.settle(300);
    }

    /** A long press on item pos of a dashboard gallery, as the touch gestures deliver it. */
    private static void longPress(ArtworkGallery gallery, int pos) {
        // Selecting the item first makes the gallery lay it out as the selected view, and the
        // centre of that view gives the press point.
        gallery.setSelection(pos);
        AppHost.settle(300);
        View child = gallery.getSelectedView();
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        // onDown and then onLongPress get the same down event, in the order a gesture detector
        // delivers them, so no timed touch sequence is needed.
        gallery.onDown(down);
        gallery.onLongPress(down);
        AppHost.settle(300);
    }

    @Test
    public void collectionsAreCreatedFilledSharedTrimmedDeletedAndKept() throws Exception {
        main_dashboard d = dashboard();
        AlertDialog dialog = collectionsDialog(d);
        // A name made only of spaces is refused with the set-name toast, and no file is written.
        create(dialog, "  ");
        assertEquals(d.getString(R.string.set_collection_name), AppHost.toastText());
        // "Sea views!" is saved as "Sea views_", with the '!' replaced. The new collection starts
        // with the artwork the featured card shows, which is featuredIds at featuredIndex.
        create(dialog, "Sea views!");
        assertEquals(d.getString(R.string.done), AppHost.toastText());
        String first = d.featuredIds.get(d.featuredIndex);
        List<String> lines = collectionFile();
        assertEquals("Sea views_", lines.get(1));
        assertTrue(lines.get(3).startsWith(first + "#"));
        // "Sea views?" maps to the same saved name, "Sea views_", so it is refused as already
        // taken.
        create(dialog, "Sea views?");
        assertEquals(d.getString(R.string.collection_name_already_taken), AppHost.toastText());
        assertEquals("1 artwork", ((TextView) row(dialog, 0).findViewById(R.id.infoRes)).getText().toString());

        // a long press on a featured artwork, "add to collection", the row's add button
        dialog.dismiss();
        // Popup row 1 opens the collections dialog in add mode, where each row shows an add
        // button. The item at gallery position 1 is the one added.
        longPress(d.featuredArtworksGallery, 1);
        String picked = (String) ((ArtworkGridAdapter) d.featuredArtworksGallery.getAdapter()).items.get(1);
        pickPopup(1);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View row = row(dialog, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnAddToCollection).getVisibility());
        row.findViewById(R.id.btnAddToCollection).performClick();
        lines = collectionFile();
        // The add appends a fifth line, so the header plus two entries.
        assertEquals(5, lines.size());
        assertTrue(lines.get(4).startsWith(picked + "#"));

        // share: the collection's text
        row(dialog, 0).performLongClick();
        pickPopup(0);
        Intent share = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Sea views_\n1 - ") && text.contains("2 - "));
        assertEquals("Collection in " + d.getString(R.string.app_name) + " : Sea views_", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        // a new start lists it again; a tap on an entry removes it
        d = dashboard();
        dialog = collectionsDialog(d);
        assertEquals("Sea views_", ((TextView) row(dialog, 0).findViewById(R.id.titreRes)).getText().toString());
        row(dialog, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        confirm();
        lines = collectionFile();
        assertEquals(4, lines.size());
        assertTrue(lines.get(3).startsWith(picked + "#"));

        // delete: confirmed, the file is gone
        row(dialog, 0).performLongClick();
        // Popup row 2 asks before deleting. Once confirmed, the file is gone and the dialog's list
        // is empty.
        pickPopup(2);
        confirm();
        assertEquals(0, collectionFiles().length);
        assertEquals(0, ((ListView) dialog.findViewById(R.id.listCollections)).getAdapter().getCount());
    }

    /** A collection's Search button shows its artworks with their artists, and "See all" opens them in the gallery. */
    @Test
    public void collectionSearchShowsItsArtworksAndSeeAllOpensThem() {
        main_dashboard d = dashboard();
        AlertDialog dialog = collectionsDialog(d);
        create(dialog, "Sea Voyages");
        String first = d.featuredIds.get(d.featuredIndex);
        // Tapping the row and confirming with no entry picked runs the collection as a search. The
        // results gallery then holds just the collection's one artwork.
        row(dialog, 0).performClick();
        confirm();
        AppHost.settle(1500);
        assertEquals(Arrays.asList(first), ((ArtworkGridAdapter) d.featuredSearchGallery.getAdapter()).items);

        d.findViewById(R.id.btnSearchSlide).performClick();
        // The slideshow intent carries the artist_var of each result followed by '#'. With one
        // result, that is a single artist_var and one '#'.
        assertEquals(artist(first, "w.artist_var") + "#", AppHost.nextStarted().getStringExtra("array_artist_var"));

        d.findViewById(R.id.btnFeaturedSearchMore).performClick();
        // "See all" starts the pager, whose overview fragment lists the same title_vars. The loop
        // keeps the last MainOverviewFragment it finds.
        FragmentActivity pager = (FragmentActivity) AppHost.start(AppHost.nextStarted());
        MainOverviewFragment gallery = null;
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainOverviewFragment) {
                gallery = (MainOverviewFragment) f;
            }
        }
        assertEquals(Arrays.asList(first), Arrays.asList(gallery.titleVarList));
    }

    @Test
    public void livingArtistInfoDescriptionContactAndZoom() throws Exception {
        main_dashboard d = dashboard();
        String name = d.artistItem.artist.name;
        String id = d.artistItem.artist.id;
        String image = d.artistItem.artwork.imageName;
        View artwork = d.findViewById(R.id.imgFeaturedLivingArtist);

        artwork.performClick();
        // Popup row 3 shows an info dialog whose message starts with the artist's name and a blank
        // line.
        pickPopup(3);
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(info, info.startsWith(name + "\n\n"));

        artwork.performClick();
        // Row 1 shows the description dialog, which names the artist and the artwork's title.
        pickPopup(1);
        Dialog description = ShadowDialog.getLatestDialog();
        String text = ((TextView) description.findViewById(R.id.txtDescriptionLivingArtistPromo)).getText().toString();
        assertTrue(text, text.contains(name) && text.contains("Title: " + d.artistItem.artwork.title));

        artwork.performClick();
        pickPopup(2);
        // Row 2 starts a chooser that wraps a mailto intent. Its subject ends in " - " followed by
        // the artwork's title.
        Intent mail = (Intent) AppHost.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@studio.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(" - " + d.artistItem.artwork.title));

        artwork.performClick();
        pickPopup(0);
        // Row 0, the zoom, first stores the full image under artistsDir, in a folder named after
        // the artist id, and then shows it. Cancel closes the zoom dialog.
        File file = new File(ArtAppUtils.artistsDir, id + "/" + image + ".jpg");
        assertTrue(file.length() > 0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.imgFeatured)).getDrawable());
        zoom.findViewById(R.id.btnCancel).performClick();
        AppHost.settle(300);
        assertFalse(zoom.isShowing());
    }

    @Test
    public void featuredArtworkCardStepsBothWaysAndOpensTheDetailTab() {
        main_dashboard d = dashboard();
        TextView quiz = (TextView) d.findViewById(R.id.txtQuiz);
        int n = d.featuredCount;
        // The card text starts with "k/n  ". n must be above 1, so that wrapping around can be
        // told apart from staying put. With n = 5: 1/5, Previous gives 5/5, Next gives 1/5, Next
        // again gives 2/5.
        assertTrue(n > 1 && quiz.getText().toString().startsWith("1/" + n + "  "));
        d.findViewById(R.id.btnQuizPrevious).performClick();
        assertTrue(quiz.getText().toString().startsWith(n + "/" + n + "  "));
        d.findViewById(R.id.btnQuizNext).performClick();
        assertTrue(quiz.getText().toString().startsWith("1/" + n + "  "));
        d.findViewById(R.id.btnQuizNext).performClick();
        String shown = quiz.getText().toString();
        assertTrue(shown, shown.startsWith("2/" + n + "  "));

        // Tapping the card image opens main_pager on the shown artwork. After "2/n  " the card
        // text begins with that artwork's title from the database, followed by ", ".
        d.findViewById(R.id.imgQuiz).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(main_pager.class.getName(), intent.getComponent().getClassName());
        assertEquals("featured_artwork", intent.getStringExtra("feature"));
        assertEquals("dashboard", intent.getStringExtra("intent_from"));
        assertTrue(shown, shown.startsWith("2/" + n + "  " + artist(intent.getStringExtra("img_data_var"), "w.title") + ", "));
    }

    /** A column of the artwork title_var with its artist joined (a.artist, w.title, ...). */
    private static String artist(String titleVar, String column) {
        // The column name is joined into the SQL text, so callers pass a fixed name such as
        // a.artist. The title_var is a bound argument. The call fails when no artwork-artist row
        // matches, and otherwise returns the first row's value.
        Cursor c = CynorenDatabase.database.rawQuery("SELECT " + column + " FROM artworks w JOIN artists a ON a.artist_var=w.artist_var WHERE w.title_var=?",
                new String[]{titleVar});
        assertTrue(titleVar, c.moveToFirst());
        String value = c.getString(0);
        c.close();
        return value;
    }

    @Test
    public void tappingAnArtistInEitherListShowsOnlyTheirArtworks() {
        main_dashboard d = dashboard();
        d.findViewById(R.id.btnListFeaturedArtists).performClick();
        AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // If the first name is already the featured artist, row 1 is taken instead, so the tap
        // really changes the artist.
        int pick = d.artistNames[0].equals(d.featuredArtistName) ? 1 : 0;
        String name = list.getListView().getAdapter().getItem(pick).toString();
        shadowOf(list).clickOnItem(pick);
        AppHost.settle(2000);
        assertEquals(name, d.featuredArtistNameText.getText().toString());
        List<?> shown = ((ArtworkGridAdapter) d.featuredArtistGallery.getAdapter()).items;
        assertFalse(shown.isEmpty());
        // Every artwork the gallery shows must belong to the tapped artist.
        for (Object titleVar : shown) {
            assertEquals(name, artist((String) titleVar, "a.artist"));
        }

        // the living artists' list: the row's artist becomes the living artist, with their artworks
        d.findViewById(R.id.btnListLivingArtists).performClick();
        ListView rows = (ListView) d.livingArtistDialog.findViewById(R.id.listData);
        // The same rule holds for the living artists' list: a row that differs from the current
        // living artist is picked. The tap closes the dialog and shows that artist's artworks.
        pick = d.artistItem.artist.name.equals(d.artistItem.artists.get(0).name) ? 1 : 0;
        View row = rows.getAdapter().getView(pick, null, rows);
        name = ((TextView) row.findViewById(R.id.titreRes)).getText().toString();
        row.performClick();
        AppHost.settle(1000);
        assertFalse(d.livingArtistDialog.isShowing());
        assertEquals(name, ((TextView) d.findViewById(R.id.titleLivingArtistPromo)).getText().toString());
        // The cells come from the GridAdapter's data, which is cast to an ArtistItem, and not from
        // ArtworkGridAdapter.items.
        List<store.ArtworkInfo> cells = ((listing.ArtistItem) ((app.ui.GridAdapter) d.livingArtistGallery.getAdapter()).data).artworks;
        assertFalse(cells.isEmpty());
        for (store.ArtworkInfo cell : cells) {
            assertEquals(name, artist(cell.id, "a.artist"));
        }
    }

    /** Adding twice, exporting, a collection whose file is gone, and removing the last entry. */
    @Test
    public void collectionRefusesDuplicatesExportsReportsAMissingFileAndDropsWhenEmptied() throws Exception {
        main_dashboard d = dashboard();
        longPress(d.featuredArtworksGallery, 0);
        pickPopup(1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // In add mode the new collection already holds the pressed artwork, four lines in all. Its
        // add button therefore refuses with already_in_collection, and the file does not grow.
        create(dialog, "Mine");
        row(dialog, 0).findViewById(R.id.btnAddToCollection).performClick();
        assertEquals(d.getString(R.string.already_in_collection), AppHost.toastText());
        assertEquals(4, collectionFile().size());

        row(dialog, 0).performLongClick();
        pickPopup(1);
        // Export, popup row 1, offers the file through the app's provider authority, with the file
        // name as the last segment of the URI and a read grant flag.
        Intent export = (Intent) AppHost.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = export.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velvoria.cynoren.provider", stream.getAuthority());
        assertEquals(collectionFiles()[0].getName(), stream.getLastPathSegment());
        assertTrue((export.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // its file removed behind the app's back: export and delete say so
        assertTrue(collectionFiles()[0].delete());
        row(dialog, 0).performLongClick();
        pickPopup(1);
        assertEquals(d.getString(R.string.error), AppHost.toastText());
        row(dialog, 0).performLongClick();
        pickPopup(2);
        confirm();
        assertEquals(d.getString(R.string.error_occurred_try_again), AppHost.toastText());
        assertEquals(0, ((ListView) dialog.findViewById(R.id.listCollections)).getAdapter().getCount());

        // its only artwork removed: the collection leaves the list
        create(dialog, "Mine");
        row(dialog, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        confirm();
        assertEquals(3, collectionFile().size());
        assertEquals(0, ((ListView) dialog.findViewById(R.id.listCollections)).getAdapter().getCount());
    }

    /** The zoom works offline from the kept image, and says so when there is none. */
    @Test
    public void zoomUsesTheKeptImageOfflineAndReportsAnErrorWithoutIt() {
        main_dashboard d = dashboard();
        File file = new File(ArtAppUtils.artistsDir, d.artistItem.artist.id + "/" + d.artistItem.artwork.imageName + ".jpg");
        ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Without an active network and with no kept image, the zoom shows the error toast, writes
        // no file and hides the progress view again.
        shadowOf(cm).setActiveNetworkInfo(null);
        View artwork = d.findViewById(R.id.imgFeaturedLivingArtist);
        artwork.performClick();
        pickPopup(0);
        assertEquals(d.getString(R.string.error), AppHost.toastText());
        assertFalse(file.exists());
        assertEquals(View.GONE, d.progressView.getVisibility());

        // Back online, the zoom keeps the image. Offline once more, it shows from that file, and
        // the unchanged modification time shows the file was not written again.
        shadowOf(cm).setActiveNetworkInfo(online);
        artwork.performClick();
        pickPopup(0);
        long kept = file.lastModified();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(null);
        artwork.performClick();
        pickPopup(0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertEquals(kept, file.lastModified());
    }
}
