package app.dispatch;

import android.util.Log;

/** Stand-in for the analytics SDK's data sender: its index, its endpoint and its job queue. */
public class GalleryRefreshTask extends WorkerService implements PostTarget {
    public static int counter;
    public OfflineFileFilter senderIndex = new OfflineFileFilter("Main");
    public String endpoint;

    public static void logResponse(String response) {
        if (response != null) {
            Log.d("DataSender", response);
        }
    }

    @Override
    public void post(Runnable runnable) {
        runAsync(runnable);
    }
}
