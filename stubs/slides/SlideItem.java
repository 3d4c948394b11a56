/** Stand-in for the ads SDK's ad size parcel (a safe-parcelable, creator kind 25 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideItem extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideItem> CREATOR = new app.login.parcel.ParcelCreator(25);
    public final String text2;
    public final int number3;
    public final int number4;
    public final boolean flag5;
    public final int number6;
    public final int number7;
    public final SlideItem[] items;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;

    public SlideItem(String text2, int number3, int number4, boolean flag5, int number6, int number7, SlideItem[] items, boolean flag9, boolean flag10, boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.text2 = text2;
        this.number3 = number3;
        this.number4 = number4;
        this.flag5 = flag5;
        this.number6 = number6;
        this.number7 = number7;
        this.items = items;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 2, this.text2, false);
        SafeParcelWriter.writeInt(parcel, 3, this.number3);
        SafeParcelWriter.writeInt(parcel, 4, this.number4);
        SafeParcelWriter.writeBoolean(parcel, 5, this.flag5);
        SafeParcelWriter.writeInt(parcel, 6, this.number6);
        SafeParcelWriter.writeInt(parcel, 7, this.number7);
        app.support.KotlinIntrinsics.writeParcelableArray(parcel, 8, this.items, flags);
        SafeParcelWriter.writeBoolean(parcel, 9, this.flag9);
        SafeParcelWriter.writeBoolean(parcel, 10, this.flag10);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeBoolean(parcel, 12, this.flag12);
        SafeParcelWriter.writeBoolean(parcel, 13, this.flag13);
        SafeParcelWriter.writeBoolean(parcel, 14, this.flag14);
        SafeParcelWriter.writeBoolean(parcel, 15, this.flag15);
        SafeParcelWriter.writeBoolean(parcel, 16, this.flag16);
    }
}
