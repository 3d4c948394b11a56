package app.dispatch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the analytics SDK's value serializer. */
public interface ValueSerializer {
    void writeValue(OutputStream outputStream, Object obj) throws IOException;

    Object readValue(InputStream inputStream) throws IOException;
}
