package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's discarding track output. */
public final class c0_2 implements x0_2 {
}
