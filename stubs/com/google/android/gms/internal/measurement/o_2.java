package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement SDK's script value interface (number, string, truth and key views). */
public interface o_2 {
    o_2 h = new u_2();
    o_2 i_3 = new NullValue();
    o_2 j = new i_2("continue", null);
    o_2 k = new i_2("break", null);
    o_2 l = new i_2("return", null);
    o_2 m = new g_2(Boolean.TRUE);
    o_2 n = new g_2(Boolean.FALSE);

    /** Number value. */
    Double a();

    /** String value. */
    String e();

    /** Truth value. */
    Boolean h();

    /** Keys for a for...in loop. */
    Iterator d();

    /** Calls the named method on this value. */
    o_2 u(String name, ArtistItem scope, List args);
}
