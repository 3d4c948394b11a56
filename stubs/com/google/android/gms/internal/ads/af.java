package com.google.android.gms.internal.ads;

import android.content.Context;

import s5.FlagStore;

/** Stand-in for the ads SDK's flag definitions and their initialisation. */
public final class af {
    public static final FlagStore.Flag x9 = new FlagStore.Flag(Boolean.FALSE);
    public static final FlagStore.Flag H9 = new FlagStore.Flag(Boolean.FALSE);
    /** Skips the key-50 signal when set together with the source's own skip switch. */
    public static final we q6 = new we("gads:signal:skip_flagged", Boolean.FALSE);

    public static void a(Context context) {
    }
}
