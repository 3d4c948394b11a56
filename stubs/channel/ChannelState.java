/** Stand-in for the login SDK's core parcel (creator kind 11 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ChannelState implements Parcelable {
    public static final Parcelable.Creator<ChannelState> CREATOR = new app.login.parcel.ParcelCreator(11);
    public final Bundle values;

    public ChannelState(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public ChannelState(Parcel parcel) {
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
