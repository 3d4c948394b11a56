/** Stand-in for the ads SDK's ad launcher intent info parcel (a safe-parcelable, creator kind 29 of app.login.parcel.ParcelCreator): the fields by id, written as that creator reads them. */
package app.parcel;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventParcel extends app.support.SafeParcelObject {
    public static final Parcelable.Creator<EventParcel> CREATOR = new app.login.parcel.ParcelCreator(29);
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final Intent intent;
    public final IBinder binder;
    public final boolean flag;

    public EventParcel(String text2, String text3, String text4, String text5, String text6, String text7, String text8, Intent intent, IBinder binder, boolean flag) {
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.intent = intent;
        this.binder = binder;
        this.flag = flag;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 2, this.text2, false);
        SafeParcelWriter.writeString(parcel, 3, this.text3, false);
        SafeParcelWriter.writeString(parcel, 4, this.text4, false);
        SafeParcelWriter.writeString(parcel, 5, this.text5, false);
        SafeParcelWriter.writeString(parcel, 6, this.text6, false);
        SafeParcelWriter.writeString(parcel, 7, this.text7, false);
        SafeParcelWriter.writeString(parcel, 8, this.text8, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.intent, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 10, this.binder, false);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag);
    }
}
