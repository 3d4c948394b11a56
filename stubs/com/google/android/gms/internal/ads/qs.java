/** Stand-in for the ads SDK's version-info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

import app.parcel.OpaqueParcel;

public final class qs extends OpaqueParcel {
    public static final Parcelable.Creator<qs> CREATOR = new OpaqueParcel.Creator<qs>() {
        @Override
        public qs make(int size) {
            return new qs(size);
        }

        @Override
        public qs[] newArray(int size) {
            return new qs[size];
        }
    };

    public qs(int size) {
        super(size);
    }
}
