/** Stand-in for the login SDK's core parcel (creator kind 8 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInfo extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new app.login.parcel.ParcelCreator(8);

    public ChannelInfo(Parcel parcel) {
        super(parcel);
    }
}
