package app.dispatch;

/** Stand-in for the analytics SDK's state observer. */
public interface StateListener {
    void onStateChanged(StatePair pair);

    void onStateChanged(StatusUpdate update);
}
