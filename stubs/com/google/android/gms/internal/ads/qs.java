/** Stand-in for the ads SDK's version-info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

import app.parcel.OpaqueParcel;

public final class qs extends OpaqueParcel {
    public static final Parcelable.Creator<qs> CREATOR = OpaqueParcel.creator(qs::new, qs[]::new);

    public qs(int size) {
        super(size);
    }
}
