package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script list value. */
public final class f_2 implements o_2, Iterable<o_2> {
    public final ArrayList<o_2> t = new ArrayList<>();

    public f_2() {
    }

    public f_2(List values) {
        if (values != null) {
            for (Object value : values) {
                t.add((o_2) value);
            }
        }
    }

    /** A copy of the elements. */
    public final List G() {
        return new ArrayList<>(t);
    }

    /** Element at index, or undefined. */
    public final o_2 x(int index) {
        if (index < 0 || index >= t.size()) return o_2.h;
        o_2 value = t.get(index);
        return value == null ? o_2.h : value;
    }

    public final int z() {
        return t.size();
    }

    /** Sets the element at index, growing the list with undefined values. */
    public final void D(int index, o_2 value) {
        if (index < 0) throw new IllegalArgumentException("Out of bounds index: " + index);
        while (t.size() <= index) t.add(o_2.h);
        t.set(index, value);
    }

    public final Double a() {
        if (t.size() == 1) return x(0).a();
        return t.isEmpty() ? 0.0d : Double.NaN;
    }

    public final String e() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.size(); i++) {
            if (i > 0) sb.append(',');
            o_2 v = x(i);
            if (!(v instanceof u_2) && !(v instanceof NullValue)) sb.append(v.e());
        }
        return sb.toString();
    }

    public final Boolean h() { return Boolean.TRUE; }

    public final Iterator d() {
        ArrayList keys = new ArrayList();
        for (int i = 0; i < t.size(); i++) keys.add(new q(Integer.toString(i)));
        return keys.iterator();
    }

    public final Iterator<o_2> iterator() {
        return t.iterator();
    }

    public final o_2 u(String name, ArtistItem scope, List args) {
        switch (name) {
            case "push":
                for (Object arg : args) t.add(scope.evaluate((o_2) arg));
                return new h_2((double) t.size());
            case "join": {
                String sep = args.isEmpty() ? "," : scope.evaluate((o_2) args.get(0)).e();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < t.size(); i++) {
                    if (i > 0) sb.append(sep);
                    sb.append(x(i).e());
                }
                return new q(sb.toString());
            }
            case "toString":
                return new q(e());
            // Only push, join and toString are handled here; the measurement SDK's list value also
            // supports the other JavaScript array methods, such as map, filter, slice and sort.
            default:
                throw new IllegalArgumentException(String.format("%s is not a List function", name));
        }
    }

    public final boolean equals(Object o) { return o instanceof f_2 && ((f_2) o).t.equals(t); }
    public final int hashCode() { return t.hashCode(); }
    public final String toString() { return e(); }
}
