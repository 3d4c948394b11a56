package app.dispatch;

/** Stand-in for the analytics SDK's queue flush job. */
public final class QueueFlushTask implements Runnable {
    public final int kind;
    public final PostTarget target;

    public QueueFlushTask(int kind, PostTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
