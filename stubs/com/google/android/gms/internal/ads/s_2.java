package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK interface giving a seek map. */
public interface s_2 {
    s0_2 a();
}
