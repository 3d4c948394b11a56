package bundles;

import android.os.Bundle;

/** Small Bundle builders. */
public final class BundleFactory {

    /** A Bundle with two string extras. */
    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
