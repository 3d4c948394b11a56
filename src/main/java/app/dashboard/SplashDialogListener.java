/*
 * Handles the splash screen's dialog buttons by the action code: 0 and 1 cancel the dialog, 3
 * opens the system details page for this app, and 2 or any other code finishes the splash
 * activity.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velvoria.cynoren.splash_activity;

// Dialog buttons of the splash screen: cancel, quit, or open the app's settings page.
public final class SplashDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction; the button index i passed to onClick is not read.
     */
    public final int action;
    public final splash_activity activity;

    public SplashDialogListener(splash_activity splashActivity, int action) {
        this.action = action;
        activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        splash_activity splashActivity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                splashActivity.finish();
                return;
            case 3:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI built from this app's package name tells the settings screen
                // which app's details to show.
                intent.setData(Uri.fromParts("package", splashActivity.getPackageName(), null));
                // Request code 11 identifies this return when the splash activity gets its
                // activity result.
                splashActivity.startActivityForResult(intent, 11);
                return;
            default:
                splashActivity.finish();
                return;
        }
    }
}
