package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's (media extractor copy) extractor input. */
public interface e0_2 {
}
