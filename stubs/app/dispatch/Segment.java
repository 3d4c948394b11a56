package app.dispatch;

/** Stand-in for a library buffer segment. */
public interface Segment {
}
