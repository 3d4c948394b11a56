package text;

/** Stand-in for outlined string helpers: joining parts. */
public final class StringUtils extends app.strings.StringUtils {
    // concat is app.strings.StringUtils.concat, inherited.

    /** first, separator, second joined. */
    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
