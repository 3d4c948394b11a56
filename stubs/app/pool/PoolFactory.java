/** Stand-in for Glide's FactoryPools.threadSafe: a bounded pool that builds a new object when empty. */
package app.pool;

import app.recycle.ObjectPool;

import java.util.ArrayDeque;

public final class PoolFactory {
    private PoolFactory() {
    }

    public static ObjectPool create(final int size, final pool.ObjectFactory factory) {
        return new ObjectPool() {
            private final ArrayDeque<Object> free = new ArrayDeque<Object>();

            @Override
            public synchronized Object acquire() {
                Object item = free.poll();
                return item != null ? item : factory.buildResult();
            }

            @Override
            public synchronized boolean release(Object instance) {
                if (free.size() >= size || free.contains(instance)) {
                    return false;
                }
                free.push(instance);
                return true;
            }
        };
    }
}
