package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's client holder (lock, client, context). */
public final class l6_2 {
    public final Object u = new Object();
    public Object v;
    public final Object w;

    public l6_2(Context context) {
        this.w = context;
    }
}
