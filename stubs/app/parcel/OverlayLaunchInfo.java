/** Stand-in for the ads SDK's overlay launch-intent info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package app.parcel;

import android.os.Parcelable;

public final class OverlayLaunchInfo extends OpaqueParcel {
    public static final Parcelable.Creator<OverlayLaunchInfo> CREATOR = new OpaqueParcel.Creator<OverlayLaunchInfo>() {
        @Override
        public OverlayLaunchInfo make(int size) {
            return new OverlayLaunchInfo(size);
        }

        @Override
        public OverlayLaunchInfo[] newArray(int size) {
            return new OverlayLaunchInfo[size];
        }
    };

    public OverlayLaunchInfo(int size) {
        super(size);
    }
}
