package text;

/** Stand-in for outlined string helpers: joining parts. */
public final class StringUtils {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** first, separator, second joined. */
    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
