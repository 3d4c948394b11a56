/** Stand-in for a library's DataOutputStream over the given stream; the int is the caller's format mode. */
package app.dispatch;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class CodecOutputStream extends DataOutputStream {
    public CodecOutputStream(OutputStream out, int mode) {
        super(out);
    }
}
