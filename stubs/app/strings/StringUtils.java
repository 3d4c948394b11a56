package app.strings;

/** Stand-in for an outlined string helper: joining parts. */
public class StringUtils {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
