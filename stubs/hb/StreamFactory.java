package hb;

import java.io.InputStream;

/** Stand-in for the image loader's ImageDownloader. */
public interface StreamFactory {
    InputStream getStream(String uri, Object extra);
}
