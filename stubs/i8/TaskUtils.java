package i8;

import a7.TaskHandle;
import a7.TaskImpl;

import java.util.List;

/** Stand-in for the play-services Tasks helpers. */
public final class TaskUtils {
    public static TaskHandle forError(Exception error) {
        TaskImpl task = new TaskImpl();
        task.exception = error;
        task.complete = true;
        return task;
    }

    /** A task that is complete when every task in the list is; fails with the first failure. */
    public static Object whenAll(List tasks) {
        TaskImpl all = new TaskImpl();
        all.complete = true;
        for (Object item : tasks) {
            if (item instanceof TaskImpl) {
                TaskImpl task = (TaskImpl) item;
                if (!task.complete) {
                    all.complete = false;
                }
                if (task.canceled) {
                    all.canceled = true;
                }
                if (task.exception != null && all.exception == null) {
                    all.exception = task.exception;
                }
            }
        }
        return all;
    }
}
