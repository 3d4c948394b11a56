package app.dispatch;

import java.util.EnumMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the analytics SDK's executors: one single-thread executor per kind. */
public final class ExecutorPool {
    private static final EnumMap<PoolType, Executor> pools = new EnumMap<>(PoolType.class);

    public static synchronized Executor get(PoolType type) {
        Executor executor = pools.get(type);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            pools.put(type, executor);
        }
        return executor;
    }
}
