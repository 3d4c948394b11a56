/** Stand-in for the login SDK's core parcel (creator kind 9 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelData extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelData> CREATOR = new app.login.parcel.ParcelCreator(9);

    public ChannelData(Parcel parcel) {
        super(parcel);
    }
}
