package app.dispatch;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** Stand-in for the analytics SDK's data output stream that leaves the underlying stream open. */
public final class LogRequest extends DataOutputStream {
    public LogRequest(OutputStream out, int kind) {
        super(out);
    }

    @Override
    public void close() {
    }
}
