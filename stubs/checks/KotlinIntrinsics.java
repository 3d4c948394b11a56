package checks;

/** Stand-in for the Kotlin runtime's null and equality checks. */
public final class KotlinIntrinsics {
    /**
     * Appends " must not be null" to the expression, while Kotlin's checkNotNull(value, message)
     * throws with its message unchanged.
     */
    public static void checkNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
