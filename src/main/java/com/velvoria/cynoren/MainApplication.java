package com.velvoria.cynoren;

import android.app.Application;

/**
 * The application object. Static code reaches the context and the name sent as the user agent
 * through it.
 */
public class MainApplication extends Application {
    public static MainApplication instance;
    public static String userAgentName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userAgentName = getString(R.string.app_name);
    }

    private analytics.AnalyticsTracker tracker;

    /** The one analytics tracker of the app, made on first use. */
    public synchronized analytics.AnalyticsTracker getTracker() {
        if (tracker == null) {
            tracker = new analytics.AnalyticsTracker(this);
        }
        return tracker;
    }
    public static String languageCode = java.util.Locale.getDefault().getLanguage();
    // Log tag of the app (read by app.dispatch.TaggedHolder; added by H1).
    public static String appTag = "Cynoren";
}
