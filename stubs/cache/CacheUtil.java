/** Stand-in for the disk cache library's Util (the charset its line reader accepts). */
package cache;

import java.nio.charset.Charset;

public final class CacheUtil {
    public static final Charset CHARSET = Charset.forName("US-ASCII");

    private CacheUtil() {
    }
}
