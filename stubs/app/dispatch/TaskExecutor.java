package app.dispatch;

import java.util.concurrent.Future;

/** Stand-in for the analytics SDK's executor tree node. */
public abstract class TaskExecutor {
    public static final Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };
    public final boolean concurrent;
    public boolean blocking;
    public TaskExecutor parent;

    public TaskExecutor(ExecutorSpec spec, boolean concurrent) {
        this.concurrent = concurrent;
    }

    public Future submit(Runnable runnable) {
        QueuedTask task = runnable instanceof QueuedTask ? (QueuedTask) runnable : new QueuedTask(this, runnable);
        runTask(task);
        return task;
    }

    public boolean tryRunInline(Runnable runnable) {
        return false;
    }

    public void onTaskFinished(Runnable runnable) {
    }

    public void execute(ViewCountTask task) {
        runTask(task);
    }

    public void markWaiting(QueuedTask task) {
    }

    public void runTask(Runnable runnable) {
        runnable.run();
    }
}
