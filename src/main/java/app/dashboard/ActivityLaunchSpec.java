/*
 * Immutable pair of an activity class and the Bundle of extras meant to go with it.
 */
package app.dashboard;

import android.os.Bundle;

public final class ActivityLaunchSpec {
    public final Class activityClass;
    public final Bundle extras;

    public ActivityLaunchSpec(Class activityClass, Bundle extras) {
        this.activityClass = activityClass;
        this.extras = extras;
    }
}
