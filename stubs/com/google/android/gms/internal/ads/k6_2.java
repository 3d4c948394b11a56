package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's URL-load error listener. */
public interface k6_2 {
    void e(m6_2 error);
}
