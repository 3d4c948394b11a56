package fb;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the image loader's FlushedInputStream: skip() goes on until it really skips. */
public final class WrappedStream extends FilterInputStream {
    public WrappedStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long total = 0;
        while (total < n) {
            long skipped = in.skip(n - total);
            if (skipped == 0) {
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            total += skipped;
        }
        return total;
    }
}
