package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's script plain object literal. */
public final class n_2 extends j_2 {
    public n_2() {
    }
}
