package com.facebook;

import androidx.appcompat.view.menu.ActionMenuItem;

import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;

import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;
import java.util.HashMap;
import java.util.Map;

/**
 * Multi-role popup listener; kind picks the role (owner, popup, item words). Kind 12: the sketch
 * screen's search-word popup puts the word in the search field and runs the search. Kind 13: the
 * slideshow's quick-action popup (0 reload, 1 fullscreen, 2 settings).
 */
public final class e0_2 implements ActionCallback {
    // Slideshow options-menu ids for the quick items 1 fullscreen and 2 settings.
    public static final int[] SLIDESHOW_MENU_IDS = {0, 4, 9};
    public final Object owner;
    public final Object popup;
    public final String[] words;
    public final int kind;

    // Request headers of the Crashlytics settings-request role, filled by TaskHolder.putHeader.
    public final Map<String, String> w = new HashMap<String, String>();

    /** Kind 10 (detail view's related list): a pair holder, u the filter and v the order of the suggested artworks. */
    public Object u;
    public Object v;

    public e0_2(Object owner, Object popup, String[] words, int kind) {
        this.owner = owner;
        this.popup = popup;
        this.words = words;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int id) {
        switch (this.kind) {
            case 12: {
                main_sketch sketch = (main_sketch) this.owner;
                ((PopupMenu) this.popup).select(id);
                if (id >= 0 && id < this.words.length) {
                    sketch.searchEditText.setText(this.words[id]);
                    sketch.submitButton.performClick();
                }
                return;
            }
            case 13: {
                main_slideshow slideshow = (main_slideshow) this.owner;
                ((PopupMenu) this.popup).select(id);
                if (id == 0) {
                    slideshow.recreate();
                } else if (id > 0 && id < SLIDESHOW_MENU_IDS.length) {
                    slideshow.onOptionsItemSelected(new ActionMenuItem(slideshow, 0, SLIDESHOW_MENU_IDS[id], 0, 0, this.words[id]));
                }
                return;
            }
            default:
                return;
        }
    }

    public e0_2(int kind, Object owner) {
        this(owner, null, null, kind);
    }
}
