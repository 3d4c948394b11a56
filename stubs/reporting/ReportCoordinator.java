/** Stand-in for the Crashlytics SessionReportingCoordinator: sends the finalized reports. */
package reporting;

import async.Work;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ReportCoordinator {
    public final List<Runnable> pendingReports = new ArrayList<Runnable>();

    /** Hands every pending report to the executor; the result completes when all are sent. */
    public Work sendReports(final String sessionId, Executor executor) {
        final Work work = new Work();
        final List<Runnable> reports = new ArrayList<Runnable>(this.pendingReports);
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
