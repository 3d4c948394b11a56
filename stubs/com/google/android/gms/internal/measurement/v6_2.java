package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's protobuf MessageLite. */
public interface v6_2 {
}
