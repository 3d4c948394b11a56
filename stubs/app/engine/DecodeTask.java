/** Stand-in for Glide's DecodeJob: a pooled decode request bound to its disk-cache provider and pool. */
package app.engine;

import app.key.LoadOptions;
import app.key.RequestKey;
import app.load.LoadContext;
import app.load.LoadPriority;
import app.recycle.ObjectPool;

public class DecodeTask {
    public final DecodeSettings settings = new DecodeSettings();
    public final com.google.android.gms.common.j_2 cacheProvider;
    public LoadContext context;
    public RequestKey signature;
    public LoadPriority priority;
    public NetworkType loadKey;
    public int width;
    public int height;
    public CacheStrategy cacheStrategy;
    public boolean onlyFromCache;
    public LoadOptions options;
    public DecodeCallback callback;
    public int order;
    public int stage;
    public Object model;

    /**
     * The pool is ignored here; Glide's DecodeJob keeps it to release itself back after use.
     */
    public DecodeTask(com.google.android.gms.common.j_2 cacheProvider, ObjectPool pool) {
        this.cacheProvider = cacheProvider;
    }
}
