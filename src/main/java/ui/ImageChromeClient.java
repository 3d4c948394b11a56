package ui;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the artwork viewer's WebView: reports the page's load progress to the
 * activity's window progress.
 */
public class ImageChromeClient extends WebChromeClient {
    public final Activity activity;

    public ImageChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The window progress runs from 0 to 10000.
        activity.setProgress(newProgress * 100);
    }
}
