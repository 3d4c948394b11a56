package app.dispatch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the analytics SDK's Serializer (write an object to a stream, read it back). */
public interface f2_2 {
    void j(OutputStream outputStream, Object obj) throws IOException;

    Object p(InputStream inputStream) throws IOException;
}
