/**
 * Shared body of the login SDK stand-ins whose values travel as one Bundle (creator kinds 1 to 3
 * and 5 to 13 of app.login.parcel.ParcelCreator): the Bundle (never null) and its parcel form.
 */
package app.login.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleParcel implements Parcelable {
    public final Bundle values;

    protected BundleParcel(Parcel parcel) {
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        this.values = read != null ? read : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
