package state;

/** Stand-in for the coroutines library's boxed boolean state marker. */
public final class BooleanFlag {
    public BooleanFlag(boolean value) {
    }
}
