package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Stand-in for the analytics SDK's internal logger. */
public final class p0_2 {
    public static void c(int priority, String message) {
        Log.println(priority, "Analytics", message);
    }
}
