/** Stand-in for Glide's Encoder: writes data to a cache file. */
package encoding;

public interface FileEncoder {
    boolean writeStreamToFile(Object data, java.io.File file, EncodingOptions options);
}
