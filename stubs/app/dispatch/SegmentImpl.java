package app.dispatch;

/** Stand-in for a library segment over a buffer. */
public final class SegmentImpl implements Segment {
    public SegmentImpl(SegmentBuffer buffer) {
    }
}
