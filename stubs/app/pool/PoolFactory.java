/** Stand-in for Glide's FactoryPools.threadSafe: hands out a new object from the factory on each acquire. */
package app.pool;

import app.recycle.ObjectPool;

public final class PoolFactory {
    private PoolFactory() {
    }

    public static ObjectPool create(int size, final pool.ObjectFactory factory) {
        return new ObjectPool() {
            @Override
            public Object acquire() {
                return factory.buildResult();
            }
        };
    }
}
