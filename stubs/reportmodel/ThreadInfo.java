/** Stand-in for the Crashlytics report model of one thread: name, importance and frames. */
package reportmodel;

import java.util.List;

public final class ThreadInfo {
    public ThreadInfo(String name, Integer importance, List frames) {
    }
}
