/*
 * Serves many dialogs of a main_find_game screen with one click listener, the mode fixed at
 * construction picking the action in onClick. Some modes only dismiss or cancel the dialog; others
 * apply a selection, start a GameLoadTask, restart through splash_activity or finish the activity.
 * Mode 13 and the default case write the imgWidth_find_game preference, and the default case also
 * updates the game's width fields and grid so the open screen matches what was saved.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.splash_activity;

import java.io.File;

/**
 * Listeners de dialogues OnClickListener pour main_find_game
 * 8=restart, 9=reinit, 11=finish,
 * 13=saveCurrentSliderPosAsPrefs, autres valeurs au-dela=setCurrentSliderPosToDefaults
 */
public final class FindGameDialogListener
        implements DialogInterface.OnClickListener {

    /** Quel listener */
    public final int mode;
    public final main_find_game game;


    public FindGameDialogListener(main_find_game outer, int i) {
        super();
        mode = i;
        game = outer;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        main_find_game game = this.game;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                // Mode 2 reapplies the game's currentSelection whatever button was pressed.
                game.applySelection(game.currentSelection);
                return;
            case 3:
                // The task receives a single empty-string parameter.
                ArtAppUtils.executeParallel(new GameLoadTask(game), new String[]{""});
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            case 6:
                dialog.cancel();
                return;
            case 7:
                // Mode 7 serves a list dialog: which is the tapped row and indexes selectionItems,
                // so it must lie within that array.
                game.applySelection(game.selectionItems[which]);
                return;
            case 8:
                game.startActivity(new Intent(game, splash_activity.class));
                game.finish();
                return;
            case 9:
                // The reinit flag is committed synchronously, so it is stored before
                // splash_activity is started below.
                SharedPreferences.Editor editor = game.prefs.edit();
                editor.putBoolean("reinit", true);
                editor.commit();
                try {
                    if (ArtAppUtils.cynorenDatabaseDir.exists()) {
                        // File.delete removes a directory only when it is empty; otherwise it
                        // returns false and the restart still goes ahead.
                        ArtAppUtils.cynorenDatabaseDir.delete();
                    }
                } catch (Exception e) {
                    int defaultMode = main_find_game.INITIAL_MODE;
                    e.toString();
                    File logFile = ArtAppUtils.logFile;
                }
                game.startActivity(new Intent(game, splash_activity.class));
                game.finish();
                return;
            // Mode 10 ignores the click.
            case 10:
                return;
            case 11:
                game.finish();
                return;
            case 12:
                dialog.cancel();
                return;
            case 13:
                editor = game.prefs.edit();
                // Mode 13 saves the width currently in use; the toast appears only when commit
                // returns true.
                editor.putInt("imgWidth_find_game", game.iconWidth);
                if (editor.commit()) {
                    Toast.makeText(game,
                            game.getString(R.string.prefs_saved), Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // This stores the width recomputed from the screen width, which the field and the
                // grid then take. If dpToPx(5) returns 15, a 1080 px screen gives 72.
                int width = (int) ((float) game.screenWidth / ArtAppUtils.dpToPx(5));
                editor = game.prefs.edit();
                editor.putInt("imgWidth_find_game", width);
                if (editor.commit()) {
                    Toast.makeText(game,
                            game.getString(R.string.prefs_default_saved),
                            Toast.LENGTH_LONG).show();
                    // The game's fields and grid change only after a successful commit, so a
                    // failed write leaves the screen as it was.
                    game.defaultIconWidth = width;
                    game.iconWidth = game.defaultIconWidth;
                    game.gridView.setColumnWidth(
                            ArtAppUtils.computeSpacing(game.defaultIconWidth, game.screenWidth)
                    );
                    // With no gridAdapter set, the refresh is skipped but the column width still
                    // changes.
                    if (game.gridAdapter != null) {
                        game.gridAdapter.notifyDataSetChanged();
                    }
                }
                return;
        }
    }
}
