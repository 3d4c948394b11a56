package app.stats;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the analytics library's app-wide singleton under the name the detail screen uses. */
public class AnalyticsManager extends d6.b_2 {
    private static AnalyticsManager instance;

    protected AnalyticsManager(Context context) {
        super(context);
    }

    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context);
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        g(activity);
    }

    public void reportActivityStop() {
        j();
    }

    public void setStatsEnabled(boolean enabled) {
        h(enabled);
    }

    /** The gallery screens' name (analytics.AnalyticsManager) for reportActivityStart. */
    public void reportActivity(Activity activity) {
        reportActivityStart(activity);
    }

    /** The pager's name (analytics.AnalyticsManager) for reportActivityStart. */
    public void initialize(Activity activity) {
        reportActivityStart(activity);
    }
}
