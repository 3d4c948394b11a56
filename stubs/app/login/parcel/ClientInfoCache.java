/** Stand-in for the login SDK's cached client info parcel (creator kind 5 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClientInfoCache implements Parcelable {
    public static final Parcelable.Creator<ClientInfoCache> CREATOR = new app.login.parcel.ParcelCreator(5);
    public final Bundle values;

    public ClientInfoCache(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public ClientInfoCache(Parcel parcel) {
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
