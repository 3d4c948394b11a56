package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK position mapper. */
public interface c4_2 {
    long f(long value);

    long b(e0_2 input);
}
