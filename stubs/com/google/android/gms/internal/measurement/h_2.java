package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script number value. */
public final class h_2 implements o_2 {
    public final Double t;

    public h_2(Double value) {
        this.t = value == null ? Double.NaN : value;
    }

    public final Double a() { return t; }

    public final String e() {
        double v = t;
        if (Double.isNaN(v)) return "NaN";
        if (Double.isInfinite(v)) return v > 0 ? "Infinity" : "-Infinity";
        if (v == Math.rint(v) && Math.abs(v) < 1e21) return Long.toString((long) v);
        return Double.toString(v);
    }

    public final Boolean h() { return !Double.isNaN(t) && t != 0.0d; }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        if ("toString".equals(name)) {
            return new q(e());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", e(), name));
    }
    public final boolean equals(Object o) { return o instanceof h_2 && ((h_2) o).t.equals(t); }
    public final int hashCode() { return t.hashCode(); }
    public final String toString() { return e(); }
}
