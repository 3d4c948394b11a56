/** Stand-in for the login SDK's app info parcel (creator kind 7 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package appinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<AppInfo> CREATOR = new app.login.parcel.ParcelCreator(7);

    public AppInfo(Parcel parcel) {
        super(parcel);
    }
}
