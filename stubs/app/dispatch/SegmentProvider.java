package app.dispatch;

/** Stand-in for a library segment factory. */
public interface SegmentProvider {
    Segment createSegment(int index);
}
