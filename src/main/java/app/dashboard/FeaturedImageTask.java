/*
 * Downloads the missing images for one of the dashboard's three featured lists in the background
 * and refreshes that list's views on the UI thread. The first execute argument picks the list.
 * fetchImages walks half the list from its middle and skips ids whose jpg already exists under
 * ArtAppUtils.ldpiDir; for each missing image it either hands the download to a new thread or runs
 * it inline. Every tenth index with a missing file publishes loadCount, which shows the list's
 * progress bar and refreshes its adapter. showResult then hides the bar and refreshes again unless
 * the result is negative, and the activity's stopLoading flag is cleared before and after each run
 * and checked on each step to abort.
 */
package app.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;

import com.velvoria.cynoren.main_dashboard;
import download.ImageDownloader;
import imaging.ImageHelper;
import logging.ArtworkLog;
import app.cynoren.util.ArtAppUtils;

import java.io.File;

public final class FeaturedImageTask extends AsyncTask
{
    public int mode;
	public final main_dashboard activity;

	/**
	 * Set on the background thread from params[0] and read later on the UI thread to pick the
	 * progress bar and adapter; an unknown key leaves both untouched.
	 */
	public String featuredKey = "";
	/**
	 * Counts each index visited, whether it downloaded or not, and is the value published as
	 * progress.
	 */
	public int loadCount = 0;

    public FeaturedImageTask(main_dashboard dashboard, int id)
    {
        mode = id;
        activity = dashboard;
    }

    public FeaturedImageTask(main_dashboard dashboard, int id, int j)
    {
        // any mode other than 1 is treated as mode 0
        this(dashboard, id != 1 ? 0 : 1);
    }

	@Override
	public final void onPreExecute() {
		// Runs on the UI thread before doInBackground; without this, a stop requested for an
		// earlier run would end this one at its first step.
		activity.stopLoading = false;
	}

    @Override
	public final Object doInBackground(Object[] astring) {
        // The arguments must be a String[] whose first element is the list key.
        switch(mode){
            case 0:
                return fetchImages((String[])astring);
            case 1:
                return fetchImages((String[])astring);
            default:
                return fetchImages((String[])astring);
        }
    }


	public final Long fetchImages(String... params) {
		long status = 0;
		String imageUrl;
		String imageId;
		int featuredListSize = 0;


        // Only the three keys tested below select a list; any other key leaves the size at 0.
        featuredKey = params[0];
		activity.setProgress(0);

		if (featuredKey.equals("featured_artist"))
		{
			featuredListSize = activity.featuredArtistTitleVars.size();
		}
		else if (featuredKey.equals("featured_artworks"))
		{
			featuredListSize = activity.featuredArtworkTitleVars.size();
		}
		else if (featuredKey.equals("dashboard_featured_search"))
		{
            featuredListSize = ((activity.searchTitleVars != null)?activity.searchTitleVars.size():0);
		}

		// mode 0 walks from the middle of the list down to its start, any other mode from the middle up to its end
		for (int i = featuredListSize/2; mode == 0 ? i >= 0 : i < featuredListSize; i += (mode == 0 ? -1 : 1)) {

			// With 7 ids, mode 0 visits 3, 2, 1, 0 and mode 1 visits 3, 4, 5, 6; a stop seen
			// before any index ends the run with -2.
			if (activity.stopLoading) {
                        status = -2L;
                        break;
                    }
			
			this.loadCount += 1;

			// initializing the image id
			imageId = "";
			try {
				if (featuredKey.equals("featured_artist")) {
					if (activity.featuredArtistTitleVars != null){
						imageId = activity.featuredArtistTitleVars.get(i);
					}else {
						// A null list ends the run with -1; like -2, a negative result makes
						// showResult hide the bar without refreshing the adapter.
						return -1L;
					}
				}
				else if (featuredKey.equals("featured_artworks")) {
					if (activity.featuredArtworkTitleVars != null) {
							imageId = activity.featuredArtworkTitleVars.get(i);
                    } else {
						return -1L;
					}
				}
				else if (featuredKey.equals("dashboard_featured_search")) {

					if (activity.searchTitleVars != null) {
						imageId = activity.searchTitleVars.get(i);
					} else {
						return -1L;
					}
				}

				// An existing file skips both the download and the progress publish for this
				// index.
				final File featuredImageFile = new File(ArtAppUtils.ldpiDir, "/" + imageId + ".jpg");
				boolean b = featuredImageFile.exists();
					
				if (!b) {
					imageUrl = ImageHelper.getImageUrl(imageId);
					
					// Even indices go to a new ImageDownloader thread while the activity reports
					// at most 20 active downloads; the rest download inline and block the loop
					// until done.
					if (i%2 == 0 && activity.activeDownloads <= 20){
						new Thread(new ImageDownloader(activity, imageUrl, featuredImageFile, 8)).start();
					}else{
						ImageHelper.downloadImage(featuredImageFile, imageUrl);
                    }
						// For example, a missing file at index 20 publishes progress and one at 21
						// does not.
						if (i%10 == 0){
						publishProgress(new Integer[]{Integer.valueOf(this.loadCount)});
                    }
				}

            }catch (Exception e) {
				ArtworkLog log = main_dashboard.billingClient;
				File dir = ArtAppUtils.artistsDir;
			}
		}

		return status;
	}


	@Override
	public final void onProgressUpdate(Object[] progress) {
        switch(mode){
            case 0:
                updateProgress((Integer[])progress);
                return;
            default:
                updateProgress((Integer[])progress);
        }
    }

	/**
	 * Shows the bar for the key on any count above 0, then refreshes that key's adapter. An unknown key
	 * does nothing.
	 */
	public final void updateProgress(Integer... progress) {
		if (progress[0].intValue() > 0) {			
			if (featuredKey.equals("featured_artist")){
				activity.featuredArtistProgressBar.setVisibility(View.VISIBLE);
			}else if (featuredKey.equals("featured_artworks")){
				activity.featuredArtworksProgressBar.setVisibility(View.VISIBLE);
			}else if (featuredKey.equals("dashboard_featured_search")){
				activity.featuredSearchProgressBar.setVisibility(View.VISIBLE);
			}
		}

		BaseAdapter adapter;
		if (featuredKey.equals("featured_artist")) {
			adapter = activity.featuredArtistAdapter;
        } else if (featuredKey.equals("featured_artworks")) {
			adapter = activity.featuredArtworksAdapter;
        } else if (featuredKey.equals("dashboard_featured_search")) {
			adapter = activity.featuredSearchAdapter;
        } else {
			return;
		}
		adapter.notifyDataSetChanged();
	}



	@Override
	public final void onPostExecute(Object result) {
        switch(mode){
            case 0:
                showResult((Long)result);
                return;
            default:
                showResult((Long)result);
        }
	}
	
	/**
	 * Clears stopLoading for the next run and hides the key's bar; the adapter refresh needs a
	 * result of 0 or more.
	 */
	public final void showResult(Long result) {
        switch(mode){
            case 0:
                activity.stopLoading = false;
                if (featuredKey.equals("featured_artist")) {
                    activity.featuredArtistProgressBar.setVisibility(View.GONE);
                }else if (featuredKey.equals("featured_artworks")) {
                    activity.featuredArtworksProgressBar.setVisibility(View.GONE);
                }else if (featuredKey.equals("dashboard_featured_search")) {
                    activity.featuredSearchProgressBar.setVisibility(View.GONE);
                }

            if (result >= 0) {
                BaseAdapter adapter = null;
                if (featuredKey.equals("featured_artist")) {
                    adapter = activity.featuredArtistAdapter;
                } else if (featuredKey.equals("featured_artworks")) {
                    adapter = activity.featuredArtworksAdapter;
                } else if (featuredKey.equals("dashboard_featured_search")) {
                    adapter = activity.featuredSearchAdapter;
                } else {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
            break;
        
        default:
            activity.stopLoading = false;
            if (featuredKey.equals("featured_artist")) {
                activity.featuredArtistProgressBar.setVisibility(View.GONE);
            }else if (featuredKey.equals("featured_artworks")) {
                activity.featuredArtworksProgressBar.setVisibility(View.GONE);
            }else if (featuredKey.equals("dashboard_featured_search")) {
                activity.featuredSearchProgressBar.setVisibility(View.GONE);
            }

            if (result >= 0) {
                BaseAdapter adapter = null;
                if (featuredKey.equals("featured_artist")) {
                    adapter = activity.featuredArtistAdapter;
                } else if (featuredKey.equals("featured_artworks")) {
                    adapter = activity.featuredArtworksAdapter;
                } else if (featuredKey.equals("dashboard_featured_search")) {
                    adapter = activity.featuredSearchAdapter;
                } else {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
    }
}

}
