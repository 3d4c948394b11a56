/** Stand-in for the login SDK's login session parcel (creator kind 6 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SessionData implements Parcelable {
    public static final Parcelable.Creator<SessionData> CREATOR = new app.login.parcel.ParcelCreator(6);
    public final Bundle values;

    public SessionData(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public SessionData(Parcel parcel) {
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
