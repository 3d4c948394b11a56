package app.dispatch;

import java.util.Timer;
import java.util.TimerTask;

/** Stand-in for the analytics SDK's session timer. */
public class RequestScheduler {
    public static int schedulerState;
    public Timer timer;
    public TimerTask timerTask;
    public boolean eventPending;

    public void finish() {
        schedulerState = 0;
    }
}
