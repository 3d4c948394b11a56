package androidx.appcompat.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;

/**
 * Multi-role item-selected listener of the screens' galleries; kind picks the role. Kind 3: the
 * find game's related gallery shows the selected artwork's title. Kind 4: the sketch screen's
 * featured gallery briefly shows the selected artwork's title.
 */
public final class f2_2 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public f2_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 3: {
                main_find_game game = (main_find_game) this.owner;
                if (game.titles != null && position < game.titles.size()) {
                    game.relatedText.setText((String) game.titles.get(position));
                    game.relatedText.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4: {
                main_sketch sketch = (main_sketch) this.owner;
                if (sketch.listC != null && position < sketch.listC.size()) {
                    AlphaAnimation fade = new AlphaAnimation(1.0f, 0.7f);
                    fade.setDuration(1000);
                    sketch.galleryTitle.setText((String) sketch.listC.get(position));
                    sketch.galleryTitle.setVisibility(View.VISIBLE);
                    sketch.galleryTitle.startAnimation(fade);
                    // Drawn while the fade runs, then hidden.
                    sketch.galleryTitle.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2:
                showDetailRelated((app.ui.DetailFragment) this.owner, position);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Kind 2: the detail view's related gallery shows the selected artwork's title and date. */
    private static void showDetailRelated(app.ui.DetailFragment fragment, int position) {
        if (fragment.infos == null || position >= fragment.infos.size() || fragment.relatedTextView == null) {
            return;
        }
        String[] parts = ((String) fragment.infos.get(position)).split("#");
        fragment.relatedTextView.setText(parts.length > 2 ? parts[0] + ", " + parts[2] : parts[0]);
        fragment.relatedTextView.setVisibility(View.VISIBLE);
    }
}
