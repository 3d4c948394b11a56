/** Stand-in for the ads SDK's one-int parcel (a safe-parcelable, creator kind 28 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

public final class SlideSetting extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideSetting> CREATOR = new app.login.parcel.ParcelCreator(28);
    public final int value;

    public SlideSetting(int value) {
        this.value = value;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        app.support.KotlinIntrinsics.writeInt(parcel, 2, this.value);
    }
}
