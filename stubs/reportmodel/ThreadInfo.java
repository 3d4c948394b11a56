/** Stand-in for the Crashlytics report model of one thread: name, importance and frames. */
package reportmodel;

public final class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final java.util.List frames;

    public ThreadInfo(String name, Integer importance, java.util.List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
