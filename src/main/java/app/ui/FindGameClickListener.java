/*
 * Handles clicks from the find-game screen's controls using an action code fixed at construction,
 * so one class serves several buttons. Codes 0 and 1 step the related gallery forward and back and
 * stop at either end. Codes 2 to 6 first record an analytics event, then start a background load,
 * reload the current selection, open quick settings, or open one of two dialogs. Any other code
 * does nothing.
 */
package app.ui;

import android.view.View;

import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.main.main_find_game;

public final class FindGameClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance and picks the branch in onClick; only 0 to 6 do anything.
     */
    public final int action;
    public final main_find_game activity;

    public FindGameClickListener(main_find_game activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        main_find_game activity = this.activity;
        switch (this.action) {
            case 0: {
                int count = activity.relatedGallery.getCount();
                // Example: with 5 items and item 4 selected, next is 5, which is not below 5, so
                // the selection stays on the last item.
                int next = activity.relatedGallery.getSelectedItemPosition() + 1;
                if (next < count) {
                    activity.relatedGallery.setSelection(next);
                }
                return;
            }
            case 1: {
                // At the first item previous is -1, so nothing moves; the gallery does not wrap
                // around.
                int previous = activity.relatedGallery.getSelectedItemPosition() - 1;
                if (previous >= 0) {
                    activity.relatedGallery.setSelection(previous);
                }
                return;
            }
            case 2:
                activity.trackEvent(1L, "artgame_find", "refresh", "overview_btn_random");
                // The load runs through the shared parallel executor helper with a single
                // empty-string argument, so the click handler returns at once.
                ArtAppUtils.executeParallel(new GameLoadTask(activity), new String[]{""});
                return;
            case 3:
                activity.trackEvent(1L, "artgame_find", "reload", "overview_btn_reload");
                activity.reload(activity.currentSelection);
                return;
            case 4:
                activity.trackEvent(1L, "artgame_find", "settings", "overview_btn_settings");
                activity.launchQuickSettings(view);
                return;
            case 5:
                activity.trackEvent(1L, "artgame_find", "infos", "overview_text_infos");
                activity.showGameDialog(3);
                return;
            case 6:
                activity.trackEvent(1L, "artgame_find", "changement", "overview_btn_artist");
                activity.showGameDialog(2);
                return;
            default:
                return;
        }
    }
}
