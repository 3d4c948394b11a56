package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's unseekable seek map (duration, start position). */
public final class j0_2 implements s0_2 {
    public final long durationUs;
    public final long startPosition;

    public j0_2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
