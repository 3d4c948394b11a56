/** Stand-in for the play-services Feature parcel (name, version) (creator type 17). */
package com.google.android.gms.common;

import android.os.Parcelable;

public final class d_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new app.parcel.ParcelCreator(17);

    public d_2(int oldVersion, long version, String name) {
    }
}
