package androidx.appcompat.widget;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;

import java.io.File;

import app.cynoren.util.ArtAppUtils;
import app.delegate.TaskHolder;
import app.image.ImageHelper;

/**
 * Multi-role item-click listener of the screens' galleries; kind picks the role, u is the owner.
 * Kind 2: the find game's related gallery opens the artwork. Kind 4: the sketch screen's featured
 * gallery loads the artwork as the image to draw over.
 */
public final class e3_2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object u;

    public e3_2(int kind, Object owner) {
        this.kind = kind;
        this.u = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 3:
                // The gallery grid: select in multi-select mode, else open the artwork's details.
                app.ui.MainOverviewFragment.onGridItemClick((app.ui.MainOverviewFragment) this.u, position);
                return;
            case 2: {
                main_find_game game = (main_find_game) this.u;
                if (game.imageNames != null && position < game.imageNames.size()) {
                    main_find_game.loadArtwork(game, (String) game.imageNames.get(position));
                }
                return;
            }
            case 4: {
                main_sketch sketch = (main_sketch) this.u;
                if (sketch.listA == null || sketch.listB == null || position >= sketch.listA.size()) {
                    return;
                }
                String titleVar = (String) sketch.listA.get(position);
                String artistVar = (String) sketch.listB.get(position);
                File file = new File(ArtAppUtils.mdpiDir, artistVar + "/" + titleVar + ".jpg");
                String url = file.exists() ? "file://" + file.getAbsolutePath() : ImageHelper.buildImageUrl("mdpi", artistVar, titleVar);
                sketch.selectedName = titleVar;
                sketch.imageUri = url;
                sketch.imageSource = sketch.listC != null && position < sketch.listC.size() ? (String) sketch.listC.get(position) : titleVar;
                sketch.progressBar.setVisibility(View.VISIBLE);
                // The listener saves the loaded image under mdpiDir/<artist>/<title>.jpg and keeps it
                // as the sketch's picked image.
                sketch.imageLoader.displayImage(url, sketch.sketchImageView, sketch.fullImageOptions, new TaskHolder(artistVar, titleVar, this, 4));
                sketch.sketchImageView.setVisibility(View.VISIBLE);
                sketch.fabDraw.setVisibility(View.VISIBLE);
                sketch.fabShare.setVisibility(View.VISIBLE);
                sketch.trackEvent(1L, "sketch", "gallery", "featured_click");
                return;
            }
            case 1:
                openDetailRelated((app.ui.DetailFragment) this.u, position);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 1: the detail view's related gallery opens the tapped artwork and keeps the related
     * list, saved like the forward and back buttons do.
     */
    private static void openDetailRelated(app.ui.DetailFragment fragment, int position) {
        if (fragment.titles == null || position >= fragment.titles.size()) {
            return;
        }
        fragment.trackEvent(1L, "view_detail", "related", "gallery_click");
        SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
        editor.putInt("position_data_related", position);
        if (!fragment.sharedPreferences.getBoolean("swipe_data_related_locked", false)) {
            editor.putString("swipe_data_related", app.ui.DetailFragment.joinWithHash(fragment.titles));
            editor.putBoolean("swipe_data_related_locked", true);
        }
        editor.commit();
        fragment.startState = position;
        fragment.isReady = true;
        fragment.showArtwork(null, (String) fragment.titles.get(position));
    }
}
