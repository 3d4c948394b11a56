/** Stand-in for the login SDK's app info parcel (creator kind 7 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package appinfo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    public static final Parcelable.Creator<AppInfo> CREATOR = new app.login.parcel.ParcelCreator(7);
    public final Bundle values;

    public AppInfo(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public AppInfo(Parcel parcel) {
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
