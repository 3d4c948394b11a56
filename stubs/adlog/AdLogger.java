/** Stand-in for the ads SDK's client logger (zzaza-style error log). */
package adlog;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
