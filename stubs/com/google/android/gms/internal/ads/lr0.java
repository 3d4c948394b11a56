package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's connection callbacks. */
public final class lr0 {
    public final l6_2 holder;
    public final bc_2 listener;
    public final dc_2 result;
    public final int kind;

    public lr0(l6_2 holder, bc_2 listener, dc_2 result, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }
}
