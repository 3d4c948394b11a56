package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script string value. */
public final class q implements o_2 {
    public final String t;

    public q(String value) {
        this.t = value == null ? "" : value;
    }

    public final Double a() {
        String s = t.trim();
        if (s.isEmpty()) return 0.0d;
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public final String e() { return t; }
    public final Boolean h() { return !t.isEmpty(); }

    /** The indices of the characters, as strings. */
    public final Iterator d() {
        ArrayList keys = new ArrayList();
        for (int i = 0; i < t.length(); i++) {
            keys.add(new q(Integer.toString(i)));
        }
        return keys.iterator();
    }

    public final o_2 u(String name, ArtistItem scope, List args) {
        switch (name) {
            case "toString":
                return this;
            case "toUpperCase":
                return new q(t.toUpperCase());
            case "toLowerCase":
                return new q(t.toLowerCase());
            case "trim":
                return new q(t.trim());
            // Only four methods are served in this stub; the SDK's string value also serves
            // others, such as charAt, indexOf and substring, before it throws.
            default:
                throw new IllegalArgumentException(String.format("%s is not a String function", name));
        }
    }

    public final boolean equals(Object o) { return o instanceof q && ((q) o).t.equals(t); }
    public final int hashCode() { return t.hashCode(); }
    public final String toString() { return "\"" + t + "\""; }
}
