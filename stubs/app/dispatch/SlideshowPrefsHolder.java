package app.dispatch;

import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics SDK's agent: logs events. */
public final class SlideshowPrefsHolder {
    private static SlideshowPrefsHolder instance;

    public static synchronized SlideshowPrefsHolder getInstance() {
        if (instance == null) {
            instance = new SlideshowPrefsHolder();
        }
        return instance;
    }

    public void logEvent(String name, int type, Map params, boolean timed, boolean internal) {
        Log.d("Analytics", name + " " + params);
    }
}
