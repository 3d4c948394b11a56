package analytics;

import android.content.Context;

/** Stand-in for the analytics library's app-wide singleton under the name the gallery screens use. */
public class AnalyticsManager extends app.stats.AnalyticsManager {
    // The same singleton as app.stats.AnalyticsManager: getInstance, reportActivity and initialize
    // are inherited from it.
    protected AnalyticsManager(Context context) {
        super(context);
    }
}
