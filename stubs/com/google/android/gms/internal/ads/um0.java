/** Stand-in for the ads SDK's event consumer interface. */
package com.google.android.gms.internal.ads;

public interface um0 {
    void c(Object obj);
}
