package app.dispatch;

import java.io.DataInputStream;
import java.io.InputStream;

/** Stand-in for the analytics SDK's data input stream that leaves the underlying stream open. */
public final class ClientType extends DataInputStream {
    public ClientType(InputStream in, int kind) {
        super(in);
    }

    @Override
    public void close() {
    }
}
