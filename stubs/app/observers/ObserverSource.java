package app.observers;

/** Stand-in for a library observer source. */
public interface ObserverSource {
}
