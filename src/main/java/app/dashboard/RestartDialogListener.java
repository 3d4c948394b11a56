/*
 * Handles the restart dialog's buttons: code 1 starts the splash activity and finishes the owner's
 * dashboard activity so the app starts over, and 0 or any other code just cancels the dialog.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.splash_activity;

// Dialog buttons that either cancel or restart the app from the splash screen.
public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Gives access to the activity that launches the splash screen and is then finished.
     */
    public final DashboardCallbacks owner;

    public RestartDialogListener(DashboardCallbacks dashboardCallbacks, int action) {
        this.action = action;
        owner = dashboardCallbacks;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        DashboardCallbacks owner = this.owner;
        switch (action) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                // The application instance is the Intent's context, while the start and finish go
                // through the owner's activity, which is finished straight after so it does not
                // stay beneath the splash.
                Intent intent = new Intent(MainApplication.instance, splash_activity.class);
                owner.dashboard.startActivity(intent);
                owner.dashboard.finish();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
