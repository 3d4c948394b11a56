package app.dispatch;

import java.util.concurrent.Executor;

/** Stand-in for the analytics SDK's provider base: runs its jobs on one executor. */
public class WorkerService {
    public final Executor executor;

    public WorkerService() {
        this(ExecutorPool.get(PoolType.CORE));
    }

    public WorkerService(Executor executor) {
        this.executor = executor;
    }

    public void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
