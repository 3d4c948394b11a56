package text;

/** Stand-in for an outlined string helper: appends the parts to the builder and returns its text. */
public final class BundleFactory {
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
