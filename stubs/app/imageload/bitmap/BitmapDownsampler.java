package app.imageload.bitmap;

/** Stand-in for the image-loading library's bitmap decoder option key (decode format). */
public final class BitmapDownsampler {
    public static final String DECODE_FORMAT = "bitmap.DecodeFormat";
}
