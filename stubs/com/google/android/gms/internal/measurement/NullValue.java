package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script null value. */
public final class NullValue implements o_2 {
    public final Double a() { return 0.0d; }
    public final String e() { return "null"; }
    public final Boolean h() { return Boolean.FALSE; }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        throw new IllegalStateException(String.format("null has no function %s", name));
    }
    public final String toString() { return "null"; }
}
