/** Stand-in for the ads SDK's one-int parcel (a safe-parcelable, creator kind 28 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcelable;

public final class SlideSetting extends OneIntParcel {
    public static final Parcelable.Creator<SlideSetting> CREATOR = new app.login.parcel.ParcelCreator(28);

    public SlideSetting(int value) {
        super(value);
    }
}
