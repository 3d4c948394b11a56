package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement library's (obfuscated) shared-preferences-backed flag cache: a
 * lock, the cached values, the refresh to run when the preferences change and the listeners.
 */
public final class a5_2 {
    public final Object w = new Object();
    public volatile Object x;
    public Runnable u;
    public final List<Object> y = new ArrayList<>();
}
