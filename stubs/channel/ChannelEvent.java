/** Stand-in for the login SDK's core parcel (creator kind 12 of app.login.parcel.ParcelCreator): its values travel as one Bundle. */
package channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelEvent extends app.login.parcel.BundleParcel {
    public static final Parcelable.Creator<ChannelEvent> CREATOR = new app.login.parcel.ParcelCreator(12);

    public ChannelEvent(Parcel parcel) {
        super(parcel);
    }
}
