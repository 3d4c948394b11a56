package app.dispatch;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** Stand-in for the analytics SDK's data output stream that leaves the underlying stream open. */
public final class LogRequest extends DataOutputStream {
    public final int kind;

    public LogRequest(OutputStream out, int kind) {
        super(out);
        this.kind = kind;
    }

    @Override
    public void close() {
    }
}
