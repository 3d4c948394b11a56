/** Stand-in for the Facebook SDK's InternalAppEventsLogger that the login logger makes. */
package logging;

import android.content.Context;

public final class ProgressChangeListener {
    public ProgressChangeListener(Context context, String applicationId) {
    }
}
