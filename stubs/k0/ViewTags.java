package k0;

import java.util.WeakHashMap;

/** Stand-in for the core library's ViewCompat tag map. */
public final class ViewTags {
    public static final WeakHashMap tagMap = new WeakHashMap();
}
