package app.dispatch;

/** Stand-in for the analytics SDK's queue flush job. */
public final class QueueFlushTask implements Runnable {
    public QueueFlushTask(int kind, PostTarget target) {
    }

    @Override
    public void run() {
    }
}
