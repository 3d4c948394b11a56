package d6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Stand-in for the analytics library's (obfuscated) app-wide analytics singleton: activity
 * start/stop reports and the global on/off switch, sent to the served FirebaseAnalytics (only
 * logged when Firebase is not available).
 */
public class b_2 {
    /** Global switch: false stops every report and hit. */
    public static volatile boolean statsEnabled = true;

    public final Context context;

    protected b_2(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Reports that an activity started: a screen view named after its class. */
    public void g(Activity activity) {
        if (activity == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, activity.getClass().getSimpleName());
        log(this.context, FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** Turns collection on or off. */
    public void h(boolean enabled) {
        statsEnabled = enabled;
        try {
            FirebaseAnalytics.getInstance(this.context).setAnalyticsCollectionEnabled(enabled);
        } catch (Exception e) {
            Log.d("Analytics", "collection " + (enabled ? "on" : "off"));
        }
    }

    /** Reports that the current activity stopped (nothing is sent). */
    public void j() {
        Log.d("Analytics", "activity stop");
    }

    /** Sends one event unless collection is off. */
    public static void log(Context context, String name, Bundle params) {
        if (!statsEnabled) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(context).logEvent(name, params);
        } catch (Exception e) {
            Log.d("Analytics", name + " " + params);
        }
    }
}
