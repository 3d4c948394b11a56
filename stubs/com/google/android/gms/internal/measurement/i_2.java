package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script control value (break, continue, return with a value). */
public final class i_2 implements o_2 {
    public final String u;
    public final o_2 v;

    public i_2(String type, o_2 value) {
        this.u = type;
        this.v = value;
    }

    public final Double a() { return v == null ? Double.NaN : v.a(); }
    public final String e() { return v == null ? u : v.e(); }
    public final Boolean h() { return v != null && v.h(); }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        throw new IllegalStateException("Control is not a value");
    }
    public final String toString() { return u; }
}
