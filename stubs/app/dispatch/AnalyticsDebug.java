package app.dispatch;

/** Stand-in for the analytics SDK's debug switch. */
public final class AnalyticsDebug {
    public static void setEnabled(boolean value) {
    }
}
