/** Stand-in for the billing library's internal helper: the response code carried by a result intent, and warning logs. */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class p_2 {
    public final int b;

    /**
     * The message is dropped in this stub, while the billing library's result keeps it as its
     * debug message.
     */
    public p_2(int b, String c) {
        this.b = b;
    }

    public static p_2 b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new p_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        Object code = extras == null ? null : extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : (code instanceof Long ? ((Long) code).intValue() : 0);
        Object message = extras == null ? null : extras.get("DEBUG_MESSAGE");
        return new p_2(responseCode, message == null ? "" : message.toString());
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
