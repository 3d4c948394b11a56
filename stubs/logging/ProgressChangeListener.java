/** Stand-in for the Facebook SDK's InternalAppEventsLogger used by the login logger. */
package logging;

public final class ProgressChangeListener {
    public final android.content.Context context;
    public final String applicationId;

    public ProgressChangeListener(android.content.Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void logEvent(String name, android.os.Bundle params) {
        android.util.Log.d("AppEvents", name + " " + params);
    }
}
