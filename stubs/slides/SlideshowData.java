/** Stand-in for the ads SDK's ad request parcel (a safe-parcelable, creator kind 24 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class SlideshowData extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideshowData> CREATOR = new app.login.parcel.ParcelCreator(24);
    public final int number1;
    public final long value2;
    public final Bundle bundle3;
    public final int number4;
    public final ArrayList list5;
    public final boolean flag6;
    public final int number7;
    public final boolean flag8;
    public final String text9;
    public final SlideLayout layout;
    public final Location location;
    public final String text12;
    public final Bundle bundle13;
    public final Bundle bundle14;
    public final ArrayList list15;
    public final String text16;
    public final String text17;
    public final boolean flag18;
    public final SlideshowViewHolder viewHolder;
    public final int number20;
    public final String text21;
    public final ArrayList list22;
    public final int number23;
    public final String text24;
    public final int number25;

    public SlideshowData(int number1, long value2, Bundle bundle3, int number4, ArrayList list5, boolean flag6, int number7, boolean flag8, String text9, SlideLayout layout, Location location, String text12, Bundle bundle13, Bundle bundle14, ArrayList list15, String text16, String text17, boolean flag18, SlideshowViewHolder viewHolder, int number20, String text21, ArrayList list22, int number23, String text24, int number25) {
        this.number1 = number1;
        this.value2 = value2;
        this.bundle3 = bundle3;
        this.number4 = number4;
        this.list5 = list5;
        this.flag6 = flag6;
        this.number7 = number7;
        this.flag8 = flag8;
        this.text9 = text9;
        this.layout = layout;
        this.location = location;
        this.text12 = text12;
        this.bundle13 = bundle13;
        this.bundle14 = bundle14;
        this.list15 = list15;
        this.text16 = text16;
        this.text17 = text17;
        this.flag18 = flag18;
        this.viewHolder = viewHolder;
        this.number20 = number20;
        this.text21 = text21;
        this.list22 = list22;
        this.number23 = number23;
        this.text24 = text24;
        this.number25 = number25;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.number1);
        SafeParcelWriter.writeLong(parcel, 2, this.value2);
        SafeParcelWriter.writeBundle(parcel, 3, this.bundle3, false);
        SafeParcelWriter.writeInt(parcel, 4, this.number4);
        SafeParcelWriter.writeStringList(parcel, 5, this.list5, false);
        SafeParcelWriter.writeBoolean(parcel, 6, this.flag6);
        SafeParcelWriter.writeInt(parcel, 7, this.number7);
        SafeParcelWriter.writeBoolean(parcel, 8, this.flag8);
        SafeParcelWriter.writeString(parcel, 9, this.text9, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.layout, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.location, flags, false);
        SafeParcelWriter.writeString(parcel, 12, this.text12, false);
        SafeParcelWriter.writeBundle(parcel, 13, this.bundle13, false);
        SafeParcelWriter.writeBundle(parcel, 14, this.bundle14, false);
        SafeParcelWriter.writeStringList(parcel, 15, this.list15, false);
        SafeParcelWriter.writeString(parcel, 16, this.text16, false);
        SafeParcelWriter.writeString(parcel, 17, this.text17, false);
        SafeParcelWriter.writeBoolean(parcel, 18, this.flag18);
        SafeParcelWriter.writeParcelable(parcel, 19, this.viewHolder, flags, false);
        SafeParcelWriter.writeInt(parcel, 20, this.number20);
        SafeParcelWriter.writeString(parcel, 21, this.text21, false);
        SafeParcelWriter.writeStringList(parcel, 22, this.list22, false);
        SafeParcelWriter.writeInt(parcel, 23, this.number23);
        SafeParcelWriter.writeString(parcel, 24, this.text24, false);
        SafeParcelWriter.writeInt(parcel, 25, this.number25);
    }
}
