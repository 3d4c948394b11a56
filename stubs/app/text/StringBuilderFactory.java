package app.text;

/** Stand-in for a library string-builder helper. */
public final class StringBuilderFactory {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
