/** Stand-in for a measurement parcel of an int, a long and a string (creator type 25). */
package measurement;

public final class KeyValue {
    public KeyValue(int version, long value, String name) {
    }
}
