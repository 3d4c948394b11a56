/** Stand-in for the login SDK's logged login event parcel (creator kind 2 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package app.login.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LogRequestData implements Parcelable {
    public static final Parcelable.Creator<LogRequestData> CREATOR = new app.login.parcel.ParcelCreator(2);
    public final Bundle values;

    public LogRequestData(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public LogRequestData(Parcel parcel) {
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
