/** Stand-in for the Facebook SDK's Validate.sdkInitialized: throws when no application context was set. */
package d4;

public final class j_2 {
    private j_2() {
    }

    public static void w() {
        if (com.facebook.p_2.h == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
