/** Stand-in for the Pools.Pool that Glide's FactoryPools hand out: acquire an object. */
package app.recycle;

public interface ObjectPool {
    Object acquire();
}
