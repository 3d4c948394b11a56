/** Stand-in for Glide's DefaultImageHeaderParser.Reader: reads image header bytes. */
package reader;

public interface ByteReader {
    long skip(long count) throws java.io.IOException;

    int readByte() throws java.io.IOException;

    int readShort() throws java.io.IOException;
}
