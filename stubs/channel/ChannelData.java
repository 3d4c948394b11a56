/** Stand-in for the login SDK's core parcel (creator kind 9 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ChannelData implements Parcelable {
    public static final Parcelable.Creator<ChannelData> CREATOR = new app.login.parcel.ParcelCreator(9);
    public final Bundle values;

    public ChannelData(Bundle values) {
        this.values = values != null ? values : new Bundle();
    }

    public ChannelData(Parcel parcel) {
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
