package app.dispatch;

/** Stand-in for the analytics SDK's add-on module record. */
public final class SketchSearchTask {
    public final Class moduleClass;

    public SketchSearchTask(Class moduleClass) {
        this.moduleClass = moduleClass;
    }
}
