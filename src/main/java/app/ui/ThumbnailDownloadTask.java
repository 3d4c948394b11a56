/*
 * Downloads the artwork images listed by a MainOverviewFragment in the background and keeps that
 * fragment's progress views and flags in step. onPreExecute runs first on the UI thread: it shows
 * the progress views, clears the paused flag, sets downloadInProgress, and takes the fragment's
 * title and artist key arrays, which doInBackground then walks by index. An item is fetched only
 * when its file is missing and storage is writeable. Setting the fragment's paused flag stops the
 * loop and discards a half-written file. onProgressUpdate turns each published index into a
 * percentage and a count, and onPostExecute reports the outcome by the returned code.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;

import images.ImageHelper;
import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ThumbnailDownloadTask extends AsyncTask {
    public final MainOverviewFragment owner;
    /**
     * Both arrays are set in onPreExecute; folderNames[i] is the artist folder for fileNames[i],
     * so folderNames must be at least as long as fileNames.
     */
    public String[] fileNames = null;
    public String[] folderNames = null;
    /**
     * Item count, set in doInBackground before any progress is published and used as the divisor
     * in onProgressUpdate.
     */
    public int total = 0;

    public ThumbnailDownloadTask(MainOverviewFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String quality = ((String[]) args)[0];

        // Returns -1L, which onPostExecute reports as an error, when storage is not readable or
        // when no file list was taken in onPreExecute.
        if (!((Boolean) ArtAppUtils.getStorageStateMap().get("readable"))) {
            int i = MainOverviewFragment.NONE;
            return -1L;
        }

        String[] fileNames = this.fileNames;
        if (fileNames == null) {
            return -1L;
        }

        total = fileNames.length;

        for (int i = 0; i < this.total; i++) {
            MainOverviewFragment fragment = this.owner;
            // Checked once per item: a pause set from the UI ends the loop early, and the task
            // still returns 0L.
            if (fragment.paused) {
                break;
            }

            String artist = folderNames[i];
            String artwork = this.fileNames[i];

            // Files are stored under mdpiDir/<artist>/<artwork>.jpg; only the download URL depends
            // on the hdResolution preference.
            File destDir = new File(ArtAppUtils.mdpiDir, "/" + artist);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File targetImage = new File(destDir, "/" + artwork + ".jpg");

            String sizeDir = fragment.prefs.getBoolean("hdResolution", false) ? "hdpi" : "mdpi";
            String downloadUrl = ImageHelper.buildImageUrl(sizeDir, artist, artwork);

            targetImage.exists();
            // Files already on disk are skipped, so a later run continues with the missing ones;
            // when storage is not writeable nothing is fetched, yet progress is still published
            // for the item.
            if (!targetImage.exists() && (Boolean) ArtAppUtils.getStorageStateMap().get("writeable")) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    new StatsPingThread(0, this, artwork).start();
                    in = ArtAppUtils.openUrlStream(downloadUrl);
                    if (in != null) {
                        out = new FileOutputStream(targetImage);
                        // Copies in 8 KB chunks until read returns zero or less, checking the
                        // paused flag between chunks so a pause takes effect partway through a
                        // file.
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int bytesRead = in.read(buffer);
                            if (bytesRead <= 0) {
                                break;
                            }

                            if (!fragment.paused) {
                                out.write(buffer, 0, bytesRead);
                                continue;
                            }

                            // cancelled: drop the partially written file
                            if (targetImage.exists()) {
                                targetImage.delete();
                            }
                            break;
                        }
                        in.close();
                        out.flush();
                        out.close();
                    }
                } catch (Exception ex) {
                    int err = MainOverviewFragment.NONE;
                    File artistsDir = ArtAppUtils.artistsDir;
                    // drop the partially written file so it is downloaded again next time
                    if (out != null && targetImage.exists()) {
                        targetImage.delete();
                    }
                } finally {
                    // closeQuietly runs on both streams whichever path was taken, including after
                    // an exception; on the normal path they were already closed above.
                    ArtAppUtils.closeQuietly(in);
                    ArtAppUtils.closeQuietly(out);
                }
            }

            // Published for every index, whether downloaded or skipped, so the count reaches total
            // unless the loop is paused.
            this.publishProgress(new Integer[]{i});
        }

        return 0L;
    }

    @Override
    public final void onPostExecute(Object resultObj) {
        Long result = (Long) resultObj;
        MainOverviewFragment fragment = this.owner;

        fragment.progressTopLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.downloadInProgress = false;

        // The progress views and downloadInProgress are reset before either outcome; the done
        // toast is shown only while the fragment is still added to its activity.
        if (result.longValue() == 0L) {
            if (fragment.isAdded()) {
                fragment.showToast(fragment.getString(R.string.done));
                return;
            }
            return;
        }

        Toast.makeText(fragment.activity, fragment.getString(R.string.error), Toast.LENGTH_SHORT).show();
        int err = MainOverviewFragment.NONE;
        File artistsDir = ArtAppUtils.artistsDir;
    }

    @Override
    public final void onPreExecute() {
        MainOverviewFragment fragment = this.owner;
        fragment.progressTopLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.progressTextView.setText("%");
        fragment.paused = false;
        fragment.downloadInProgress = true;
        this.fileNames = fragment.titleVarList;
        this.folderNames = fragment.artistVarList;
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        int current = ((Integer[]) values)[0].intValue();
        int completed = current + 1;
        // Float math keeps the percentage accurate before the int cast truncates it: index 4 of 20
        // gives 5 completed, 25 percent and the text 5/20, while index 0 of 3 gives 33 percent.
        int percent = (int) ((completed * 100.0f) / this.total);

        MainOverviewFragment fragment = this.owner;
        fragment.progressBarTop.setProgress(percent);
        fragment.progressTextView.setText(String.valueOf(completed) + "/" + this.total);
    }
}
