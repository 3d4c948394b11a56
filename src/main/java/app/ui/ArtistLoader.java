/*
 * One instance serves one popup on one find-game cell. The index points into the game's titleVars,
 * and displayText is the text that gets shared. Each pick is recorded on the menu and logged
 * through trackEvent under "findgame"/"menu" before its action runs.
 */
package app.ui;

import android.content.Intent;

import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;

/**
 * The menu of a revealed find-game cell: 0 opens the artwork, 1 shares its description, 2 fetches
 * its thumbnail again when it is missing.
 */
public final class ArtistLoader implements ActionCallback {
    public final main_find_game game;
    public final PopupMenu menu;
    public final int index;
    public final String displayText;

    public ArtistLoader(main_find_game game, PopupMenu menu, int index, String displayText) {
        this.game = game;
        this.menu = menu;
        this.index = index;
        this.displayText = displayText;
    }

    @Override
    public void onItemSelected(int id) {
        // select records the id and closes the popup before the action runs, so the dismiss that
        // PopupMenu.pick runs afterwards finds it closed and does nothing.
        this.menu.select(id);
        // This lookup runs before the switch, so every id, even one that falls to default, needs
        // index within titleVars.
        String titleVar = this.game.titleVars[this.index];
        switch (id) {
            case 0:
                this.game.trackEvent(1L, "findgame", "menu", "view");
                main_find_game.loadArtwork(this.game, titleVar);
                return;
            case 1: {
                this.game.trackEvent(1L, "findgame", "menu", "share");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, this.displayText);
                this.game.startActivity(Intent.createChooser(intent, this.game.getString(R.string.share_artwork)));
                return;
            }
            case 2:
                this.game.trackEvent(1L, "findgame", "menu", "thumbnail");
                main_find_game.checkArtworkFile(this.game, titleVar);
                return;
            default:
                return;
        }
    }
}
