/** Stand-in for Glide's Options (the settings passed to encoders and transcoders). */
package encoding;

public class EncodingOptions {
}
