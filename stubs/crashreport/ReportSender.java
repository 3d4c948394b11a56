/** Stand-in for the Crashlytics on-crash report sender state. */
package crashreport;

public class ReportSender {
    public CrashController controller;
    public boolean attachSessionId;
}
