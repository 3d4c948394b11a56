package state;

/** Stand-in for the coroutines library's box around an incomplete state. */
public class ValueWrapper {
    public WrappedValue value;
}
