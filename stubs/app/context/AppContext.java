package app.context;

import app.share.ShareLauncher;

/** Stand-in for the ads SDK's global app context, as far as its share launcher is read. */
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public final ShareLauncher shareLauncher = new ShareLauncher();
}
