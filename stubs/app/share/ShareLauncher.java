package app.share;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ads SDK's intent launcher: starts the intent from the given context. */
public final class ShareLauncher {
    public static void launch(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
