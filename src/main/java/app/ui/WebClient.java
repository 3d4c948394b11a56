/*
 * Its mode decides whether link navigation is kept inside the WebView: mode 1 loads each link in
 * the same view, and mode 0 keeps the default behaviour.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebClient extends WebViewClient {
    // 1: links open inside this WebView; 0: default handling
    public int mode;

    public WebClient(int mode) {
        // Any value other than 1 becomes 0, so new WebClient(5) has mode 0; the two-argument
        // constructor stores mode unchanged.
        this(mode != 1 ? 0 : 1, 0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 1:
                // Returning true cancels the original navigation after loadUrl has started the
                // same URL in this view.
                view.loadUrl(request.getUrl().toString());
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // In this String overload, mode 0 returns false so the WebView loads the URL itself; any
        // other mode, not only 1, loads it through loadUrl.
        switch (mode) {
            case 0:
                return false;
            default: {
                Uri uri = Uri.parse(url);
                webView.loadUrl(uri.toString());
                return true;
            }
        }
    }

    public WebClient(int mode, int unused) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (mode) {
            case 1:
                super.onPageStarted(view, url, bitmap);
                return;
            default:
                super.onPageStarted(view, url, bitmap);
                return;
        }
    }
}
