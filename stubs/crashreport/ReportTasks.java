/** Stand-in for the Crashlytics controller task that writes the logged non-fatal exception events. */
package crashreport;

import async.Work;
import android.util.Log;

public final class ReportTasks {
    private ReportTasks() {
    }

    public static Work logExceptionEvents(CrashController controller) {
        Work work = new Work();
        for (Throwable error : controller.loggedExceptions) {
            Log.w("FirebaseCrashlytics", "Logged exception", error);
        }
        controller.loggedExceptions.clear();
        work.setResult(null);
        return work;
    }
}
