/** Stand-in for a library's stream serializer interface: writes an object to a stream and reads it back. */
package app.dispatch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamSerializer {
    void writeTo(OutputStream out, Object obj) throws IOException;

    Object readFrom(InputStream in) throws IOException;
}
