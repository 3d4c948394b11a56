package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's timing recorder. */
public interface rv0 {
    void record(int id, long value);

    void onEvent(int id, long start, String name);
}
