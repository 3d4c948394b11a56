/** Stand-in for the Crashlytics report model of one thread: name, importance and frames. */
package reportmodel;

import java.util.List;

public final class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final List frames;

    public ThreadInfo(String name, Integer importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
