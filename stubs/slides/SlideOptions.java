/** Stand-in for the ads SDK's video options parcel (a safe-parcelable, creator kind 23 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideOptions extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideOptions> CREATOR = new app.login.parcel.ParcelCreator(23);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public SlideOptions(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, this.thirdFlag);
    }
}
