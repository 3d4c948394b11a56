/** Stand-in for the Facebook SDK's FacebookSdk statics: the enabled logging behaviours and the application context. */
package com.facebook;

public final class p_2 {
    public static final java.util.HashSet a = new java.util.HashSet();
    public static volatile android.content.Context h;

    private p_2() {
    }

    /** The SDK executor: runs tasks on a background thread pool. */
    public static java.util.concurrent.Executor a() {
        return android.os.AsyncTask.THREAD_POOL_EXECUTOR;
    }
    /** Offset added to the SDK's activity request codes (the SDK default). */
    public static volatile int i = 0xface;
}
