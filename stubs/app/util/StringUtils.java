package app.util;

/** Stand-in for an outlined string helper: token lists joined by a separator. */
public final class StringUtils {
    /** The list with token added: "a#b" + "c" gives "a#b#c"; an empty list gives "c". */
    public static String addToken(String list, String token, String separator) {
        if (list == null || list.isEmpty()) {
            return token;
        }
        return list + separator + token;
    }
}
