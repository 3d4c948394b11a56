/** Stand-in for a measurement parcel wrapping a Bundle (creator type 22). */
package measurement;

import android.os.Bundle;

public final class BundleHolder {
    public BundleHolder(Bundle bundle) {
    }
}
