/*
 * Handles a tap on an artist row. It logs a tracking event, then reloads the host's living-artist
 * view for the tapped artist's id and closes the artist dialog if one is open.
 */
package app.dashboard;

import android.view.View;

import app.ui.ListAdapter;
import com.velvoria.cynoren.main_dashboard;
import store.Artist;

import java.util.ArrayList;

public final class ArtistClickListener implements View.OnClickListener {
	public final ListAdapter dashboard;
	public final ArtistViewHolder holder;
	public final int kind;
	
	public ArtistClickListener(ListAdapter l, int k, ArtistViewHolder h) {
		this.dashboard = l;
		this.kind = k;
		this.holder = h;
	}
	
	@Override
	public final void onClick(View view) {
        ((main_dashboard) dashboard.host).trackEvent(1, "list_artists", "livingartist", "list_click_list_artists");
        // Both checks must pass: the holder's current position must equal the index captured at
        // construction, and that index must be inside the host's artist list, so get(kind) cannot
        // go out of range.
        if (this.holder.position == kind && kind < ((ArrayList<?>) ((main_dashboard) dashboard.host).artistItem.artists).size()) {
			String artist = ((Artist) ((ArrayList<?>) ((main_dashboard) dashboard.host).artistItem.artists).get(kind)).id;
	        ((main_dashboard) dashboard.host).refreshLivingArtists(artist);
	        if (((main_dashboard) dashboard.host).livingArtistDialog != null) {
	    			((main_dashboard) dashboard.host).livingArtistDialog.dismiss();
	    		}
        }
    }

}
