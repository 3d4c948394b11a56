package state;

/** Stand-in for the coroutines library's incomplete state held by a ValueWrapper. */
public class WrappedValue {
}
