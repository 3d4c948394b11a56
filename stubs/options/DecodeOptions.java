package options;

/** Stand-in for the image library's animated-image decoder option keys (renamed). */
public final class DecodeOptions {
    public static final String DECODE_FORMAT = "gif.DecodeFormat";
}
