/*
 * Drives the pager's detail tab the way a user reaches it. Each test goes through openArtwork,
 * which launches the app, starts the dashboard from the first started intent and then starts
 * main_pager with the extras the dashboard puts on an artwork. The tests then act on the
 * DetailFragment, or on the gallery fragment, that AppHost.fragment finds in that pager. What one
 * step writes, such as the saved labels or a deleted image file, is what a later step of the same
 * test reads back. AppHost.settle waits give saves, fetches and zoom animations time before each
 * assertion.
 */
package com.velvoria.cynoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.ui.DetailFragment;
import app.ui.MainOverviewFragment;

/** The detail tab's labels, its zoomable image, and the ranking the artworks viewed there reach. */
@RunWith(RobolectricTestRunner.class)
public class DetailTabTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of the launch that openArtwork makes.
        AppHost.prepareDevice();
    }

    /** The pager on the detail tab for titleVar, as the dashboard opens an artwork. */
    private static FragmentActivity openArtwork(String titleVar) {
        AppHost.launch();
        // The launch's first started intent has to be the dashboard; the cast fails the test if
        // another screen was started first.
        main_dashboard dashboard = (main_dashboard) AppHost.start(AppHost.nextStarted());
        // feature selects the featured-artwork flow, img_data_var carries the artwork key that
        // later assertions compare against, and intent_from names the caller as the dashboard.
        Intent intent = new Intent(dashboard, main_pager.class).putExtra("feature", "featured_artwork")
                .putExtra("img_data_var", titleVar).putExtra("intent_from", "dashboard");
        return (FragmentActivity) AppHost.start(intent);
    }

    @Test
    public void labelsAddedInTheDialogComeBackOnTheDetailTab() {
        DetailFragment detail = AppHost.fragment(openArtwork("aline_varnet_blue_harbor"), DetailFragment.class);
        assertEquals(View.VISIBLE, detail.labelsText.getVisibility());
        detail.addLabelsButton.performClick();
        // The labels go in as one string separated by ";", and the final check expects each part
        // to come back on its own.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtAddLabels)).setText("harbour lights;evening tide");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the save time to finish before the same artwork is opened again.
        AppHost.settle(1500);

        // A second openArtwork builds a new pager and a new DetailFragment, so these labels can
        // only come from what the save stored, not from the first fragment's views.
        String labels = AppHost.fragment(openArtwork("aline_varnet_blue_harbor"), DetailFragment.class).labelsText.getText().toString();
        assertTrue(labels, labels.contains("harbour lights") && labels.contains("evening tide"));
    }

    @Test
    public void shareWithoutTheImageFileSaysSoInTheText() {
        DetailFragment detail = AppHost.fragment(openArtwork("aline_varnet_blue_harbor"), DetailFragment.class);
        // Without the image file the share has no attachment; assertTrue also fails the test if
        // there was no file to delete.
        assertTrue(new File(detail.imagePath).delete());
        // Drains every intent started so far, so the next one read is the share chooser.
        while (AppHost.nextStarted() != null) {
        }
        detail.shareButton.performClick();
        String text = AppHost.chosen(AppHost.nextStarted()).getStringExtra(Intent.EXTRA_TEXT);
        // Expected text is the fragment's titlesInfo, a blank line, then the no-attachment string.
        assertEquals(detail.titlesInfo + "\n\n" + detail.getString(R.string.share_no_attachment_available), text);
    }

    @Test
    public void doubleTapZoomsTheArtworkToTheMostTheDetailTabAllows() {
        DetailFragment detail = AppHost.fragment(openArtwork("tomas_heldring_study_of_clouds"), DetailFragment.class);
        detail.getView().findViewById(R.id.btnZoom).performClick();
        AppHost.settle(1000);
        // The zoom button opens the studio as a DialogFragment that is found by its ArtStudio tag.
        DialogFragment studio = (DialogFragment) detail.getActivity().getSupportFragmentManager().findFragmentByTag("ArtStudio");
        GestureImageView image = studio.getDialog().findViewById(R.id.imgFeatured);
        GestureController controller = image.getController();
        // The zoom after the image is fitted is the baseline that the double tap must exceed.
        float fit = controller.getState().getZoom();

        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps at the image centre share one down time t, with event times t + 40*i, so the
        // four events fall at 0, 40, 80 and 120 ms.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, actions[i], x, y, 0));
        }
        AppHost.settle(1000);
        float zoom = controller.getState().getZoom();
        assertTrue(fit + " -> " + zoom, zoom > fit);
        // The double tap must land on the controller's maximum zoom, within 0.01.
        assertEquals(controller.getSettings().getMaxZoom(), zoom, 0.01f);
    }

    @Test
    public void realtimeRankingOpensOnTheArtworkJustViewed() {
        FragmentActivity pager = openArtwork("ruben_lostal_circus_horse");
        MainOverviewFragment gallery = AppHost.fragment(pager, MainOverviewFragment.class);
        gallery.getView().findViewById(R.id.fabMenuGallery).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LinearLayout) ((ScrollView) menu.getContentView()).getChildAt(0)).getChildAt(0).performClick();
        // Waits for the ranking to load into the gallery tab before its list is read.
        AppHost.settle(2000);
        // The artwork viewed just before must head the ranking list.
        assertEquals("ruben_lostal_circus_horse", gallery.titleVarList[0]);
    }
}
