package app.imageload.gif;

/** Stand-in for the image-loading library's GIF decoder option key (decode format). */
public final class GifOptions {
    public static final String DECODE_FORMAT = "gif.DecodeFormat";
}
