package analytics;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the analytics library's app-wide singleton under the name the gallery screens use. */
public class AnalyticsManager extends app.stats.AnalyticsManager {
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

    public void reportActivity(Activity activity) {
        g(activity);
    }

    public void initialize(Activity activity) {
        g(activity);
    }
}
