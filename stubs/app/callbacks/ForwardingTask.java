package app.callbacks;

import app.dispatch.TaggedHolder;
import app.observers.ObserverSource;

/** Stand-in for a library task that forwards an observer source to its owner. */
public final class ForwardingTask implements Runnable {
    public ForwardingTask(TaggedHolder owner, ObserverSource source, int kind) {
    }

    @Override
    public void run() {
    }
}
