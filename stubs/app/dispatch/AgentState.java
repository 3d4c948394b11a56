package app.dispatch;

/** Stand-in for the analytics SDK's one-time registration flags. */
public final class AgentState {
    public static boolean bridgeRegistered;
    public static boolean addOnsRegistered;
}
