/** Stand-in for the login SDK's login result parcel (creator kind 1 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LoginStatusHandler implements Parcelable {
    public static final Parcelable.Creator<LoginStatusHandler> CREATOR = new app.login.parcel.ParcelCreator(1);
    public final Bundle values;

    public LoginStatusHandler(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public LoginStatusHandler(Parcel parcel) {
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
