/** Stand-in for the ads SDK's error parcel (code, message, domain, cause, binder) (a safe-parcelable, creator kind 20 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package slides;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SlideConfig extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<SlideConfig> CREATOR = new app.login.parcel.ParcelCreator(20);
    public final int number;
    public final String firstText;
    public final String secondText;
    public final SlideConfig nested;
    public final IBinder binder;

    public SlideConfig(int number, String firstText, String secondText, SlideConfig nested, IBinder binder) {
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.nested = nested;
        this.binder = binder;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, this.number);
        SafeParcelWriter.writeString(parcel, 2, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondText, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.nested, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.binder, false);
    }
}
