/** Stand-in for the ads SDK's future listener node; d is the "listeners already run" marker. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class i11 {
    public static final i11 d = new i11(null, null);

    public i11(Runnable task, Executor executor) {
    }
}
