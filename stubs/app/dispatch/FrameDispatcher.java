package app.dispatch;

/** Stand-in for the analytics SDK's frame bridge provider. */
public final class FrameDispatcher extends WorkerService {
    public FrameDispatcher(SenderStore store) {
    }
}
