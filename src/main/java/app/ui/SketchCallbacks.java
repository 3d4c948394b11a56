/*
 * Serves the sketch screen as both its search box listener and its image loading listener. A
 * submitted query is normalized and then either rejected with a toast when empty, or put into the
 * search field and passed to a background featured search. Image load events show and hide the
 * progress bar. A finished load records the disk-cached file and the bitmap on the sketch and
 * reveals the image along with its draw and share buttons.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;

import app.dispatch.TaggedHolder;
import app.cynoren.util.ArtAppUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public final class SketchCallbacks implements SearchView.OnQueryTextListener, ImageLoadingListener {
    public final main_sketch sketch;

    public SketchCallbacks(main_sketch main_sketch) {
        this.sketch = main_sketch;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves text edits to the view's default handling, so searching starts
        // only on submit.
        return false; }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // The submit is tracked before the empty check, so empty submissions are counted as well.
        this.sketch.trackEvent(1, "actionbar", "search", "submit");
        str = ArtAppUtils.normalizeSeparators(str);
        // Only a query that is empty after normalization is rejected. The gallery is hidden in
        // that case, so results from an earlier search are not left on screen.
        if (str.equals("")) {
            this.sketch.galleryContainer.setVisibility(View.GONE);
            this.sketch.galleryView.setVisibility(View.GONE);
            this.sketch.showToast(Toast.LENGTH_SHORT, this.sketch.getString(R.string.nothing_to_do));
            return true;
        }
        this.sketch.searchEditText.setText(str);
        this.sketch.galleryContainer.setVisibility(View.VISIBLE);
        this.sketch.galleryView.setVisibility(View.VISIBLE);
        // The task receives a label followed by the normalized query and is started through
        // executeParallel.
        ArtAppUtils.executeParallel(new FeaturedSearchTask(this.sketch), new String[]{"dashboard_featured_search", str});
        return true; }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        this.sketch.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        this.sketch.progressBar.setVisibility(View.GONE);
        ImageLoader cacheManager = this.sketch.imageLoader;
        cacheManager.isInited();
        File file = cacheManager.getDiskCache().get(str);
        this.sketch.imagePath = file.getAbsolutePath();
        // Each completed load replaces sketchResult with a new holder that pairs the file path
        // with the bitmap.
        TaggedHolder c = new TaggedHolder(11);
        this.sketch.sketchResult = c;
        c.second = bitmap;
        this.sketch.sketchResult.first = file.getAbsolutePath();
        main_sketch main_sketch = this.sketch;
        main_sketch.imageUri = "file://" + main_sketch.imagePath;
        this.sketch.sketchImageView.setVisibility(View.VISIBLE);
        this.sketch.fabDraw.setVisibility(View.VISIBLE);
        this.sketch.fabShare.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
        this.sketch.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String uri, View view, FailReason errorInfo) {
        // A failed load leaves the image and buttons as they were, and only shows an error toast
        // and hides the progress bar.
        String string = this.sketch.getString(R.string.error_occurred_try_again);
        int i = main_sketch.resultNone;
        this.sketch.showToast(Toast.LENGTH_SHORT, string);
        this.sketch.progressBar.setVisibility(View.GONE);
    }
}
