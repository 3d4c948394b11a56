package app.imageload;

import android.content.Context;

/** Stand-in for the image-loading library's request manager (loader and context) under the name the detail screen uses. */
public class LoadManager {
    public final ImageLoader loader;
    public final Context context;

    public LoadManager(ImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
