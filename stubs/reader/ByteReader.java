/** Stand-in for Glide's DefaultImageHeaderParser.Reader: reads image header bytes. */
package reader;

import java.io.IOException;

public interface ByteReader {
    long skip(long count) throws IOException;

    int readByte() throws IOException;

    int readShort() throws IOException;
}
