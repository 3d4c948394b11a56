package app.dispatch;

/** Stand-in for the analytics SDK's executor kinds. */
public enum PoolType {
    CORE, NETWORK, IO
}
