/** Stand-in for the measurement SDK's event listener that the holder registers. */
package listeners;

public final class ForwardingListener implements n8.EventListener {
    public ForwardingListener(int kind, app.delegate.TaskHolder holder) {
    }
}
