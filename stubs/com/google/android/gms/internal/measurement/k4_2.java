package com.google.android.gms.internal.measurement;

import android.app.ActivityManager;
import android.content.Context;

/** Stand-in for the analytics SDK's memory-info helper. */
public final class k4_2 {
    public static ActivityManager.MemoryInfo a(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }
}
