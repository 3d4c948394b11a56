/**
 * Shared body of the ads SDK parcel stand-ins that do not interpret their fields (OverlayLaunchInfo,
 * ads.qs): the creator reads past the object block and keeps its size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.p0_2;

import java.util.function.IntFunction;

public abstract class OpaqueParcel {
    public final int size;

    protected OpaqueParcel(int size) {
        this.size = size;
    }

    /** A creator that skips the object block and makes the type with its size (make) or arrays of it (array). */
    public static <T extends OpaqueParcel> Parcelable.Creator<T> creator(final IntFunction<T> make, final IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                int start = parcel.dataPosition();
                int end = p0_2.V(parcel);
                parcel.setDataPosition(end);
                return make.apply(end - start);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
