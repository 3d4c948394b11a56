package strings;

/** Stand-in for the library helper that joins strings. */
public final class StringUtils extends app.strings.StringUtils {
    // concat is app.strings.StringUtils.concat, inherited.

    /** Same as concat: the parts joined with nothing between them. */
    public static String join(String... parts) {
        return concat(parts);
    }
}
