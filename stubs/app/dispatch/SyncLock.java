package app.dispatch;

/** Stand-in for the analytics SDK's class-level lock. */
public final class SyncLock {
}
