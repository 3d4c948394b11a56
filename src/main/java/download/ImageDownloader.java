/*
 * Runs one image download and raises the dashboard's activeDownloads count for as long as it
 * lasts.
 */
package download;

import java.io.File;

import com.velvoria.cynoren.main_dashboard;
import imaging.ImageHelper;

/** Downloads one image into a file on its own thread, counted in the dashboard's active downloads. */
public final class ImageDownloader implements Runnable {
    public final main_dashboard dashboard;
    public final String url;
    public final File file;
    public final int kind;

    public ImageDownloader(main_dashboard dashboard, String url, File file, int kind) {
        this.dashboard = dashboard;
        this.url = url;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Locking on the dashboard object stops concurrent downloads from losing each other's
        // increments and decrements.
        synchronized (dashboard) {
            dashboard.activeDownloads++;
        }
        try {
            ImageHelper.downloadImage(file, url);
        } finally {
            synchronized (dashboard) {
                dashboard.activeDownloads--;
            }
        }
    }
}
