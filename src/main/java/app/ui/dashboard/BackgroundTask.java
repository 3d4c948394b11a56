package app.ui.dashboard;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;

/**
 * Sends one request on its own thread: kind 0 requests the given link, other kinds report a view
 * of the given id to the stats server. The answer is not read and failures are ignored.
 */
public final class BackgroundTask extends Thread {
    public final int kind;
    public final String value;

    public BackgroundTask(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        String link = kind == 0 ? value
                : "https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value;
        try {
            FirebasePerfUrlConnection.openStream(new URL(link)).close();
        } catch (Exception e) {
            e.toString();
        }
    }
}
