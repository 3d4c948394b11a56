/** Stand-in for a measurement parcel wrapping a Bundle (creator type 22). */
package measurement;

public final class BundleHolder {
    public final android.os.Bundle bundle;

    public BundleHolder(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
