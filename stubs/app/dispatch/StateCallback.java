package app.dispatch;

/** Stand-in for the analytics SDK's state observer of a provider: kind 8 follows the app state. */
public final class StateCallback implements StateListener {
    public final Object owner;
    public final int kind;

    public StateCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(StatePair pair) {
        if (kind == 8 && owner instanceof AppStateTracker && pair != null) {
            AppStateTracker.setForeground((AppStateTracker) owner, pair.current == ForegroundState.FOREGROUND);
        }
    }

    @Override
    public void onStateChanged(StatusUpdate update) {
    }
}
