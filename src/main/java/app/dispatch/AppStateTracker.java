/*
 * Tracks whether the app is in the foreground or the background as a pair of previous and current
 * states, and both start as unknown. setForeground replaces the pair only when the current state
 * changes, then publishes it to listeners. A listener that is added later is sent the current pair
 * asynchronously.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Objects;

public final class AppStateTracker extends ObservableService {

    public StatePair state;

    public AppStateTracker(RefreshTask refreshTask) {
        state = new StatePair(ForegroundState.UNKNOWN, ForegroundState.UNKNOWN);
        refreshTask.addListener(new StateCallback(this, 8));
    }

    public static void setForeground(final AppStateTracker tracker, final boolean foreground) {
        final ForegroundState newState;
        if (foreground) {
            newState = ForegroundState.FOREGROUND;
        } else {
            newState = ForegroundState.BACKGROUND;
        }
        // Repeated calls with the same value publish nothing. For example, FOREGROUND followed by
        // FOREGROUND gives one notification.
        if (tracker.state.current != newState) {
            tracker.state = new StatePair(tracker.state.current, newState);
            tracker.publishState();
        }
    }

    public final void publishState() {
        Objects.toString(state.previous);
        Objects.toString(state.current);
        final HashMap hashMap = new HashMap();
        hashMap.put("previous_state", state.previous.name());
        hashMap.put("current_state", state.current.name());
        notifyListeners(new StatePair(state.previous, state.current));
    }

    @Override
    public final void addListener(StateListener listener) {
        super.addListener(listener);
        // Kind 3 falls into BackgroundTask's default branch, which hands this state pair to the
        // new listener on the executor instead of the calling thread.
        runAsync(new BackgroundTask(this, listener, state, 3));
    }
}
