/** Stand-in for the Crashlytics Logger (merged under this name). */
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class q0_2 {
    public static final q0_2 K = new q0_2("FirebaseCrashlytics");

    public final String tag;

    public q0_2(String tag) {
        this.tag = tag;
    }

    public boolean k(int level) {
        return Log.isLoggable(this.tag, level);
    }

    public void o(String message) {
        if (k(3)) {
            Log.d(this.tag, message, null);
        }
    }

    public void p(String message, Throwable error) {
        if (k(6)) {
            // Unlike the Crashlytics logger, this stub drops errors when the tag is not loggable.
            Log.e(this.tag, message, error);
        }
    }
}
