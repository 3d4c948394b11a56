package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's unseekable seek map (duration, start position). */
public final class j0_2 implements s0_2 {
    public j0_2(long durationUs, long startPosition) {
    }
}
