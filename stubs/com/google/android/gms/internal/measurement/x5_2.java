package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

/** Stand-in for the measurement SDK's protobuf Internal (UTF-8 charset). */
public final class x5_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
