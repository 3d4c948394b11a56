package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's CSI flags. */
public final class wf {
    public static final zf.ClientFlag c = new zf.ClientFlag(Boolean.FALSE);
}
