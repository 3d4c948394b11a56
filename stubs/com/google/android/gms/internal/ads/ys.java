package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's (media extractor copy) extractor output. */
public interface ys {
    x0_2 r(int id, int type);

    void s(s0_2 seekMap);

    void q();
}
