/** Stand-in for the measurement SDK's event listener that forwards each logged event to its holder's target. */
package listeners;

public final class ForwardingListener implements n8.EventListener {
    public final int kind;
    public final app.delegate.TaskHolder holder;

    public ForwardingListener(int kind, app.delegate.TaskHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onEvent(String origin, String name, android.os.Bundle params, long timestamp) {
        ((events.EventTarget) this.holder.first).onEvent(origin, name, params, timestamp);
    }
}
