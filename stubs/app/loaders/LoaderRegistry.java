package app.loaders;

import app.pools.ObjectPool;

/** Stand-in for the image library's model-loader factory registry. */
public final class LoaderRegistry {
    public final ObjectPool pool;

    public LoaderRegistry(ObjectPool pool) {
        this.pool = pool;
    }
}
