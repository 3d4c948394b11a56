package app.dispatch;

import android.app.Application;
import android.os.Build;

/** Stand-in for the ads SDK's process state: the current process name, or null when unknown. */
public abstract class AdsState {
    // Ad-state flags the screens reset on start (main_find_game, main_sketch); nothing reads them.
    public static boolean enabled;
    public static boolean initialized;

    public static String getProcessName() {
        return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }

    // Atomic-helper role (subclass l11): swaps the state fields of an ads future.
    public AdsState(Object unused) {
    }

    public abstract com.google.android.gms.internal.ads.i11 Y(com.google.android.gms.internal.ads.r11 target);

    public abstract com.google.android.gms.internal.ads.q11 f0(com.google.android.gms.internal.ads.r11 target);

    public abstract void k0(com.google.android.gms.internal.ads.q11 node, com.google.android.gms.internal.ads.q11 next);

    public abstract void m0(com.google.android.gms.internal.ads.q11 node, Thread thread);

    public abstract boolean r0(com.google.android.gms.internal.ads.r11 target, com.google.android.gms.internal.ads.i11 expected, com.google.android.gms.internal.ads.i11 update);

    public abstract boolean t0(com.google.android.gms.internal.ads.r11 target, Object expected, Object update);

    public abstract boolean u0(com.google.android.gms.internal.ads.r11 target, com.google.android.gms.internal.ads.q11 expected, com.google.android.gms.internal.ads.q11 update);
}
