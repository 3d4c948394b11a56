package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics SDK's task groups (key to list of tasks). */
public final class TaskGroups {
    public final Map groups = new HashMap();
}
