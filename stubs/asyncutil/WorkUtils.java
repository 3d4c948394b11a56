/** Stand-in for the Tasks API helpers Tasks.forResult and Tasks.whenAll. */
package asyncutil;

import async.WorkResult;
import java.util.List;

public final class WorkUtils {
    private WorkUtils() {
    }

    public static WorkResult completed(Object value) {
        WorkResult task = new WorkResult();
        task.setResult(value);
        return task;
    }

    /** Complete once every task of the list is; the first error found is kept. */
    public static WorkResult whenAll(List tasks) {
        WorkResult all = new WorkResult();
        boolean done = true;
        for (Object item : tasks) {
            WorkResult task = (WorkResult) item;
            if (task == null) {
                continue;
            }
            if (!task.complete) {
                done = false;
            } else if (task.error != null && all.error == null) {
                all.error = task.error;
            }
        }
        all.complete = done;
        return all;
    }
}
