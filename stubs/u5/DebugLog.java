package u5;

import android.util.Log;

/** Stand-in for the ads SDK's debug logger. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
