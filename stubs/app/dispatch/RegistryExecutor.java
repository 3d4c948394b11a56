package app.dispatch;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Stand-in for the analytics SDK's network task pool. */
public final class RegistryExecutor extends ThreadPoolExecutor {
    public RegistryExecutor(TaskRegistry registry, TimeUnit unit, PriorityBlockingQueue queue) {
        super(1, 1, 0L, unit, queue);
    }
}
