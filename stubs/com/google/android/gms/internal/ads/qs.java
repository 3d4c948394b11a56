/** Stand-in for the ads SDK's version-info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.p0_2;

public final class qs {
    public static final Parcelable.Creator<qs> CREATOR = new Parcelable.Creator<qs>() {
        @Override
        public qs createFromParcel(Parcel parcel) {
            int start = parcel.dataPosition();
            int end = p0_2.V(parcel);
            parcel.setDataPosition(end);
            return new qs(end - start);
        }

        @Override
        public qs[] newArray(int size) {
            return new qs[size];
        }
    };

    public final int size;

    public qs(int size) {
        this.size = size;
    }
}
