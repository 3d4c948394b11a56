package app.dispatch;

/** Stand-in for the analytics SDK's network timing frame factory. */
public final class NetworkMetricsFactory {
    public static Frame create(long startTime, long startMark, long endTime, long endMark) {
        return new Frame(FrameType.NETWORK, "{\"fl.network.start\":" + startTime + ",\"fl.network.start.mark\":" + startMark
                + ",\"fl.network.end\":" + endTime + ",\"fl.network.end.mark\":" + endMark + "}");
    }
}
