package app.dispatch;

/** Stand-in for the analytics SDK's frame bridge provider. */
public final class FrameDispatcher extends WorkerService {
    public final SenderStore store;

    public FrameDispatcher(SenderStore store) {
        this.store = store;
    }
}
