package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's (media extractor copy) seek map. */
public interface s0_2 {
}
