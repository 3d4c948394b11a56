package app.imageload;

import android.graphics.Bitmap;
import android.view.View;

import app.errors.ErrorInfo;

/** Stand-in for the image loader's loading listener (started, cancelled, failed, complete). */
public interface SearchCallback {
    void showView();

    void hideView();

    void hideProgress(ErrorInfo errorInfo);

    void onBitmapLoaded(String uri, View view, Bitmap bitmap);
}
