/** Stand-in for the login SDK's core parcel (creator kind 11 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelState extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelState> CREATOR = new app.login.parcel.ParcelCreator(11);

    public ChannelState(Parcel parcel) {
        super(parcel);
    }
}
