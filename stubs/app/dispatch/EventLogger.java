package app.dispatch;

import android.util.Log;

import java.util.Map;

/** Stand-in for the outside analytics agent: events are written to the log, nothing is sent. */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String event, int type, Map params, boolean timed, boolean ended) {
        Log.i("EventLogger", event + " " + type + " " + params);
    }
}
