/** Stand-in for the login SDK's logged login event parcel (creator kind 2 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class LogRequestData extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<LogRequestData> CREATOR = new app.login.parcel.ParcelCreator(2);

    public LogRequestData(Parcel parcel) {
        super(parcel);
    }
}
