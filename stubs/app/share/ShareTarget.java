package app.share;

import android.content.Context;

/** Stand-in for the ads SDK's share request holder: the context to share from. */
public class ShareTarget {
    public Context context;
}
