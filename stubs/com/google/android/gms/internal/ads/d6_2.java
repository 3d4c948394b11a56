package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's name/value pair. */
public final class d6_2 {
    public d6_2(String name, String value) {
    }
}
