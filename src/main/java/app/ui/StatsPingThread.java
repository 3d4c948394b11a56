/*
 * Sends a one-shot statistics ping to a remote endpoint on its own thread. The mode picks the
 * feature reported in the query string: mode 0 reports "fetch_offline", and every other mode
 * reports "view". The data string is appended as the data value. The response is opened and closed
 * at once without being read. Any error is swallowed, so the thread simply ends.
 */
package app.ui;

import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.widget.UpdateService;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.cynoren.util.ArtAppUtils;
import logging.ArtworkLog;

import java.io.File;
import java.net.URL;

public final class StatsPingThread
extends Thread {
    /**
     * Stored by the constructor but not read by run.
     */
    public final Object extra;
    public final int mode;
    public final String data;

    public StatsPingThread(int mode, Object extra, String data) {
        this.mode = mode;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        String value = this.data;
        // Modes 1, 2 and 3 and the default branch all send the same "view" request. Only mode 0
        // falls through to the "fetch_offline" request after the switch.
        switch (currentMode) {
            default: {
                try {
                    // The value is concatenated into the query without encoding, so it must
                    // already be valid in a URL.
                    URL url = new URL("https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value);
                    // Opening the stream sends the GET request. Closing it right away discards the
                    // response body.
                    FirebasePerfUrlConnection.openStream(url).close();
                    return;
                }
                catch (Exception exception) {
                    int jobId = UpdateService.JOB_ID;
                    File dir = ArtAppUtils.artistsDir;
                    return;
                }
            }
            case 3: {
                try {
                    URL url = new URL("https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value);
                    FirebasePerfUrlConnection.openStream(url).close();
                    return;
                }
                catch (Exception exception) {
                    ArtworkLog artworkLog = main_dashboard.billingClient;
                    File dir = ArtAppUtils.artistsDir;
                    return;
                }
            }
            case 2: {
                try {
                    URL url = new URL("https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value);
                    FirebasePerfUrlConnection.openStream(url).close();
                    return;
                }
                catch (Exception exception) {
                    int resultCode = main_slideshow.RESULT_OK_CODE;
                    File dir = ArtAppUtils.artistsDir;
                    return;
                }
            }
            case 1: {
                try {
                    URL url = new URL("https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value);
                    FirebasePerfUrlConnection.openStream(url).close();
                    return;
                }
                catch (Exception exception) {
                    int resultCode = main_sketch.resultNone;
                    File dir = ArtAppUtils.artistsDir;
                    return;
                }
            }
            // Case 0 has no body and falls through to the code after the switch.
            case 0: 
        }
        try {
            // The request is the same as in the other modes, except that the feature parameter is
            // "fetch_offline".
            URL url = new URL("https://stats.example/stats/ping.php?CynoRen_feature=fetch_offline&CynoRen_data_var=" + value);
            FirebasePerfUrlConnection.openStream(url).close();
            return;
        }
        catch (Exception exception) {
            int none = MainOverviewFragment.NONE;
            File dir = ArtAppUtils.artistsDir;
            return;
        }
    }
}
