package helpers;

/** String joining. */
public final class BundleFactory {

    /** Appends parts to builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
