/** Stand-in for ServiceLifecycleDispatcher.DispatchRunnable: hands one lifecycle event to the registry, once. */
package androidx.lifecycle;

public final class l0_2 implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    private boolean wasExecuted;

    public l0_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!this.wasExecuted) {
            this.registry.handleLifecycleEvent(this.event);
            this.wasExecuted = true;
        }
    }
}
