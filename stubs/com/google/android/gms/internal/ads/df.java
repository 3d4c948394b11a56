package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's CSI key rules. */
public final class df {
    public static final cf b = new cf(1);
    public static final cf c = new cf(2);
}
