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
}
