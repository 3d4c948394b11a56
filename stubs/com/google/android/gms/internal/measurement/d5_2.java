package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's protobuf AbstractMessageLite (serialized size by schema). */
public abstract class d5_2 implements v6_2 {
    public abstract int a(h7_2 schema);
}
