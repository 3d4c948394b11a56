/*
 * Routes each dashboard button to its behaviour by the action code fixed at construction. Codes 0
 * to 4 log an event and then either open the pager on the featured artworks or reload a featured
 * list through DashboardLoadTask. Codes 5 and 6 build an artist name from the current artist item
 * and start a contact flow, and 7 to 9 close the living-artist dialog, with 8 and 9 also sending a
 * contact email. The listener keeps no state of its own; everything it reads or changes lives on
 * the main_dashboard it was given.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;

import app.cynoren.util.ArtAppUtils;
import logging.ArtworkLog;
import store.ArtworkInfo;

// Handles the dashboard's button clicks; the action code picks which button was pressed.
public final class DashboardButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each button gets its own instance with its own code, and
     * codes outside 0 to 9 fall to the default branch.
     */
    public final int action;
    /**
     * Activity whose fields, analytics and navigation every branch uses; it is also the Context
     * for the pager Intent.
     */
    public final main_dashboard dashboard;

    public DashboardButtonListener(main_dashboard mainDashboard, int action) {
        this.action = action;
        dashboard = mainDashboard;
    }

    /**
     * Reads both fields into locals once, then runs one branch and returns; str stays empty unless
     * case 5 or 6 finds a usable artist name.
     */
    @Override
    public final void onClick(View view) {
        main_dashboard dashboard = this.dashboard;
        int action = this.action;
        String str = "";
        switch (action) {
            case 0:
                // Grows the view to 150% around its own centre over 700 ms. The view snaps back to
                // normal size when the animation ends.
                Animation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(700);
                animation.setInterpolator(new LinearInterpolator());
                view.startAnimation(animation);
                this.dashboard.trackEvent(1, "featuredArtwork", "more", "dash_btnFeaturedArtworksMore_click");
                // The bundle's "feature" extra tells main_pager which list to show, here
                // featured_artworks.
                Intent intent = new Intent(dashboard, main_pager.class);
                Bundle bundle = new Bundle();
                bundle.putString("feature", "featured_artworks");
                intent.putExtras(bundle);
                dashboard.startActivity(intent);
                return;
            case 1:
                // Plays the same 700 ms grow on the tapped view as case 0, but reloads featured
                // artworks in place instead of opening the pager.
                Animation refreshAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                refreshAnimation.setDuration(700);
                refreshAnimation.setInterpolator(new LinearInterpolator());
                view.startAnimation(refreshAnimation);
                this.dashboard.trackEvent(0, "featuredArtwork", "title", "dash_btnFeaturedArtworksRefresh_click");
                // The reload runs through executeParallel, with the list name as the task's only
                // argument.
                ArtAppUtils.executeParallel(new DashboardLoadTask(dashboard), new String[]{"featured_artworks"});
                return;
            case 2:
                this.dashboard.trackEvent(0, "featuredArtwork", "refresh", "dash_btnFeaturedArtworksRefresh_click");
                ArtAppUtils.executeParallel(new DashboardLoadTask(dashboard), new String[]{"featured_artworks"});
                return;
            case 3:
                this.dashboard.trackEvent(0, "featuredArtwork", "refresh_bar", "dash_btnFeaturedArtworksRefreshBar_click");
                ArtAppUtils.executeParallel(new DashboardLoadTask(dashboard), new String[]{"featured_artworks"});
                return;
            case 4:
                this.dashboard.trackEvent(1, "featuredArtist", "random", "dash_btnFeaturedArtistRandom_click");
                // Same reload path as cases 1 to 3, but asks for the featured artist list.
                ArtAppUtils.executeParallel(new DashboardLoadTask(dashboard), new String[]{"featured_artist"});
                return;
            case 5:
                // A null artwork, or a primary artist that is empty or "?", leaves str empty.
                // Otherwise a primary "Ana" with secondary "Ben" gives "Ana, Ben", while a
                // secondary of "" or "?" gives just "Ana".
                if (!(((ArtworkInfo) dashboard.artistItem.artwork) == null || ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist.equals("") || ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist.equals("?"))) {
                    str = ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist;
                    if (!((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist.equals("") && !((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist.equals("?")) {
                        str = str + ", " + ((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist;
                    }
                }
                dashboard.contactArtist(str, "contact_artist_artwork");
                return;
            case 6:
                // Same name building and contact call as case 5.
                if (!(((ArtworkInfo) dashboard.artistItem.artwork) == null || ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist.equals("") || ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist.equals("?"))) {
                    str = ((ArtworkInfo) dashboard.artistItem.artwork).primaryArtist;
                    if (!((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist.equals("") && !((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist.equals("?")) {
                        str = str + ", " + ((ArtworkInfo) dashboard.artistItem.artwork).secondaryArtist;
                    }
                }
                dashboard.contactArtist(str, "contact_artist_artwork");
                return;
            case 7:
                // Only closes the dialog, with no event logged.
                dashboard.livingArtistDialog.dismiss();
                return;
            case 8:
                // Dismisses the dialog first, logs the join event, then sends the contact email;
                // case 9 does the same without the event.
                dashboard.livingArtistDialog.dismiss();
                this.dashboard.trackEvent(1, "exhibition", "join", "dash_list_artists_contact");
                main_dashboard.sendContactEmail(dashboard);
                return;
            case 9:
                dashboard.livingArtistDialog.dismiss();
                main_dashboard.sendContactEmail(dashboard);
                return;
            default:
                ArtworkLog artworkLog = main_dashboard.billingClient;
                // Any other code contacts with an empty name and an empty source.
                dashboard.contactArtist("", "");
                return;
        }
    }
}
