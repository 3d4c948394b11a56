/** Stand-in for the ads SDK's two-int parcel (a safe-parcelable, creator kind 21 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideIndex extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideIndex> CREATOR = new app.login.parcel.ParcelCreator(21);
    public final int firstValue;
    public final int secondValue;

    public SlideIndex(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.firstValue);
        SafeParcelWriter.writeInt(parcel, 2, this.secondValue);
    }
}
