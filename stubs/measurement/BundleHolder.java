/** Stand-in for a measurement parcel wrapping a Bundle (creator type 22). */
package measurement;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
