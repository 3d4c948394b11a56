/*
 * Routes a dialog button press to a DetailFragment by an action code fixed at construction: 1
 * opens main_dashboard and finishes the host activity, 2 only finishes the host activity, 0 does
 * nothing, and any other code cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvoria.cynoren.main_dashboard;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DetailFragment owner;

    public DialogClickListener(DetailFragment artworkDetailFragment, int action) {
        this.action = action;
        this.owner = artworkDetailFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        DetailFragment artworkDetailFragment = this.owner;
        switch (action) {
            case 0:
                break;
            case 1:
                // The dashboard intent is started while the host activity is still alive, and
                // finish() comes after it.
                artworkDetailFragment.startActivity(new Intent(artworkDetailFragment.activity, main_dashboard.class));
                artworkDetailFragment.activity.finish();
                break;
            case 2:
                artworkDetailFragment.activity.finish();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
