/** Stand-in for the ads SDK's listenable future type. */
package com.google.android.gms.internal.ads;

public interface s21 extends h8.ObservableFuture {
}
