/** Stand-in for the ads SDK's two-int, text and long parcel (a safe-parcelable, creator kind 26 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideRecord extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideRecord> CREATOR = new app.login.parcel.ParcelCreator(26);
    public final int number1;
    public final int number2;
    public final String text3;
    public final long value4;

    public SlideRecord(int number1, int number2, long value4, String text3) {
        this.number1 = number1;
        this.number2 = number2;
        this.value4 = value4;
        this.text3 = text3;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.number1);
        SafeParcelWriter.writeInt(parcel, 2, this.number2);
        SafeParcelWriter.writeString(parcel, 3, this.text3, false);
        SafeParcelWriter.writeLong(parcel, 4, this.value4);
    }
}
