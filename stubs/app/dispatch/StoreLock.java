package app.dispatch;

/** Stand-in for the analytics SDK's lock object. */
public final class StoreLock {
    public StoreLock(int kind) {
    }
}
