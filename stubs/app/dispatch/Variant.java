package app.dispatch;

/** Stand-in for a library value type with an int factory. */
public interface Variant {
    Variant B(int i);
}
