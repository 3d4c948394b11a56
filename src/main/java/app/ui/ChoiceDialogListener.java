/*
 * Handles clicks for the overview fragment's dialogs, with the index given to the constructor
 * choosing the action. Period and movement choices run a LIKE search through the fragment. Artist
 * choices build an OR filter and store the checked names in preferences. Other indices clear the
 * stored selection, relaunch the splash screen, flag a reinitialisation or close the dialog. All
 * state lives on the owning fragment, whose arrays must be filled and in the dialog's item order
 * before a click arrives.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.splash_activity;

import java.io.File;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction, this picks which branch onClick runs, whatever item was clicked; any
     * value outside 0 to 9 just cancels the dialog.
     */
    public final int which;
    public final MainOverviewFragment owner;

    public ChoiceDialogListener(MainOverviewFragment fragment, int i) {
        this.which = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                // The clicked index picks the period and matching is by prefix, so a period value
                // "18" selects every row whose data_creation_year starts with 18.
                this.owner.searchQuery("data_creation_year LIKE '" + this.owner.periodVars[i] + "%'");
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                // Substring match; single quotes are doubled so a value such as l'Art becomes
                // l''Art inside the SQL literal.
                this.owner.searchQuery("movement_var LIKE '%" + this.owner.movementVars[i].replace("'", "''") + "%'");
                return;
            case 3:
                SharedPreferences.Editor edit = this.owner.prefs.edit();
                // An empty list_checked resets the artist selection that case 5 saves; the toast
                // appears only when the synchronous commit succeeds.
                edit.putString("list_checked", "");
                if (edit.commit()) {
                    Toast.makeText(this.owner.activity, this.owner.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                // Build the artist filter from the checked entries; the first entry selects all.
                int length = this.owner.artistChecked.length;
                String str = "";
                // z marks the first term, so only later terms get " OR ": checking entries 2 and 4
                // gives "artist_var='A' OR artist_var='B'", and checking none leaves the filter
                // empty.
                boolean z = true;
                if (this.owner.artistChecked[0]) {
                    str = "";
                } else {
                    for (int i2 = 1; i2 < length; i2++) {
                        if (this.owner.artistChecked[i2]) {
                            if (z) {
                                str = "artist_var='" + this.owner.artistVars[i2].replace("'", "''") + "'";
                                z = false;
                            } else {
                                str = str + " OR artist_var='" + this.owner.artistVars[i2].replace("'", "''") + "'";
                            }
                        }
                    }
                }
                // Unlike the filter, this saved list includes entry 0 and keeps names unescaped,
                // each followed by '#', for example "A#B#".
                String str2 = "";
                for (int i3 = 0; i3 < this.owner.artistChecked.length; i3++) {
                    if (this.owner.artistChecked[i3]) {
                        str2 = str2 + this.owner.artistVars[i3] + "#";
                    }
                }
                SharedPreferences.Editor edit2 = this.owner.prefs.edit();
                edit2.putString("list_checked", str2);
                edit2.commit();
                // Preferences are committed before the search runs, and the commit result is
                // ignored here.
                this.owner.searchQuery(str);
                return;
            case 6:
                // Starting the splash screen and then finishing the host activity replaces the
                // current screen.
                this.owner.startActivity(new Intent(this.owner.activity, splash_activity.class));
                this.owner.activity.finish();
                return;
            case 7:
                SharedPreferences.Editor edit3 = this.owner.prefs.edit();
                // The reinit flag is committed before the database directory is removed and the
                // splash screen relaunched.
                edit3.putBoolean("reinit", true);
                edit3.commit();
                try {
                    if (ArtAppUtils.cynorenDatabaseDir.exists()) {
                        ArtAppUtils.cynorenDatabaseDir.delete();
                    }
                } catch (Exception e) {
                    int none = MainOverviewFragment.NONE;
                    e.toString();
                    File file = ArtAppUtils.artistsDir;
                }
                this.owner.startActivity(new Intent(this.owner.activity, splash_activity.class));
                this.owner.activity.finish();
                return;
            case 8:
                return;
            case 9:
                // Dismiss closes the dialog without firing its cancel listener, unlike the cancel
                // used by the other branches.
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
