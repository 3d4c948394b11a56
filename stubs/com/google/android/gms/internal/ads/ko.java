package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.internal.measurement.o4_2;

/**
 * Stand-in for the ads SDK's request configuration (context, params, version, label) and its banner
 * query generator. No ad service runs here, so the query ends without a result.
 */
public final class ko {
    public Object u;
    public Object v;
    public Object w;
    public Object x;

    public ko(Context context, Object format, Object details, Object extra, int kind) {
        this.u = context;
        this.v = format;
        this.w = details;
        this.x = extra;
    }

    public void N(o4_2 callback) {
    }
}
