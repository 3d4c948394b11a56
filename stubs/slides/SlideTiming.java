/** Stand-in for the ads SDK's one-int parcel (a safe-parcelable, creator kind 18 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcelable;

public final class SlideTiming extends OneIntParcel {
    public static final Parcelable.Creator<SlideTiming> CREATOR = new app.login.parcel.ParcelCreator(18);

    public SlideTiming(int value) {
        super(value);
    }
}
