/*
 * Runs wrapped tasks in submission order by passing them to the parent executor: one at a time in
 * serial mode, or several at once when built as concurrent. drainQueue moves tasks from the queue
 * to the parent. onTaskFinished clears the running slot and drains again, and that is how the next
 * task starts.
 */
package app.dispatch;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class SerialExecutor extends TaskExecutor {

    public final LinkedList queue;
    public QueuedTask running;

    public SerialExecutor(ExecutorSpec spec, boolean concurrent) {
        super(spec, concurrent);
        queue = new LinkedList();
    }

    public boolean dispatch(QueuedTask task) {
        TaskExecutor parent = this.parent;
        if (parent != null) {
            parent.submit(task);
        }

        return true;
    }

    @Override
    public boolean tryRunInline(Runnable r) {
        return false;
    }

    private synchronized void drainQueue() {
        QueuedTask t;
        // In serial mode only one task may be in flight, tracked by running. Tasks that are
        // already done are dropped without being dispatched. If dispatch refuses a task, it goes
        // back to the front of the queue and draining stops.
        while ((concurrent || running == null) && queue.size() > 0) {
            t = (QueuedTask) queue.remove();
            if (!t.isDone()) {
                running = t;
                if (!dispatch(t)) {
                    running = null;
                    queue.addFirst(t);
                    return;
                }
            }
        }
    }

    @Override
    public final void onTaskFinished(Runnable r) {
        synchronized (this) {
            if (running == r) {
                running = null;
            }
        }
        drainQueue();
    }

    @Override
    public Future submit(Runnable r) {
        QueuedTask ft;
        if (r instanceof QueuedTask) {
            ft = (QueuedTask) r;
        } else {
            ft = new WrappedTask(this, this, r);
        }

        synchronized (this) {
            queue.add(ft);
            drainQueue();
        }
        return ft;
    }

    @Override
    public void execute(ViewCountTask r) {
        QueuedTask ft;
        // execute queues an empty placeholder and blocks until the placeholder completes when the
        // queue reaches it. It then runs r on the calling thread, and finishing the placeholder
        // lets the next queued task start.
        ft = new QueuedTask(this, TaskExecutor.emptyTask);
        synchronized (this) {
            queue.add(ft);
            drainQueue();
        }

        // In blocking mode, each ancestor executor is told of the wait through markWaiting.
        if (blocking) {
            for (TaskExecutor e = this.parent; e != null; e = e.parent) {
                e.markWaiting(ft);
            }
        }
        // Wait until the placeholder reaches the head of the queue
        while (!ft.isDone()) {
            try {
                ft.get();
            } catch (CancellationException ce) {
                throw ce;
            } catch (Exception e) {
            }
        }

        if (!tryRunInline(r)) {
            runTask(r);
        }
        onTaskFinished(ft);
    }
}
