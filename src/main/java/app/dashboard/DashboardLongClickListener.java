/*
 * Handles long presses in the four dashboard galleries, chosen by the action code: 0 is the
 * living-artist artworks, 1 is featured artworks, 2 is search results, and anything else is the
 * featured artist. Each branch logs an event, puts the pressed item's title on that gallery's
 * caption and fades it in from half to full opacity, leaving it visible. The featured-artworks and
 * featured-artist branches then open the artwork menu for the pressed view and position, tagged
 * with the list name.
 */
package app.dashboard;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import com.velvoria.cynoren.main_dashboard;

import store.ArtworkInfo;

import java.util.ArrayList;

// Shows the long-pressed item's title over the matching dashboard gallery and logs the event.
public final class DashboardLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Gallery selector; its codes differ from the selection listener's, where 1 is search and 2 is
     * the featured artist.
     */
    public final int action;
    public final main_dashboard dashboard;

    public DashboardLongClickListener(main_dashboard mainDashboard, int action) {
        this.action = action;
        dashboard = mainDashboard;
    }

    /**
     * Always returns true, so the long press is consumed and the adapter view does not also treat
     * it as a click.
     */
    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        int action = this.action;
        main_dashboard dashboard = this.dashboard;
        switch (action) {
            case 0:
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                alphaAnimation.setDuration(1000);
                this.dashboard.trackEvent(1, "galleryDataLivingArtist", "dash_LivingArtist_long_click", "main");
                // Position i indexes the list with no bound or null check, so the list has to
                // match the gallery's items.
                String title = ((ArtworkInfo) ((ArrayList) dashboard.artistItem.artworks).get(i)).getTitle();
                dashboard.livingArtistText.setText(title);
                dashboard.livingArtistText.setVisibility(View.VISIBLE);
                // Unlike the selection listener, this caption is not hidden again and stays
                // visible after the fade-in.
                dashboard.livingArtistText.startAnimation(alphaAnimation);
                return true;
            case 1:
                AlphaAnimation artworkAnimation = new AlphaAnimation(0.5f, 1.0f);
                artworkAnimation.setDuration(1000);
                this.dashboard.trackEvent(1, "galleryDataFeaturedArtworks", "dash_FeaturedArtworks_long_click", "main");
                String artworkTitle = (String) dashboard.featuredArtworkLabels.get(i);
                dashboard.featuredArtworksGalleryText.setText(artworkTitle);
                dashboard.featuredArtworksGalleryText.setVisibility(View.VISIBLE);
                dashboard.featuredArtworksGalleryText.startAnimation(artworkAnimation);
                // The menu gets the pressed view and position plus "featured_artworks", which
                // names the list that the position belongs to.
                dashboard.showArtworkMenu(view, i, "featured_artworks");
                return true;
            case 2:
                AlphaAnimation searchAnimation = new AlphaAnimation(0.5f, 1.0f);
                searchAnimation.setDuration(1000);
                this.dashboard.trackEvent(1, "galleryDataFeaturedArtworks", "dash_FeaturedSearch_long_click", "main");
                String searchTitle = (String) dashboard.searchLabels.get(i);
                dashboard.featuredSearchGalleryText.setText(searchTitle);
                dashboard.featuredSearchGalleryText.setVisibility(View.VISIBLE);
                dashboard.featuredSearchGalleryText.startAnimation(searchAnimation);
                return true;
            default:
                AlphaAnimation artistAnimation = new AlphaAnimation(0.5f, 1.0f);
                artistAnimation.setDuration(1000);
                this.dashboard.trackEvent(1, "galleryDataFeaturedArtist", "dash_FeaturedArtist_long_click", "main");
                String artistTitle = (String) dashboard.featuredArtistLabels.get(i);
                dashboard.featuredArtistGalleryText.setText(artistTitle);
                dashboard.featuredArtistGalleryText.setVisibility(View.VISIBLE);
                dashboard.featuredArtistGalleryText.startAnimation(artistAnimation);
                // Same menu call as case 1, for the featured artist list.
                dashboard.showArtworkMenu(view, i, "featured_artist");
                return true;
        }
    }
}
