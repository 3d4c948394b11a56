/*
 * Routes dashboard gallery taps by kind. Kind 0 animates the tapped view, logs events, stores the
 * tapped artwork as the artist's current one and loads its mdpi image into the featured image
 * view. Kinds 1 and 2 highlight the tapped search or featured-artist entry, show its label, call
 * contributeView with its id and, when history is on, start a BackgroundTask (kind 1) for that id.
 * Any other kind animates, logs and highlights a featured artwork.
 */
package app.dashboard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.BackgroundTask;
import com.velvoria.cynoren.main_dashboard;
import helpers.BundleFactory;
import store.Artist;
import store.ArtworkInfo;

import java.io.File;
import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	public final int kind;
	public final main_dashboard dashboard;

	public ItemClickListener(main_dashboard main_dashboard, int kind) {
		this.kind = kind;
		this.dashboard = main_dashboard;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		ScaleAnimation anim2;
		String strSrc;
		switch (this.kind) {
			case 0: {
				// Grows the tapped view from 1.0 to 1.7 times its size over one second, around its
				// centre.
				anim2 = new ScaleAnimation(1.0f, 1.7f, 1.0f, 1.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				anim2.setDuration(1000);
				anim2.setInterpolator(new LinearInterpolator());
				view.startAnimation(anim2);
				this.dashboard.trackEvent(1, "galleryDataLivingArtist", "dash_FeaturedArtist_click", "main");
				// The second and third event names carry the artist id, and the third also carries
				// the image name.
				final String event1 = "dash_living_artist_artworks_" + ((Artist)this.dashboard.artistItem.artist).id;
				this.dashboard.trackEvent(1, "galleryDataLivingArtist", event1, "main");
				// pos is used without a range check here, so it must lie within the artworks list.
				final String imgName = ((ArtworkInfo)((ArrayList)this.dashboard.artistItem.artworks).get(pos)).imageName;
				this.dashboard.trackEvent(1, "galleryDataLivingArtist", "main", BundleFactory.appendAll(new StringBuilder("dash_living_view_"), ((Artist)this.dashboard.artistItem.artist).id, "_", imgName));
				// Same remote layout as ArtistImageDownloadTask uses, but loaded straight into the
				// view by the image loader instead of being saved to the artist folder.
				strSrc = "https://artworks.example/data/artists/" + ((Artist)this.dashboard.artistItem.artist).id + "/mdpi/" + imgName + ".jpg";
				this.dashboard.artistItem.artwork = (ArtworkInfo) ((ArrayList) this.dashboard.artistItem.artworks).get(pos);
				this.dashboard.imageLoader.displayImage(strSrc, this.dashboard.featuredImageView, this.dashboard.displayImageOptions);
				break;
			}
			case 1: {
				// A null list or a tap beyond searchTitleVars is ignored. searchLabels is read at
				// the same pos, so it must be at least as long.
				if (this.dashboard.searchTitleVars != null && pos < this.dashboard.searchTitleVars.size()) {
					this.dashboard.featuredSearchGallery.highlightItem(pos);
					String artistName = (String) this.dashboard.searchLabels.get(pos);
					this.dashboard.featuredSearchGalleryText.setText((CharSequence) artistName);
					this.dashboard.featuredSearchGalleryText.setVisibility(View.VISIBLE);
					main_dashboard.contributeView(this.dashboard, (String) this.dashboard.searchTitleVars.get(pos));
					// History defaults to on; only a stored false skips the task.
					if (this.dashboard.sharedPrefs.getBoolean("enableHistory", true)) {
						String artistId = (String) this.dashboard.searchTitleVars.get(pos);
						File artistsDir = ArtAppUtils.artistsDir;
						BackgroundTask famousArtistsAsyncTask = new BackgroundTask(1, artistId);
						famousArtistsAsyncTask.start();
					}
				}
				break;
			}
			case 2: {
				// Only featuredArtistLabels bounds pos, so featuredArtistTitleVars must be at
				// least as long.
				if (pos < this.dashboard.featuredArtistLabels.size()) {
					this.dashboard.featuredArtistGallery.highlightItem(pos);
					String strFeat = (String) this.dashboard.featuredArtistLabels.get(pos);
					this.dashboard.featuredArtistGalleryText.setText((CharSequence) strFeat);
					this.dashboard.featuredArtistGalleryText.setVisibility(View.VISIBLE);
					main_dashboard.contributeView(this.dashboard, (String) this.dashboard.featuredArtistTitleVars.get(pos));
					if (this.dashboard.sharedPrefs.getBoolean("enableHistory", true)) {
						String artistId = (String) this.dashboard.featuredArtistTitleVars.get(pos);
						File artistsDir = ArtAppUtils.artistsDir;
						final BackgroundTask featuredArtistsAsyncTask = new BackgroundTask(1, artistId);
						featuredArtistsAsyncTask.start();
					}
				}
				break;
			}
			default: {
				anim2 = new ScaleAnimation(1.0f, 1.7f, 1.0f, 1.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				anim2.setDuration(1000);
				anim2.setInterpolator(new LinearInterpolator());
				view.startAnimation(anim2);
				this.dashboard.trackEvent(1, "galleryDataFeaturedArtworks", "dash_FeaturedArtworks_click", "main");
				// Animation and logging happen for every tap; only an in-range pos is highlighted.
				if (this.dashboard.featuredArtworkTitleVars != null && pos < this.dashboard.featuredArtworkTitleVars.size()) {
					this.dashboard.featuredArtworksGallery.highlightItem(pos);
					break;
				}
				break;
			}
		}
	}
}
