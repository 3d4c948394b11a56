/** Stand-in for the Crashlytics CrashlyticsController (the part the report sender reads). */
package crashreport;

import java.util.ArrayList;
import java.util.List;

public class CrashController {
    public reporting.ReportCoordinator reportCoordinator = new reporting.ReportCoordinator();
    public final List<Throwable> loggedExceptions = new ArrayList<Throwable>();
}
