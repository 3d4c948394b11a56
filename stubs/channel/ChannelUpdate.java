/** Stand-in for the login SDK's core parcel (creator kind 10 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelUpdate extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelUpdate> CREATOR = new app.login.parcel.ParcelCreator(10);

    public ChannelUpdate(Parcel parcel) {
        super(parcel);
    }
}
