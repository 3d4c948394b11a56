package app.imageload.format;

/** Stand-in for the image-loading library's decode format. */
public enum ColorFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
