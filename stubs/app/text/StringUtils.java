/** Stand-in for the R8 string-concat outline helper. */
package app.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
