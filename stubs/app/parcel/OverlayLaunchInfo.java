/** Stand-in for the ads SDK's overlay launch-intent info parcel. The stand-in does not interpret the fields: it reads past the object block and keeps its size. */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.p0_2;

public final class OverlayLaunchInfo {
    public static final Parcelable.Creator<OverlayLaunchInfo> CREATOR = new Parcelable.Creator<OverlayLaunchInfo>() {
        @Override
        public OverlayLaunchInfo createFromParcel(Parcel parcel) {
            int start = parcel.dataPosition();
            int end = p0_2.V(parcel);
            parcel.setDataPosition(end);
            return new OverlayLaunchInfo(end - start);
        }

        @Override
        public OverlayLaunchInfo[] newArray(int size) {
            return new OverlayLaunchInfo[size];
        }
    };

    public final int size;

    public OverlayLaunchInfo(int size) {
        this.size = size;
    }
}
