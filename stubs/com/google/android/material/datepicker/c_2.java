package com.google.android.material.datepicker;

/** Stand-in for the date picker's (obfuscated) calendar constraints: first (t) and last (u) month. */
public final class c_2 {
    public final o_2 t;
    public final o_2 u;

    public c_2(o_2 start, o_2 end) {
        this.t = start;
        this.u = end;
    }
}
