package l2;

/** Stand-in for the analytics SDK's completion callback. */
public interface ProgressChangeListener {
    void onComplete();
}
