package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK value holder. */
public final class fl {
    public final int t;

    /** Two-value form; the second value is kept in u. */
    public int u;

    public fl() {
        this(0);
    }

    public fl(int value) {
        this.t = value;
    }

    public fl(int value, int extra) {
        this(value);
        this.u = extra;
    }
}
