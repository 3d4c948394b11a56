package app.action;

/** Stand-in for the resources-compat helper's per-thread TypedValue cache (read by the drawing toggle before it loads a drawable). */
public final class ResourceCache {
    public static final ThreadLocal tempValue = new ThreadLocal();
}
