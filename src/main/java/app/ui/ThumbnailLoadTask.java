/*
 * doInBackground returns true only when it has just written the file, and onPostExecute rebuilds
 * the pages only then. A page whose file already exists, or whose position is out of range, causes
 * no rebuild.
 */
package app.ui;

import android.os.AsyncTask;

import java.io.File;

import app.cynoren.util.ArtAppUtils;
import app.image.ImageHelper;

import com.velvoria.cynoren.main.main_slideshow;

/**
 * Fetches the image of one slideshow page (parameter: its position) into
 * mdpiDir/&lt;artist_var&gt;/&lt;title_var&gt;.jpg when it is not there yet, then rebuilds the pages
 * so the page shows it.
 */
public final class ThumbnailLoadTask extends AsyncTask<Integer, Void, Boolean> {
    public final main_slideshow slideshow;

    public ThumbnailLoadTask(main_slideshow slideshow) {
        this.slideshow = slideshow;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        String[] titleVars = this.slideshow.titleVars;
        String[] artistVars = this.slideshow.artistVarsList;
        // A missing or null parameter falls back to position 0.
        int position = params.length > 0 && params[0] != null ? params[0] : 0;
        // titleVars and artistVarsList are indexed together, so position must lie within both;
        // without mdpiDir there is nowhere to write.
        if (titleVars == null || artistVars == null || position < 0 || position >= titleVars.length
                || position >= artistVars.length || ArtAppUtils.mdpiDir == null) {
            return false;
        }
        File file = new File(ArtAppUtils.mdpiDir, artistVars[position] + "/" + titleVars[position] + ".jpg");
        if (file.exists()) {
            return false;
        }
        return ImageHelper.downloadFile(file, ImageHelper.buildImageUrl("mdpi", artistVars[position], titleVars[position]));
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // downloaded is a boxed Boolean, so it is null-checked before unboxing; a finishing
        // activity is left alone.
        if (downloaded != null && downloaded && this.slideshow.slideAdapter != null && !this.slideshow.isFinishing()) {
            this.slideshow.slideAdapter.notifyDataSetChanged();
        }
    }
}
