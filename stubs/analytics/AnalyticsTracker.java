package analytics;

import android.content.Context;

/** Stand-in for the analytics library's tracker under the name the slideshow uses; MainApplication.getTracker() hands it out. */
public class AnalyticsTracker extends Tracker {
    public AnalyticsTracker(Context context) {
        super(context);
    }
}
