/*
 * Holds a list of futures and, when p is called, attaches the same kind of fl callback to each
 * one, running it on k21.INSTANCE.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class o00 implements wi0 {
    public final List a;

    /**
     * Wraps a single value in an already-completed future, so p still finds a one-element list.
     */
    public o00(j00 value) {
        this.a = Collections.singletonList(n6.FutureUtils.immediate(value));
    }

    public o00(List list) {
        this.a = list;
    }

    @Override // com.google.android.gms.internal.ads.wi0
    public final void p() {
        for (h8.ObservableFuture future : (List<h8.ObservableFuture>) this.a) {
            n6.FutureUtils.addCallback(future, new fl(21, 0), k21.INSTANCE);
        }
    }
}
