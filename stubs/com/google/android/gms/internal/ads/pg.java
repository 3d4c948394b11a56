/** Stand-in for the ads SDK's timeout flags. */
package com.google.android.gms.internal.ads;

public final class pg {
    /** Signal timeout in milliseconds. */
    public static final we a = new we("gads:signal:timeout_ms", Long.valueOf(1000L));
}
