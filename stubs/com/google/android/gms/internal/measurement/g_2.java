package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script boolean value. */
public final class g_2 implements o_2 {
    public final boolean t;

    public g_2(Boolean value) {
        this.t = value != null && value;
    }

    public final Double a() { return t ? 1.0d : 0.0d; }
    public final String e() { return Boolean.toString(t); }
    public final Boolean h() { return t; }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        if ("toString".equals(name)) {
            return new q(e());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", e(), name));
    }
    public final boolean equals(Object o) { return o instanceof g_2 && ((g_2) o).t == t; }
    public final int hashCode() { return t ? 1 : 0; }
    public final String toString() { return e(); }
}
