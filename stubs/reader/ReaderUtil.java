/** Stand-in for the disk cache library's Util (the charset its line reader accepts). */
package reader;

import java.nio.charset.Charset;

public final class ReaderUtil {
    public static final Charset CHARSET = Charset.forName("US-ASCII");

    private ReaderUtil() {
    }
}
