package app.adsupport;

import android.util.Log;

/** Stand-in for the ads SDK's internal logger. */
public final class AdLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
