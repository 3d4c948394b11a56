package com.velvoria.cynoren;

import android.app.Application;

import java.util.Locale;

import analytics.AnalyticsTracker;

/**
 * The application object. Static code reaches the context and the name sent as the user agent
 * through it.
 */
public class MainApplication extends Application {
    public static MainApplication instance;
    public static String userAgentName;
    public static String languageCode = Locale.getDefault().getLanguage();
    // Log tag of the app (read by app.dispatch.TaggedHolder).
    public static String appTag = "Cynoren";
    private AnalyticsTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userAgentName = getString(R.string.app_name);
    }

    /** The one analytics tracker of the app, made on first use. */
    public synchronized AnalyticsTracker getTracker() {
        if (tracker == null) {
            tracker = new AnalyticsTracker(this);
        }
        return tracker;
    }
}
