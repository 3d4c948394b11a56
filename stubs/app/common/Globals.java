package app.common;

import android.content.Context;

/** Stand-in for the analytics SDK's globals (application context, checks). */
public final class Globals {
    public static Context appContext;

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
