/** Stand-in for a measurement parcel of an int, a long and a string (creator type 25). */
package measurement;

public final class KeyValue {
    public final int version;
    public final long value;
    public final String name;

    public KeyValue(int version, long value, String name) {
        this.version = version;
        this.value = value;
        this.name = name;
    }
}
