/*
 * Handles a dialog button for the main overview screen. Kind 0 just cancels the dialog. Any other
 * kind records a stop-fetching event, sets the screen's paused flag and shows a toast saying that
 * offline fetching stops.
 */
package app.ui;

import android.content.DialogInterface;

import com.velvoria.cynoren.R;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainClickListener owner;

    public DialogButtonListener(MainClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.cancel();
                break;
            default:
                MainClickListener listener = owner;
                MainOverviewFragment trackingScreen = listener.screen;

                trackingScreen.trackEvent(0L, "offline_fetching", "stop",
                        "onclick_stop_fetching_offline");

                MainOverviewFragment screen = listener.screen;
                // Only the paused flag is changed here, and this branch does not cancel or dismiss
                // the dialog itself.
                screen.paused = true;
                String message = screen.getString(R.string.stop_fetching_offline);
                screen.showToast(message);
                break;
        }
    }
}
