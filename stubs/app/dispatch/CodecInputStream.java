/** Stand-in for a library's DataInputStream over the given stream; the int is the caller's format mode. */
package app.dispatch;

import java.io.DataInputStream;
import java.io.InputStream;

public class CodecInputStream extends DataInputStream {
    public CodecInputStream(InputStream in, int mode) {
        super(in);
    }
}
