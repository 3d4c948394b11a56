/** Stand-in for the login SDK's login session parcel (creator kind 6 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionData extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<SessionData> CREATOR = new app.login.parcel.ParcelCreator(6);

    public SessionData(Parcel parcel) {
        super(parcel);
    }
}
