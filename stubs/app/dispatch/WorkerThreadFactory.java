package app.dispatch;

import java.util.concurrent.ThreadFactory;

/** Stand-in for the analytics SDK's worker thread factory. */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "FlurryNetwork");
        thread.setDaemon(true);
        return thread;
    }
}
