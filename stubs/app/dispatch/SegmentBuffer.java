package app.dispatch;

/** Stand-in for a library segment buffer. */
public final class SegmentBuffer {
    public SegmentBuffer(int size) {
    }
}
