package app.dispatch;

/** Stand-in for the analytics SDK's provider bound to the session timer. */
public class ScheduledComponent extends WorkerService {
    public ScheduledComponent(RequestScheduler scheduler) {
    }

    public void handleRequest(Frame frame) {
    }

    public void post(Runnable runnable) {
        runAsync(runnable);
    }
}
