package support;

import android.content.Context;

/** Stand-in for the ads SDK's (renamed) debug-menu request: the context a link opens from. */
public final class ShareRequest {
    public final Context context;

    public ShareRequest(Context context) {
        this.context = context;
    }
}
