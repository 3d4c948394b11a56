package app.dispatch;

/** Stand-in for the analytics SDK's small jobs posted to a provider (owner, kind, argument). */
public final class ViewCountTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public ViewCountTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2 && owner instanceof SessionInfoStore && arg instanceof Frame) {
            Frame frame = (Frame) arg;
            SessionInfoStore store = (SessionInfoStore) owner;
            if (store.primaryValues.containsKey(frame.getType())) {
                store.primaryValues.put(frame.getType(), frame);
            } else if (store.originValues.containsKey(frame.getType())) {
                store.originValues.put(frame.getType(), frame);
            }
        }
    }
}
