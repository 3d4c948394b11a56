package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK session-end callback. */
public interface f0_2 {
    void c(Object session);
}
