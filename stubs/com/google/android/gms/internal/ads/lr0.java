package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's connection callbacks. */
public final class lr0 {
    public lr0(l6_2 holder, bc_2 listener, dc_2 result, int kind) {
    }
}
