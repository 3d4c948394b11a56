package app.dispatch;

/** Stand-in for a library segment buffer. */
public final class SegmentBuffer {
    public final byte[] data;

    public SegmentBuffer(int size) {
        this.data = new byte[size];
    }
}
