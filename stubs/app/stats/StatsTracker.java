package app.stats;

import android.content.Context;

import java.util.Map;

/** Stand-in for the analytics library's tracker under the name the detail screen uses. */
public class StatsTracker extends d6.f_2 {
    public StatsTracker(Context context) {
        super(context);
    }

    public void setScreenName(String name) {
        d(name);
    }

    public void send(Map<String, String> hit) {
        a(hit);
    }
}
