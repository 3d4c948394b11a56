/** Stand-in for a play-services parcel holding an int and a string (creator type 4). */
package data;

public final class ValueData {
    public ValueData(int value, String text) {
    }
}
