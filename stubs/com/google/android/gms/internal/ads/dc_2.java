package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's pending connection result. */
public final class dc_2 {
    public dc_2(l6_2 holder) {
    }
}
