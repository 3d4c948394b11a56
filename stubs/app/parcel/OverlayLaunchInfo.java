/** Stand-in for the ads SDK's overlay launch-intent info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package app.parcel;

import android.os.Parcelable;

public final class OverlayLaunchInfo extends OpaqueParcel {
    public static final Parcelable.Creator<OverlayLaunchInfo> CREATOR = OpaqueParcel.creator(OverlayLaunchInfo::new, OverlayLaunchInfo[]::new);

    public OverlayLaunchInfo(int size) {
        super(size);
    }
}
