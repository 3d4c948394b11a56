/** Stand-in for the Crashlytics CrashlyticsController (the part the report sender reads). */
package crashreport;

public class CrashController {
    public reporting.ReportCoordinator reportCoordinator = new reporting.ReportCoordinator();
    public final java.util.List<Throwable> loggedExceptions = new java.util.ArrayList<Throwable>();
}
