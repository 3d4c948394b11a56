/*
 * Builds an optional future that resolves to null when the check is switched off, and otherwise to
 * the result of no0.a. That result is bounded by a timeout, and any Exception is handed to m3_2
 * for recovery.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class oo0 implements mn0 {
    public final v21 e;
    public final ScheduledExecutorService d;
    public final ds a;
    public final boolean b;
    public final boolean c;

    public oo0(ds service, boolean enabled, boolean skipWhenFlagged, ts executor, ScheduledExecutorService scheduler) {
        this.a = service;
        this.b = enabled;
        this.c = skipWhenFlagged;
        this.e = executor;
        this.d = scheduler;
    }

    @Override // com.google.android.gms.internal.ads.mn0
    public final h8.ObservableFuture f() {
        we flag = af.q6;
        // The af.q6 setting only short-circuits when c is also true. Otherwise the b check below
        // still decides.
        if (((Boolean) s5.AdsSettings.instance.c.a(flag)).booleanValue() && this.c) {
            return n6.FutureUtils.immediate(null);
        }
        if (!this.b) {
            return n6.FutureUtils.immediate(null);
        }
        // Starts from a null-valued future so that no0.a runs on executor e rather than on the
        // caller's thread.
        s21 seed = n6.FutureUtils.immediate(null);
        no0 mapper = no0.a;
        v21 executor = this.e;
        w11 transformed = n6.FutureUtils.transform(seed, mapper, executor);
        // The timeout in milliseconds comes from pg.a each time f runs. The timeout task runs on
        // scheduler d, and an Exception at any step, including the timeout, goes to m3_2(10, this)
        // on executor e.
        long longValue = ((Long) pg.a.j()).longValue();
        return n6.FutureUtils.catching(n6.FutureUtils.withTimeout(transformed, longValue, TimeUnit.MILLISECONDS, this.d), Exception.class, new m3_2(10, this), executor);
    }

    @Override // com.google.android.gms.internal.ads.mn0
    public final int zza() {
        return 50;
    }
}
