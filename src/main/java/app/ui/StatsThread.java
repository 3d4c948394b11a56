/*
 * Sends a one-shot HTTP request that reports a view (mode 0) or a download (any other mode) of the
 * artwork's titleVar. The request goes through the Firebase Performance URL wrapper. The stream is
 * opened and closed right away without reading the response, and any failure is caught and
 * ignored. It runs on its own thread only when started with start().
 */
package app.ui;

import app.cynoren.util.ArtAppUtils;
import com.velvoria.cynoren.main.main_find_game;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.net.URL;

public final class StatsThread extends Thread {
    public final ArtworkLoadTask data;
    public final int mode;

    public StatsThread(ArtworkLoadTask artworkLoadTask, int mode) {
        this.mode = mode;
        this.data = artworkLoadTask;
    }

    @Override // java.lang.Thread
    public final void run() {
        int mode = this.mode;
        ArtworkLoadTask artworkLoadTask = this.data;
        // Both branches differ only in the feature value in the query string.
        switch (mode) {
            case 0:
                try {
                    String url = "https://stats.example/stats/report.php?App=sample_game&Sample_feature=view&Sample_data_var="
                            + artworkLoadTask.titleVar;
                    // Opening the stream is enough to send the request; the response body is
                    // discarded.
                    FirebasePerfUrlConnection.openStream(new URL(url)).close();
                } catch (Exception unused) {
                    int defaultMode = main_find_game.INITIAL_MODE;
                    File file = ArtAppUtils.artistsDir;
                }
                return;
            default:
                try {
                    String url = "https://stats.example/stats/report.php?App=sample_game&Sample_feature=download&Sample_data_var="
                            + artworkLoadTask.titleVar;
                    FirebasePerfUrlConnection.openStream(new URL(url)).close();
                } catch (Exception unused) {
                    int defaultMode = main_find_game.INITIAL_MODE;
                    File file = ArtAppUtils.artistsDir;
                }
                return;
        }
    }
}
