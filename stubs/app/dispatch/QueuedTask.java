package app.dispatch;

import java.util.concurrent.FutureTask;

/** Stand-in for the analytics SDK's queued task: a future that tells its executor when it ends. */
public class QueuedTask extends FutureTask {
    public final TaskExecutor owner;

    public QueuedTask(TaskExecutor owner, Runnable runnable) {
        super(runnable, null);
        this.owner = owner;
    }

    @Override
    protected void done() {
        owner.onTaskFinished(this);
    }
}
