package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's connection failure listener. */
public final class d70 {
    public d70(l6_2 holder, dc_2 result, int kind) {
    }
}
