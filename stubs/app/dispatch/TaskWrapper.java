package app.dispatch;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Stand-in for the analytics SDK's weak task wrapper. */
public final class TaskWrapper implements Runnable {
    public final Reference taskRef;

    public TaskWrapper(Runnable task) {
        this.taskRef = new WeakReference(task);
    }

    @Override
    public void run() {
        Runnable task = (Runnable) taskRef.get();
        if (task != null) {
            task.run();
        }
    }
}
