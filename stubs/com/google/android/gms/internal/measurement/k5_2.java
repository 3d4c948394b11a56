package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's protobuf ByteString. */
public final class k5_2 {
    public final byte[] bytes;

    public k5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
