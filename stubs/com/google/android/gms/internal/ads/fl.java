package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK value holder. */
public final class fl {
    public fl() {
        this(0);
    }

    public fl(int value) {
    }

    public fl(int value, int extra) {
        this(value);
    }
}
