/** Stand-in for the ads SDK's abstract future state: the value (t), the listener stack (u) and the waiter stack (v) that its atomic helpers swap. */
package com.google.android.gms.internal.ads;

public class r11 {
    public volatile Object t;
    public volatile i11 u;
    public volatile q11 v;
}
