/*
 * This only posts to the main thread; the architecture components' ArchTaskExecutor also runs disk
 * IO and takes a delegate.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the architecture components' task executor (main-thread posts). */
public final class TaskExecutor {
    private static TaskExecutor instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
