package app.dispatch;

import android.util.Log;

/** Stand-in for the analytics SDK's report-result job (logs the failed code). */
public final class ReportResultTask implements Runnable {
    public final i2.ArtistItem item;
    public final int code;

    public ReportResultTask(i2.ArtistItem item, int code, String response, int kind) {
        this.item = item;
        this.code = code;
    }

    @Override
    public void run() {
        Log.d("DataSender", "Report " + item.label + " answered " + code);
    }
}
