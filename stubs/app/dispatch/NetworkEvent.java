package app.dispatch;

/** Stand-in for the analytics SDK's network state frame. */
public final class NetworkEvent extends Frame {
    public NetworkEvent(int eventType) {
        super(FrameType.NETWORK, "{\"fl.network.event\":" + eventType + "}");
    }

    public static NetworkEvent ofType(int eventType) {
        return new NetworkEvent(eventType);
    }
}
