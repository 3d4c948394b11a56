package app.ui.dashboard;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvoria.cynoren.MainApplication;

import java.net.URL;


/**
 * Runs one step on its own thread: kind 0 requests the given link, kind 1 puts the given title_var
 * at the front of the "#"-joined "list_history" unless it is already first, other kinds report
 * a view of the given id to the stats server. Answers are not read and failures are ignored.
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
        if (kind == 1) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
            String history = prefs.getString("list_history", "");
            if (!history.startsWith(value + "#")) {
                prefs.edit().putString("list_history", value + "#" + history).commit();
            }
            return;
        }
        String link = kind == 0 ? value
                : "https://stats.example/stats/ping.php?CynoRen_feature=view&CynoRen_data_var=" + value;
        try {
            FirebasePerfUrlConnection.openStream(new URL(link)).close();
        } catch (Exception e) {
            e.toString();
        }
    }
}
