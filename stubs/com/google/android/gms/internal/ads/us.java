package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executor. */
public final class us {
    public static final Executor a = Executors.newSingleThreadExecutor();
}
