/** Stand-in for the Crashlytics SessionReportingCoordinator: sends the finalized reports. */
package reporting;

import async.Work;

public class ReportCoordinator {
    public final java.util.List<Runnable> pendingReports = new java.util.ArrayList<Runnable>();

    /** Hands every pending report to the executor; the result completes when all are sent. */
    public Work sendReports(final String sessionId, java.util.concurrent.Executor executor) {
        final Work work = new Work();
        final java.util.List<Runnable> reports = new java.util.ArrayList<Runnable>(this.pendingReports);
        this.pendingReports.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Runnable report : reports) {
                        report.run();
                    }
                    work.setResult(sessionId);
                } catch (Exception e) {
                    work.setError(e);
                }
            }
        });
        return work;
    }
}
