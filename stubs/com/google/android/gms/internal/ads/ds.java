/** Stand-in for the ads SDK service object that a signal source holds. */
package com.google.android.gms.internal.ads;

public class ds {
}
