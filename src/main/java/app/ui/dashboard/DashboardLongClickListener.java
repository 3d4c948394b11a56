/*
 * Handles long presses on dashboard and image views, switching on the kind passed to the
 * constructor. The kind also fixes the runtime types that target and payload are cast to. Kind 0
 * opens a quick action menu on an image screen. Kind 1 builds a three-item popup for a collection
 * row and passes its clicks to an ActionDispatcher. Kind 2 and any other kind log an analytics
 * event, open the artwork menu for the holder's position and show the holder's label with the
 * matching title. Kinds 0 and 1 consume the event; the others return false.
 */
package app.ui.dashboard;

import app.ui.ImagePagerAdapter;
import app.action.ActionDispatcher;
import app.dashboard.ArtworkViewHolder;
import app.dashboard.CollectionAdapter;
import app.dashboard.CollectionViewHolder;
import app.dashboard.SearchPagerAdapter;

import android.view.View;
import android.widget.TextView;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.helper.display_image;
import com.velvoria.cynoren.main_dashboard;

/** Long-click handler for image and dashboard views; {@code kind} selects the behaviour. */
public final class DashboardLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the branch in onLongClick; it must match the runtime types of target and payload, or
     * the casts there throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order differs from the field order: target comes first, then kind, then
     * payload.
     */
    public DashboardLongClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ((display_image) target).launchQuickActionMenu((TextView) payload);
                return true;

            case 1:
                // popup with the share / export / delete actions for the collection
                final int currentPosition = ((CollectionViewHolder) payload).position;
                final String[] options = {
                        ((CollectionAdapter) target).dashboard.getString(R.string.share_collection),
                        ((CollectionAdapter) target).dashboard.getString(R.string.export_collection),
                        ((CollectionAdapter) target).dashboard.getString(R.string.delete_collection)
                };

                // The item ids 0, 1 and 2 follow the order of options, so share, export and delete
                // map to ids 0, 1 and 2.
                MenuItem2 share = new MenuItem2(0, options[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_share_classic));
                MenuItem2 export = new MenuItem2(1, options[1], MainApplication.instance.getResources().getDrawable(R.drawable.icon_collection));
                MenuItem2 delete = new MenuItem2(2, options[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_close_grey));

                PopupMenu popUp = new PopupMenu(((CollectionAdapter) target).dashboard);
                popUp.addItem(share);
                popUp.addItem(export);
                popUp.addItem(delete);
                // The dispatcher gets the popup and the row position read above, so a chosen item
                // can be tied to this collection.
                popUp.itemClickListener = new ActionDispatcher(((CollectionAdapter) target).dashboard, popUp, currentPosition, 4);
                popUp.popupStyle = 4;
                popUp.show(view);
                return true;

            case 2:
                // The three source checks are separate ifs: source 1 passes an empty menu tag, 4
                // passes featured_artworks and 2 passes featured_artist. Any other source skips
                // both the event and the menu but still reaches the label update below.
                if (((SearchPagerAdapter) target).source == 1){
                    ((SearchPagerAdapter) target).dashboard.trackEvent(1L, "dashCustomSearch", "dash_featuredSearch_long_click" , "main");
                    main_dashboard dashboard = ((SearchPagerAdapter) target).dashboard;
                    dashboard.showArtworkMenu(view, ((ArtworkViewHolder) payload).position, "");
                }

                if (((SearchPagerAdapter) target).source == 4){
                    ((SearchPagerAdapter) target).dashboard.trackEvent(1L, "dashRandomArtworks", "dash_random_artworks_long_click", "main");
                    main_dashboard dashboard = ((SearchPagerAdapter) target).dashboard;
                    dashboard.showArtworkMenu(view, ((ArtworkViewHolder) payload).position, "featured_artworks");
                }

                if (((SearchPagerAdapter) target).source == 2){
                    ((SearchPagerAdapter) target).dashboard.trackEvent(1L, "dashFeaturedArtistArtworks", "dash_featured_artist_artworks_long_click" , "main");
                    main_dashboard dashboard = ((SearchPagerAdapter) target).dashboard;
                    dashboard.showArtworkMenu(view, ((ArtworkViewHolder) payload).position, "featured_artist");
                }
                ((ArtworkViewHolder) payload).label.setText((String) ((SearchPagerAdapter) target).titles.get(((ArtworkViewHolder) payload).position));
                ((ArtworkViewHolder) payload).label.setVisibility(View.VISIBLE);
                // Returning false leaves the long press unconsumed, even when a menu has opened.
                return false;

            // Any kind other than 0, 1 or 2 expects an ImagePagerAdapter whose host is a
            // main_dashboard. Titles then come from that dashboard's featuredTitles list rather
            // than from an adapter list.
            default:
                ((main_dashboard) ((ImagePagerAdapter) target).host).trackEvent(1L, "featuredArtwork", "dash_featuredFrequency_long_click" , "main");
                main_dashboard dashboard3 = (main_dashboard) ((ImagePagerAdapter) target).host;
                dashboard3.showArtworkMenu(view, ((ArtworkViewHolder) payload).position, "dashboard_featured_frequency");
                ((ArtworkViewHolder) payload).label.setText((String) (((main_dashboard) ((ImagePagerAdapter) target).host).featuredTitles.get(((ArtworkViewHolder) payload).position)));
                ((ArtworkViewHolder) payload).label.setVisibility(View.VISIBLE);
                return false;
        }
    }

}
