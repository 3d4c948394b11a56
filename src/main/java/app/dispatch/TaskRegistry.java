/*
 * Base for a registry that runs tasks on a RegistryExecutor built from the given time unit and
 * priority queue, with a rejection handler and a worker thread factory attached. taskMap maps each
 * task to a group key, and refs holds the list of tasks for each key. removeTask keeps the two
 * maps in step.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class TaskRegistry {
    public final RegistryExecutor executor;
    public final TaskGroups refs;
    public final HashMap taskMap;
    public final HashMap pendingMap;

    public TaskRegistry(final TimeUnit unit, final PriorityBlockingQueue queue) {
        this.refs = new TaskGroups();
        this.taskMap = new HashMap();
        this.pendingMap = new HashMap();
        this.executor = new RegistryExecutor(this, unit, queue);
        this.executor.setRejectedExecutionHandler(new RejectionHandler(this));
        this.executor.setThreadFactory(new WorkerThreadFactory());
    }

    /**
     * The object held by a TaskWrapper is cast to AdSessionManager, an AdSessionManager is
     * returned as is, and any other Runnable gives null.
     */
    public static AdSessionManager unwrapTask(Runnable adSessionManager) {
        if (adSessionManager instanceof TaskWrapper) {
            adSessionManager = (Runnable) ((TaskWrapper) adSessionManager).taskRef.get();
        } else if (!(adSessionManager instanceof AdSessionManager)) {
            adSessionManager.getClass();
            return null;
        }
        return (AdSessionManager) adSessionManager;
    }

    public final void removeTask(final AdSessionManager o) {
        synchronized (this) {
            // The task's group key is looked up first. When found, the task leaves that group's
            // list, and a list left empty is removed so no empty groups remain. The task's own
            // entry is removed in either case.
            final Object value = this.taskMap.get(o);
            synchronized (this) {
                final TaskGroups refs = this.refs;
                if (value != null) {
                    final List list = (List) refs.groups.get(value);
                    if (list != null) {
                        list.remove(o);
                        if (list.size() == 0) {
                            refs.groups.remove(value);
                        }
                    }
                }
                this.taskMap.remove(o);
            }
        }
    }
}
