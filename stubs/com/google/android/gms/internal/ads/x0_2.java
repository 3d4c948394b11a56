package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's (media extractor copy) track output. */
public interface x0_2 {
}
