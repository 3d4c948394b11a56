/** Stand-in for the Facebook SDK's Validate.sdkInitialized check. */
package sdk;

public final class SdkValidator {
    private SdkValidator() {
    }

    /** Throws when the SDK context was never set, as the SDK does before it is initialised. */
    public static void ensureInitialized() {
        if (com.facebook.p_2.h == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
