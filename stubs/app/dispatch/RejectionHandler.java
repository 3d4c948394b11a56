package app.dispatch;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** Stand-in for the analytics SDK's rejected-task handler: forgets the task. */
public final class RejectionHandler implements RejectedExecutionHandler {
    public final TaskRegistry registry;

    public RejectionHandler(TaskRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        AdSessionManager task = TaskRegistry.unwrapTask(runnable);
        if (task != null) {
            registry.removeTask(task);
        }
    }
}
