package app.dispatch;

/** Stand-in for the analytics SDK's runnable target. */
public interface PostTarget {
    void post(Runnable runnable);
}
