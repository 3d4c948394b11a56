package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal cache of the given capacity. */
public final class is0 {
    public is0(int capacity) {
    }
}
