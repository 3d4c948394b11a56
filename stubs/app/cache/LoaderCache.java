package app.cache;

import java.util.HashMap;

/** Stand-in for the image library's model-loader cache. */
public final class LoaderCache {
    public final HashMap cache = new HashMap();
    public final int size;

    public LoaderCache(int size) {
        this.size = size;
    }
}
