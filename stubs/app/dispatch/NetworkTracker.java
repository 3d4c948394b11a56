package app.dispatch;

import java.util.Timer;

/** Stand-in for the analytics SDK's network request timer: its times, a timeout timer, emitted frames. */
public class NetworkTracker {
    public long startTime;
    public long startMark;
    public long endTime;
    public long endMark;
    public Timer timer;

    public synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void emit(Frame frame) {
        SessionHub.getInstance().enqueueFrame(frame);
    }

    public void setRunning(boolean running) {
    }

    public void release() {
        cancelTimer();
    }
}
