/** Stand-in for the ads SDK's multi-role fallback function; kind 10 (a signal source's fallback) answers null for any failure. */
package com.google.android.gms.internal.ads;

public final class m3_2 {
    public m3_2(int kind, Object owner) {
    }

    public Object apply(Throwable failure) {
        return null;
    }
}
