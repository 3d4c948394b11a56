package app.callbacks;

import app.dispatch.TaggedHolder;
import app.observers.ObserverSource;

/** Stand-in for a library task that forwards an observer source to its owner. */
public final class ForwardingTask implements Runnable {
    public final TaggedHolder owner;
    public final ObserverSource source;
    public final int kind;

    public ForwardingTask(TaggedHolder owner, ObserverSource source, int kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
