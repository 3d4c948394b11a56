package format;

/** Stand-in for an outlined string helper: appends the parts to the builder and returns its text. */
public final class Concat {
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
