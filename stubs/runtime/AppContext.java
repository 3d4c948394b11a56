package runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the ads SDK's (renamed) runtime singletons: the module that opens web links. */
public final class AppContext {
    public static final ShareModule shareModule = new ShareModule();

    public static final class ShareModule {
        public final Launcher launcher = new Launcher();
    }

    public static final class Launcher {
        /** Opens uri in a browser. */
        public void launchUrl(Context context, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
