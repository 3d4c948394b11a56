package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's connection failure listener. */
public final class d70 {
    public final l6_2 holder;
    public final dc_2 result;
    public final int kind;

    public d70(l6_2 holder, dc_2 result, int kind) {
        this.holder = holder;
        this.result = result;
        this.kind = kind;
    }
}
