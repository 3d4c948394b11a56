/*
 * Fetches one artist image into local storage in the background, then shows it in a zoomable
 * dialog. onPreExecute shows the progress view. doInBackground opens the database, prepares the
 * directories, checks storage state and copies the remote jpg to disk unless it is already there,
 * returning 1 (downloaded), 0 (already stored) or -1 (failure). onPostExecute hides the progress
 * view and either builds the dialog from the file or shows an error toast. imageFile is set in the
 * background phase and read in the post phase.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;
import ui.zoom.GestureHandler;
import com.velvoria.cynoren.DialogDismissListener;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import imaging.ImageHelper;
import listing.ArtistItem;
import logging.ArtworkLog;
import store.Artist;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ArtistImageDownloadTask extends AsyncTask<String, Integer, Long> {
	public String artistId;
    public File imageFile;
    public ArtistItem artist;
    public final main_dashboard dashboard;

    public ArtistImageDownloadTask(main_dashboard main_dashboard, ArtistItem artist) {
		this.artistId = "";
        this.imageFile = null;
        this.artist = null;
		this.dashboard = main_dashboard;
		this.artist = artist;
    }

    @Override
    public final Long doInBackground(String... artistIdArg) {
    	// Only the first argument is read, and at least one is required: execute must be called
    	// with the image id.
    	String artistIdString = artistIdArg[0];
    	this.artistId = artistIdString;
    	main_dashboard.ensureDatabaseOpen(this.dashboard);
		// 1: downloaded, 0: already stored, -1: failure
		int r = 0;
		ArtAppUtils.setupDirectories();
		// Storage must be readable even when the image is already cached; otherwise the task
		// reports failure before touching any file.
		if (!((Boolean) ArtAppUtils.getStorageStateMap().get("readable")).booleanValue()) {
			return -1L;
		}
		if (this.artist == null) {
			return -1L;
		}
		// Images live under artistsDir/<artist id>/<image id>.jpg. For artist "a1" and image "x",
		// the file is artistsDir/a1/x.jpg, fetched from the remote path .../artists/a1/mdpi/x.jpg.
		File dir = new File(ArtAppUtils.artistsDir, ((Artist) this.artist.artist).id);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		this.imageFile = new File(dir, this.artistId + ".jpg");
		String strSource = "https://artworks.example/data/artists/" + ((Artist) this.artist.artist).id + "/mdpi/" + this.artistId + ".jpg";
		// An existing file is reused without checking its content, which leaves r at 0.
		if (!this.imageFile.exists()) {
			if (((Boolean) ArtAppUtils.getStorageStateMap().get("writeable")).booleanValue()) {
				InputStream inputStream = null;
				FileOutputStream outStream = null;
				try {
					inputStream = ArtAppUtils.openUrlStream(strSource);
					if (inputStream != null) {
						outStream = new FileOutputStream(this.imageFile);
						byte[] buffer = new byte[16384];
						int len = 0;
						// Copies in 16 KB chunks until read returns 0 or -1 (end of stream).
						while (true) {
							len = inputStream.read(buffer);
							if (len <= 0) break;
							outStream.write(buffer, 0, len);
						}
						inputStream.close();
						outStream.flush();
						outStream.close();
						r = 1;
					} else {
						r = -1;
					}
				}
				catch (Exception exception) {
					ArtworkLog log = main_dashboard.billingClient;
					exception.toString();
					File artistsDir = ArtAppUtils.artistsDir;
					r = -1;
				}
				finally {
					ArtAppUtils.closeQuietly(inputStream);
					ArtAppUtils.closeQuietly(outStream);
					// The file is created only once outStream is opened. A copy that did not
					// finish is therefore deleted, so a partial jpg is not treated as cached on
					// the next run.
					if (r != 1 && outStream != null) {
						this.imageFile.delete();
					}
				}
			} else {
				r = -1;
			}
		}
		return (long) r;
    }

    @Override
	public final void onPostExecute(Long result) {
		this.dashboard.progressView.setVisibility(View.GONE);
		// Both 0 and 1 mean the file is on disk, and imageFile has been assigned on both paths.
		if (result == 0L || result == 1L) {
			String ifPath = this.imageFile.toString();
			View dialogView = this.dashboard.getLayoutInflater().inflate(R.layout.layout_image_dialog, (ViewGroup) this.dashboard.findViewById(R.id.layoutRootFeaturedArtworLiving));
			Button btnInfo = (Button) dialogView.findViewById(R.id.btnInfoContact);
			Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
			ImageView imgFeatured = (ImageView) dialogView.findViewById(R.id.imgFeatured);
			Bitmap bitmap = ImageHelper.decodeBitmap(new File(ifPath), 1.0);
			try {
				if (bitmap != null) {
					imgFeatured.setImageBitmap(bitmap);
				} else {
					this.dashboard.imageLoader.displayImage("file://" + ifPath, imgFeatured, this.dashboard.displayImageOptions);
				}
			} catch (Exception e) {
				this.dashboard.imageLoader.displayImage("file://" + ifPath, imgFeatured, this.dashboard.displayImageOptions);
			}
			// Attaches zoom and pan gestures to the image; CENTER_INSIDE keeps the whole picture
			// visible.
			GestureHandler viewTouchAttacher = new GestureHandler(imgFeatured);
			viewTouchAttacher.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
			main_dashboard.ImageDialogFragment dialogFragment = new main_dashboard.ImageDialogFragment();
			dialogFragment.contentView = dialogView;
			dialogFragment.cancelable = true;
			// The fragment's dialog is null-checked here, so cancelable is also recorded on the
			// fragment field above.
			Dialog dialog = dialogFragment.dialog;
			if (dialog != null) {
				dialog.setCancelable(true);
			}
			// Cancel dismisses the fragment, and the info button is handed to
			// DashboardButtonListener with kind 5.
			btnCancel.setOnClickListener(new DialogDismissListener(dialogFragment));
			btnInfo.setOnClickListener(new DashboardButtonListener(this.dashboard, 5));
			dialogFragment.showDialog(this.dashboard.obtainFragmentManager(), "Dashboard");
			return;
		}
		else {
			// Every -1 path (unreadable or unwritable storage, no artist, no stream, exception)
			// ends in this generic error toast.
			ArtAppUtils.showToast((String)this.dashboard.getString(R.string.error), Toast.LENGTH_SHORT, this.dashboard);
		}
	}

    @Override
	public final void onPreExecute() {
		this.dashboard.progressView.setVisibility(View.VISIBLE);
	}

    @Override
    public final void onProgressUpdate(Integer... progress) {
    }
}
