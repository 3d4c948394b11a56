/*
 * Holds one shared instance, created lazily under the class lock by getInstance. It ties together
 * the sender store, a frame dispatcher built on that store, and a registry whose value supplies
 * the frame store.
 */
package app.dispatch;

import app.core.DispatchHolder;

public final class SessionHub {
    public static SessionHub instance;
    public final FrameDispatcher bridge;
    public final SenderStore store;
    public final DispatchHolder registry;

    public static synchronized SessionHub getInstance() {
        if (instance == null) {
            instance = new SessionHub();
        }
        return instance;
    }

    public final void enqueueFrame(final Frame frame) {
        // A frame is dropped when the registry's frame store is not set.
        final FrameStore frameStore = ((w2_2) this.registry.value).frameStore;
        if (frameStore != null) {
            frameStore.add(frame);
        }
    }

    public SessionHub() {
        this.registry = new DispatchHolder(29);
        this.store = new SenderStore();
        // store is created first because the dispatcher is built on it.
        this.bridge = new FrameDispatcher(this.store);
    }
}
