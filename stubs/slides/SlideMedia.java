/** Stand-in for the ads SDK's two-int-and-text parcel (a safe-parcelable, creator kind 19 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideMedia extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideMedia> CREATOR = new app.login.parcel.ParcelCreator(19);
    public final int firstValue;
    public final int secondValue;
    public final String text;

    public SlideMedia(int firstValue, int secondValue, String text) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.firstValue);
        SafeParcelWriter.writeInt(parcel, 2, this.secondValue);
        SafeParcelWriter.writeString(parcel, 3, this.text, false);
    }
}
