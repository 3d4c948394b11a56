/** Stand-in for the Facebook SDK's FacebookSdk statics: the enabled logging behaviours and the application context. */
package com.facebook;

import android.content.Context;
import android.os.AsyncTask;
import java.util.HashSet;
import java.util.concurrent.Executor;

public final class p_2 {
    public static final HashSet a = new HashSet();
    public static volatile Context h;
    /** Offset added to the SDK's activity request codes (the SDK default). */
    public static volatile int i = 0xface;

    private p_2() {
    }

    /** The SDK executor: runs tasks on a background thread pool. */
    public static Executor a() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
