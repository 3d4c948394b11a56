package app.dispatch;

/** Stand-in for the analytics SDK's task queued by one executor on behalf of another. */
public final class WrappedTask extends QueuedTask {
    public WrappedTask(SerialExecutor owner, SerialExecutor source, Runnable runnable) {
        super(owner, runnable);
    }
}
