/** Stand-in for the ads SDK's signal mapper: passes the seed value through unchanged. */
package com.google.android.gms.internal.ads;

public final class no0 {
    public static final no0 a = new no0();

    public Object apply(Object input) {
        return input;
    }
}
