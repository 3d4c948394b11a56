package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK's observable provider: keeps listeners and hands them each state. */
public class ObservableService extends WorkerService {
    public final List<StateListener> listeners = new ArrayList<>();

    public void addListener(StateListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void notifyListeners(Object state) {
        ArrayList<StateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (StateListener listener : copy) {
            runAsync(new BackgroundTask(this, listener, state, state instanceof StatusUpdate ? 2 : 3));
        }
    }
}
