package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's overlay event (code and URL). */
public final class vw0 {
    public final int a;
    public final String b;

    public vw0(int code, String url) {
        this.a = code;
        this.b = url;
    }
}
