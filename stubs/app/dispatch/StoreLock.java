package app.dispatch;

/** Stand-in for the analytics SDK's lock object. */
public final class StoreLock {
    public final int kind;

    public StoreLock(int kind) {
        this.kind = kind;
    }
}
