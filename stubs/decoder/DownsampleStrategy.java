package decoder;

/** Stand-in for the image library's bitmap decoder option keys (renamed). */
public final class DownsampleStrategy {
    public static final String DECODE_FORMAT = "decoder.DecodeFormat";
}
