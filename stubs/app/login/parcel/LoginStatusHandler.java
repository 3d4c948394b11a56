/** Stand-in for the login SDK's login result parcel (creator kind 1 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStatusHandler extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<LoginStatusHandler> CREATOR = new app.login.parcel.ParcelCreator(1);

    public LoginStatusHandler(Parcel parcel) {
        super(parcel);
    }
}
