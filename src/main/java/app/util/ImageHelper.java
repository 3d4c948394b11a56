package app.util;

import android.graphics.Bitmap;

import java.io.File;

/** Decodes slideshow images. */
public final class ImageHelper {
    /** The file decoded to fit the screen times factor, or null when it cannot be decoded. */
    public static Bitmap loadBitmap(File file, double factor) {
        return app.image.ImageHelper.loadScaledBitmap(file, factor);
    }
}
