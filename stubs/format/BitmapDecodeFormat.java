package format;

import android.graphics.Bitmap;

/** Stand-in for the image library's decode format (renamed): the bitmap config to decode into. */
public enum BitmapDecodeFormat {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888),
    PREFER_RGB_565(Bitmap.Config.RGB_565);

    BitmapDecodeFormat(Bitmap.Config config) {
    }
}
