package app.dispatch;

/** Stand-in for the analytics SDK's dispatch state (the frame store); held by DispatchHolder kind 29. */
public final class w2_2 {
    public final FrameStore frameStore = new FrameStore();
}
