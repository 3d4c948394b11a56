package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script command node: a command name and its argument nodes. */
public final class r_2 implements o_2 {
    public final String t;
    public final ArrayList u;

    public r_2(String name, List args) {
        this.t = name;
        this.u = new ArrayList(args);
    }

    public final Double a() { throw new IllegalStateException("Command is not a value"); }
    public final String e() { return t; }
    public final Boolean h() { throw new IllegalStateException("Command is not a value"); }
    public final Iterator d() { return Collections.emptyIterator(); }
    public final o_2 u(String name, ArtistItem scope, List args) {
        throw new IllegalStateException("Command is not a value");
    }
    public final String toString() { return t + u; }
}
