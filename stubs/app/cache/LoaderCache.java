package app.cache;

/** Stand-in for the image library's model-loader cache. */
public final class LoaderCache {
    public LoaderCache(int size) {
    }
}
