/** Stand-in for Glide's Encoder: writes data to a cache file. */
package encoding;

import java.io.File;

public interface FileEncoder {
    boolean writeStreamToFile(Object data, File file, EncodingOptions options);
}
