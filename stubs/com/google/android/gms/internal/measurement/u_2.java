package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script undefined value. */
public final class u_2 implements o_2 {
    public final Double a() { return Double.NaN; }
    public final String e() { return "undefined"; }
    public final Boolean h() { return Boolean.FALSE; }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }
    public final boolean equals(Object o) { return o instanceof u_2; }
    public final int hashCode() { return 1; }
    public final String toString() { return "undefined"; }
}
