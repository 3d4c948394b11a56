package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for the measurement SDK's script object value (string keys). */
public class j_2 implements o_2 {
    public final Map<String, o_2> t = new HashMap<>();

    public final o_2 j(String key) {
        o_2 value = t.get(key);
        return value == null ? o_2.h : value;
    }

    public final void q(String key, o_2 value) {
        if (value == null) {
            t.remove(key);
        } else {
            t.put(key, value);
        }
    }

    public final Double a() { return Double.NaN; }
    public final String e() { return "[object Object]"; }
    public final Boolean h() { return Boolean.TRUE; }

    public final Iterator d() {
        ArrayList keys = new ArrayList();
        for (String key : t.keySet()) keys.add(new q(key));
        return keys.iterator();
    }

    public o_2 u(String name, ArtistItem scope, List args) {
        o_2 member = j(name);
        if (member instanceof k_2) {
            return ((k_2) member).c(scope, args);
        }
        if ("toString".equals(name)) {
            return new q(e());
        }
        throw new IllegalArgumentException(String.format("%s is not a function", name));
    }
}
