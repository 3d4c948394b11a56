package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's protobuf message schema (writes a message through a writer). */
public interface h7_2 {
    void a(Object message, Object writer);
}
