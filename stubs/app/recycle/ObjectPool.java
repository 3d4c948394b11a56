/** Stand-in for the Pools.Pool that Glide's FactoryPools hand out: acquire an object, release it back. */
package app.recycle;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
