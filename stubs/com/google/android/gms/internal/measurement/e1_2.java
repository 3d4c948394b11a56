package com.google.android.gms.internal.measurement;

import n8.EventListener;

/** Stand-in for the measurement SDK's binder stub around an OnEventListener. */
public final class e1_2 {
    public e1_2(EventListener listener) {
    }
}
