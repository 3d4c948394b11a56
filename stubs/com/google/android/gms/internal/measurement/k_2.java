package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script callable value. */
public abstract class k_2 implements o_2 {
    /** Calls the function in scope with the raw argument nodes. */
    public abstract o_2 c(ArtistItem scope, List args);

    public final Double a() { return Double.NaN; }
    public String e() { return "[object Function]"; }
    public final Boolean h() { return Boolean.TRUE; }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        if ("toString".equals(name)) {
            return new q(e());
        }
        throw new IllegalArgumentException(String.format("%s is not a function", name));
    }
}
