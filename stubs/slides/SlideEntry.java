/** Stand-in for the ads SDK's adapter response info parcel (a safe-parcelable, creator kind 27 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideEntry extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideEntry> CREATOR = new app.login.parcel.ParcelCreator(27);
    public final String text1;
    public final long value2;
    public final SlideConfig config;
    public final Bundle bundle;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;

    public SlideEntry(String text1, long value2, SlideConfig config, Bundle bundle, String text5, String text6, String text7, String text8) {
        this.text1 = text1;
        this.value2 = value2;
        this.config = config;
        this.bundle = bundle;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 1, this.text1, false);
        SafeParcelWriter.writeLong(parcel, 2, this.value2);
        SafeParcelWriter.writeParcelable(parcel, 3, this.config, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.bundle, false);
        SafeParcelWriter.writeString(parcel, 5, this.text5, false);
        SafeParcelWriter.writeString(parcel, 6, this.text6, false);
        SafeParcelWriter.writeString(parcel, 7, this.text7, false);
        SafeParcelWriter.writeString(parcel, 8, this.text8, false);
    }
}
