package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

/** Stand-in for the measurement SDK's let-binder: each pass declares the variable in a new child scope. */
public final class b_2 implements d0_2 {
    public final ArtistItem t;
    public final String u;

    public b_2(ArtistItem scope, String name) {
        this.t = scope;
        this.u = name;
    }

    public final ArtistItem n(o_2 value) {
        ArtistItem child = t.createChild();
        child.declare(u, value);
        return child;
    }
}
