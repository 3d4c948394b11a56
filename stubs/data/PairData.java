/** Stand-in for a play-services parcel holding two strings (creator type 3). */
package data;

public final class PairData {
    public PairData(String first, String second) {
    }
}
