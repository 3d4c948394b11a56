package app.dispatch;

import android.app.Application;
import android.os.Build;

/** Stand-in for the ads SDK's process state: the current process name, or null when unknown. */
public final class AdsState {
    public static String getProcessName() {
        return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }
}
