package app.dispatch;

import java.net.HttpURLConnection;

/** Stand-in for the analytics SDK's HTTP request job and its state. */
public class AdSessionManager implements Runnable {
    public final Object lock = new Object();
    public long startTimeMillis;
    public int statusCode;
    public boolean timedOut;
    public boolean finished;
    public Object callback;
    public HttpURLConnection connection;

    public void reset() {
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    /**
     * Here run only records the start time and sends no HTTP request, unlike the SDK's request
     * job, which performs it.
     */
    @Override
    public void run() {
        startTimeMillis = System.currentTimeMillis();
    }
}
