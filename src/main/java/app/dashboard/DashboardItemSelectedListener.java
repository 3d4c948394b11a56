/*
 * Shows a short title caption when an item is selected in one of four dashboard galleries, chosen
 * by the action code: 0 is the living-artist artworks, 1 is search results, 2 is the featured
 * artist, and anything else is featured artworks. Each branch looks up the title at the selected
 * position, puts it on that gallery's caption view and fades it from full to 70% opacity. Case 0
 * also logs a view event keyed by artist slug and thumbnail key. Positions past the backing list
 * are ignored, and the lists are read from the dashboard on every selection.
 */
package app.dashboard;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import com.velvoria.cynoren.main_dashboard;

import store.Artist;
import store.ArtworkInfo;

import java.util.ArrayList;

// Briefly shows the selected item's title over the matching dashboard gallery.
public final class DashboardItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks which gallery and label list the selection refers to.
     */
    public final int action;
    public final main_dashboard dashboard;

    public DashboardItemSelectedListener(main_dashboard mainDashboard, int action) {
        this.action = action;
        dashboard = mainDashboard;
    }

    /**
     * Nothing needs clearing when the selection goes away, so the caption is left as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Position i indexes the chosen gallery's label list; j is not read.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        main_dashboard dashboard = this.dashboard;
        int action = this.action;
        switch (action) {
            case 0:
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
                alphaAnimation.setDuration(1000);
                // Positions at or past the artwork list's size do nothing.
                if (i < ((ArrayList) dashboard.artistItem.artworks).size()) {
                    String title = ((ArtworkInfo) ((ArrayList) dashboard.artistItem.artworks).get(i)).getTitle();
                    dashboard.livingArtistText.setText(title);
                    // The caption is made visible, animated, then set invisible at once; a view
                    // with a running animation is still drawn, so the title shows only during the
                    // one-second fade.
                    dashboard.livingArtistText.setVisibility(View.VISIBLE);
                    dashboard.livingArtistText.startAnimation(alphaAnimation);
                    dashboard.livingArtistText.setVisibility(View.INVISIBLE);
                    // The label joins slug and thumbnail key, e.g. slug "doe" and key "t12" give
                    // "dash_living_view_thumb_doe_t12".
                    this.dashboard.trackEvent(1, "galleryDataLivingArtist", "main", ("dash_living_view_thumb_" + ((Artist) dashboard.artistItem.artist).slug + "_") + ((ArtworkInfo) ((ArrayList) dashboard.artistItem.artworks).get(i)).thumbKey);
                    return;
                }
                return;
            case 1:
                AlphaAnimation searchAnimation = new AlphaAnimation(1.0f, 0.7f);
                searchAnimation.setDuration(1000);
                ArrayList searchResults = dashboard.searchLabels;
                // A null searchLabels is handled like an empty list.
                if (searchResults != null && i < searchResults.size()) {
                    String searchTitle = (String) dashboard.searchLabels.get(i);
                    dashboard.featuredSearchGalleryText.setText(searchTitle);
                    dashboard.featuredSearchGalleryText.setVisibility(View.VISIBLE);
                    dashboard.featuredSearchGalleryText.startAnimation(searchAnimation);
                    dashboard.featuredSearchGalleryText.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 2:
                AlphaAnimation artistAnimation = new AlphaAnimation(1.0f, 0.7f);
                // This caption fades over five seconds, five times longer than the other
                // galleries.
                artistAnimation.setDuration(5000);
                // featuredArtistLabels is read without a null check, so it has to exist before
                // this gallery reports a selection.
                if (i < dashboard.featuredArtistLabels.size()) {
                    String artistTitle = (String) dashboard.featuredArtistLabels.get(i);
                    dashboard.featuredArtistGalleryText.setText(artistTitle);
                    dashboard.featuredArtistGalleryText.setVisibility(View.VISIBLE);
                    dashboard.featuredArtistGalleryText.startAnimation(artistAnimation);
                    dashboard.featuredArtistGalleryText.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                AlphaAnimation artworkAnimation = new AlphaAnimation(1.0f, 0.7f);
                artworkAnimation.setDuration(1000);
                ArrayList artworkList = dashboard.featuredArtworkLabels;
                // Same null and bound guard as the search branch, applied to
                // featuredArtworkLabels.
                if (artworkList != null && i < artworkList.size()) {
                    String artworkTitle = (String) dashboard.featuredArtworkLabels.get(i);
                    dashboard.featuredArtworksGalleryText.setText(artworkTitle);
                    dashboard.featuredArtworksGalleryText.setVisibility(View.VISIBLE);
                    dashboard.featuredArtworksGalleryText.startAnimation(artworkAnimation);
                    dashboard.featuredArtworksGalleryText.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }
}
