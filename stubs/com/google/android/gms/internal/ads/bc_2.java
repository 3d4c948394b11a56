package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's client connection listener. */
public interface bc_2 {
}
