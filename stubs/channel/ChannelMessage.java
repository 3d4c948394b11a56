/** Stand-in for the login SDK's core parcel (creator kind 13 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelMessage extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelMessage> CREATOR = new app.login.parcel.ParcelCreator(13);

    public ChannelMessage(Parcel parcel) {
        super(parcel);
    }
}
