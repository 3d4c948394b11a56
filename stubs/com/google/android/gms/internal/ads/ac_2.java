package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the ads SDK's service client. No ads service runs here, so connecting does nothing. */
public final class ac_2 {
    public ac_2(Context context, Looper looper, lr0 callbacks, d70 failureListener, int kind) {
    }

    /** Starts connecting. */
    public void i() {
    }
}
