package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's CSI key rule. */
public class cf {
    public cf(int kind) {
    }
}
