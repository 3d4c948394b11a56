package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK position callback. */
public interface gd1 {
    void e(long value);
}
