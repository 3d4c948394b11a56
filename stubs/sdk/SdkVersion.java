package sdk;

import android.os.Build;

/** Stand-in for the analytics library's SDK level check. */
public final class SdkVersion {
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
