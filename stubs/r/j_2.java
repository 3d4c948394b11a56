/** Stand-in for an R8 outline: a StringBuilder started with the given text. */
package r;

public final class j_2 {
    private j_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder().append(text);
    }
}
