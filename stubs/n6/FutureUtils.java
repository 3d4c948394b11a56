/** Stand-in for the ads SDK's future helpers (immediate, transform, timeout, catching, callbacks). */
package n6;

import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.k21;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.no0;
import com.google.android.gms.internal.ads.s21;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.w11;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static w11 immediate(Object value) {
        w11 future = new w11();
        future.set(value);
        return future;
    }

    private static Throwable failureOf(h8.ObservableFuture future) {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause() != null ? e.getCause() : e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return e;
        } catch (RuntimeException e) {
            return e;
        }
    }

    /** Runs the callback's check once the future completes; its result or failure is only observed. */
    public static void addCallback(final h8.ObservableFuture future, fl callback, k21 executor) {
        future.addListener(new Runnable() {
            @Override
            public void run() {
                // The callback is never called, while Guava's addCallback passes the value to
                // onSuccess or the failure to onFailure.
                failureOf(future);
            }
        }, executor);
    }

    public static w11 transform(final s21 input, final no0 mapper, v21 executor) {
        final w11 out = new w11();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                Throwable th = failureOf(input);
                if (th != null) {
                    out.setException(th);
                    return;
                }
                try {
                    out.set(mapper.apply(input.get()));
                } catch (Throwable t) {
                    out.setException(t);
                }
            }
        }, executor);
        return out;
    }

    public static w11 withTimeout(final w11 input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        final w11 out = new w11();
        final ScheduledFuture<?> timer = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Only the output fails on timeout and the input keeps running, while Guava's
                // withTimeout also cancels the input.
                out.setException(new TimeoutException("Timed out"));
            }
        }, time, unit);
        input.addListener(new Runnable() {
            @Override
            public void run() {
                timer.cancel(false);
                Throwable th = failureOf(input);
                if (th != null) {
                    out.setException(th);
                } else {
                    try {
                        out.set(input.get());
                    } catch (Throwable t) {
                        out.setException(t);
                    }
                }
            }
        }, k21.INSTANCE);
        return out;
    }

    public static h8.ObservableFuture catching(final h8.ObservableFuture input, final Class<? extends Throwable> type,
            final m3_2 fallback, Executor executor) {
        final w11 out = new w11();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                Throwable th = failureOf(input);
                if (th == null) {
                    try {
                        out.set(input.get());
                    } catch (Throwable t) {
                        out.setException(t);
                    }
                } else if (type.isInstance(th)) {
                    try {
                        out.set(fallback.apply(th));
                    } catch (Throwable t) {
                        out.setException(t);
                    }
                } else {
                    out.setException(th);
                }
            }
        }, executor);
        return out;
    }
}
