package strings;

/** Stand-in for the library helper that joins strings. */
public final class StringUtils {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Same as concat: the parts joined with nothing between them. */
    public static String join(String... parts) {
        return concat(parts);
    }
}
