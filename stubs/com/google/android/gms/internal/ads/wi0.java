/** Stand-in for the ads SDK's "attach" hook interface. */
package com.google.android.gms.internal.ads;

public interface wi0 {
    void p();
}
