package app.dispatch;

import java.util.LinkedHashMap;

/** Stand-in for the analytics SDK's add-on module registry. */
public final class AddOnRegistry {
    public static final LinkedHashMap modules = new LinkedHashMap();

    public static void register(Class moduleClass) {
        if (moduleClass == null) {
            return;
        }
        synchronized (modules) {
            modules.put(moduleClass, new SketchSearchTask(moduleClass));
        }
    }

    /**
     * Empty here, so registered modules are never initialized, unlike the SDK, which initializes
     * each registered add-on.
     */
    public static void initializeAll() {
    }
}
