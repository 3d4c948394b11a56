/** Stand-in for the login SDK's cached client info parcel (creator kind 5 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientInfoCache extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ClientInfoCache> CREATOR = new app.login.parcel.ParcelCreator(5);

    public ClientInfoCache(Parcel parcel) {
        super(parcel);
    }
}
