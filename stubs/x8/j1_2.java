/** Stand-in for the Facebook SDK's anonymous app-device GUID, kept in the app's preferences. */
package x8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class j1_2 {
    private j1_2() {
    }

    public static synchronized String g(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID().toString();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
