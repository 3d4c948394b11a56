package app.dispatch;

import android.util.Log;

/** Stand-in for the analytics SDK's lifecycle reporter. */
public class LifecycleTracker {
    public static void report(LifecycleTracker tracker, LifecycleState state, int phase, boolean flag) {
        Log.d("Lifecycle", state.name() + " " + phase + " " + flag);
    }
}
