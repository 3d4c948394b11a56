/** Stand-in for the ads SDK's future waiter node: the waiting thread (a) and the next waiter (b); c is the "no more waiters" marker. */
package com.google.android.gms.internal.ads;

public final class q11 {
    public static final q11 c = new q11(false);
    public volatile Thread a;
    public volatile q11 b;

    public q11(boolean current) {
        this.a = current ? Thread.currentThread() : null;
    }
}
