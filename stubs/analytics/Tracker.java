package analytics;

import android.content.Context;

/** Stand-in for the analytics library's tracker under the name the gallery screens use. */
public class Tracker extends app.stats.StatsTracker {
    public Tracker(Context context) {
        super(context);
    }
}
