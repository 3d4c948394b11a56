package w6;

import android.util.Log;

/** Stand-in for the measurement SDK's log writer of one level. */
public class LogWriter {
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logOne(String message, Object a) {
        log(message + ": " + a);
    }

    public void logTwo(String message, Object a, Object b) {
        log(message + ": " + a + ", " + b);
    }

    public void logThree(String message, Object a, Object b, Object c) {
        log(message + ": " + a + ", " + b + ", " + c);
    }
}
