package app.loaders;

import app.pools.ObjectPool;

/** Stand-in for the image library's model-loader factory registry. */
public final class LoaderRegistry {
    public LoaderRegistry(ObjectPool pool) {
    }
}
