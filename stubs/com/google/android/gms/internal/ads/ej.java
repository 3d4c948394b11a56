package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's JavaScript event handler. */
public class ej {
    public final String name;

    public ej(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
