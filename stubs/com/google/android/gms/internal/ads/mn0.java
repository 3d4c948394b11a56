/** Stand-in for the ads SDK's signal source interface: a future signal and its key. */
package com.google.android.gms.internal.ads;

public interface mn0 {
    h8.ObservableFuture f();

    int zza();
}
