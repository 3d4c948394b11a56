/** Stand-in for the play-services SafeParcelWriter's writeTypedArray, marking each present element with 1 as parcel.writeTypedArray does where the real writer puts the element's size (field headers with the id in the low 16 bits, size in the high 16 bits or the next int). */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /** Writes a long-form header for the field and returns the position where its data starts. */
    private static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Goes back to the size slot before start and fills in the size written since. */
    private static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Array of parcelables as the readers' createTypedArray expects: count, then 1 + object or 0 per slot. */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeTypedArray(value, flags);
            finishHeader(start, parcel);
        }
    }
}
