/** Stand-in for the login SDK's native app check: the package must be installed and signed. */
package intents;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class IntentValidator {
    private IntentValidator() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isResolvable(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
