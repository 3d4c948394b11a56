/*
 * Performs swaps and compare-and-set updates on the t, u and v fields of an r11 object by locking
 * that object, and writes the a and b fields of q11 nodes directly. Every read-modify-write here
 * synchronizes on the same r11 instance, so these updates are atomic only against each other.
 */
package com.google.android.gms.internal.ads;

import app.dispatch.AdsState;

public final class l11 extends AdsState {
    public l11() {
        super(null);
    }

    @Override
    public final i11 Y(r11 target) {
        i11 current;
        i11 marker = i11.d;
        synchronized (target) {
            current = target.u;
            if (current != marker) {
                target.u = marker;
            }
        }
        return current;
    }

    @Override
    public final q11 f0(r11 target) {
        q11 current;
        q11 marker = q11.c;
        synchronized (target) {
            current = target.v;
            if (current != marker) {
                target.v = marker;
            }
        }
        return current;
    }

    @Override
    public final void k0(q11 node, q11 next) {
        node.b = next;
    }

    @Override
    public final void m0(q11 node, Thread thread) {
        node.a = thread;
    }

    @Override
    public final boolean r0(r11 target, i11 expected, i11 update) {
        synchronized (target) {
            if (target.u != expected) {
                return false;
            }
            target.u = update;
            return true;
        }
    }

    @Override
    public final boolean t0(r11 target, Object expected, Object update) {
        synchronized (target) {
            if (target.t != expected) {
                return false;
            }
            target.t = update;
            return true;
        }
    }

    @Override
    public final boolean u0(r11 target, q11 expected, q11 update) {
        synchronized (target) {
            if (target.v != expected) {
                return false;
            }
            target.v = update;
            return true;
        }
    }
}
