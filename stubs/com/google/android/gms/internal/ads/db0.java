package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal object cache of the given capacity. */
public final class db0 {
    public db0(int capacity) {
    }
}
