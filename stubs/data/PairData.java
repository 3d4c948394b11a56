/** Stand-in for a play-services parcel holding two strings (creator type 3). */
package data;

public final class PairData {
    public final String first;
    public final String second;

    public PairData(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
