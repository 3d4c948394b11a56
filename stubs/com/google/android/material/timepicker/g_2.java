/** Stand-in for the time picker's (obfuscated) time model: hour, minute, selected field and clock format. */
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.signin.ParcelCreatorFactory;

public final class g_2 implements Parcelable {
    public static final Parcelable.Creator<g_2> CREATOR = new ParcelCreatorFactory(7);
    public int hour;
    public int minute;
    public int selection;
    public final int format;

    public g_2(Parcel parcel) {
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.selection = parcel.readInt();
        this.format = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(hour);
        parcel.writeInt(minute);
        parcel.writeInt(selection);
        parcel.writeInt(format);
    }
}
