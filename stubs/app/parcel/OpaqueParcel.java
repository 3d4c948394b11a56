/**
 * Shared body of the ads SDK parcel stand-ins that do not interpret their fields (OverlayLaunchInfo,
 * ads.qs): the creator reads past the object block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public abstract class OpaqueParcel {
    protected OpaqueParcel(int size) {
    }

    /** A creator that skips the object block and makes the type with its size. */
    public abstract static class Creator<T extends OpaqueParcel> implements Parcelable.Creator<T> {
        public abstract T make(int size);

        @Override
        public T createFromParcel(Parcel parcel) {
            int start = parcel.dataPosition();
            int end = SafeParcelReader.validateObjectHeader(parcel);
            parcel.setDataPosition(end);
            return make(end - start);
        }
    }
}
