/*
 * Handles the buttons of an about dialog. The type fixed at construction picks one of three
 * actions: sharing the app, opening the app's store listing, or opening the publisher's list of
 * other apps. Each action logs a dashboard analytics event through the sketch screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velvoria.cynoren.main.main_sketch;

public final class AboutDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final main_sketch sketch;

    public AboutDialogListener(main_sketch main_sketch, int i) {
        this.type = i;
        this.sketch = main_sketch;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored, and only type decides. For share and rate the event
        // is tracked before acting. In the default branch it is tracked after startActivity, so a
        // launch that throws skips the event.
        switch (this.type) {
            case 0:
                this.sketch.trackEvent(1, "dashboard", "about_dialog", "share");
                this.sketch.shareApp();
                return;
            case 1:
                this.sketch.trackEvent(1, "dashboard", "about_dialog", "rate");
                this.sketch.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.gallery")));
                return;
            default:
                this.sketch.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                this.sketch.trackEvent(1, "dashboard", "about_dialog", "other_apps");
                return;
        }
    }
}
