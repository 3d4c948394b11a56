/*
 * Unlike Guava's SettableFuture, this has no addListener or setFuture, so completion reaches only
 * threads blocked in get.
 */
package app.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for the concurrent library's SettableFuture. */
public final class SettableFuture implements Future {
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable error;

    public synchronized boolean set(Object value) {
        return complete(value, null, false);
    }

    public synchronized boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    public synchronized boolean cancel(boolean mayInterrupt) {
        return complete(null, null, true);
    }

    /** Completes once: keeps the value, error or cancellation and wakes the waiters; false when already done. */
    private boolean complete(Object value, Throwable error, boolean cancelled) {
        if (done) return false;
        this.value = value;
        this.error = error;
        this.cancelled = cancelled;
        done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        return result();
    }

    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) throw new TimeoutException();
            wait(left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) throw new CancellationException();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
