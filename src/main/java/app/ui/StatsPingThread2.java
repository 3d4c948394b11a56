/*
 * Sends one fire-and-forget tracking request for the owner task's title on its own thread. Kind 0
 * reports a view, and any other kind reports a download.
 */
package app.ui;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.cynoren.util.ArtAppUtils;

import java.io.File;
import java.net.URL;

public final class StatsPingThread2 extends Thread {
    public final int kind;
    public final ArtworkLoadTask2 owner;

    public StatsPingThread2(ArtworkLoadTask2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // The title is appended to the query as is. The stream is opened through the
                    // Firebase Performance wrapper only to issue the request, and it is closed
                    // without reading the body.
                    String url = "https://stats.example/stats/track.php?feature=view&data_var=" + owner.title;
                    FirebasePerfUrlConnection.openStream(new URL(url)).close();
                } catch (Exception e) {
                    boolean deeplink = DetailFragment.fromDeeplink;
                    File dir = ArtAppUtils.cacheRoot;
                }
                break;
            default:
                try {
                    String url = "https://stats.example/stats/track.php?feature=download&data_var=" + owner.title;
                    FirebasePerfUrlConnection.openStream(new URL(url)).close();
                } catch (Exception exception) {
                    boolean deeplink = DetailFragment.fromDeeplink;
                    File dir = ArtAppUtils.cacheRoot;
                }
                break;
        }
    }
}
