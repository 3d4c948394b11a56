/*
 * Drives the MediaScannerConnection kept in main_sketch.mediaScanner. Once connected, it scans the
 * given file; when the scan finishes, it opens the image in a viewer app and tears the connection
 * down. Both callbacks read activity.mediaScanner, so that field must be set before the connection
 * reports back.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main.main_sketch;

import java.io.File;

public final class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
    public final main_sketch activity;
    public final File file;

    public MediaScanCallback(main_sketch activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onMediaScannerConnected() {
        this.activity.mediaScanner.scanFile(this.file.getAbsolutePath(), "*/*");
    }

    /**
     * When the scan result is notified, disconnect the instance of {@link MediaScannerConnection}.<br>
     * If the contents is successfully scanned, the viewer (another application) is called using the appended Uri.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        main_sketch activity = this.activity;

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // A null uri means the scan returned no content Uri, so the file's Uri is built by
            // FileProvider with the package name plus .provider as the authority.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
                // Lets the receiving viewer read the Uri it is handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
                return;
            }
            MainApplication app = MainApplication.instance;
            String authority = MainApplication.instance.getPackageName() + ".provider";
            intent.setDataAndType(FileProvider.getUriForFile(app, authority, file), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } finally {
            // finally runs on both return paths and after an exception, so the connection is
            // closed and the field cleared in every case.
            activity.mediaScanner.disconnect();
            activity.mediaScanner = null;
        }
    }
}
