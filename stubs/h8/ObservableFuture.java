/** Stand-in for the listenable future interface: a Future that runs listeners on completion. */
package h8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
