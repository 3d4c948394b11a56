/** Stand-in for the play-services SafeParcelWriter (field headers with the id in the low 16 bits, size in the high 16 bits or the next int). */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /** Writes a long-form header for the field and returns the position where its data starts. */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Goes back to the size slot before start and fills in the size written since. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void shortHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        shortHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        shortHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    /** Fields of variable size: nothing when the value is null, else a long header, the data, and the size. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeString(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeByteArray(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeStrongBinder(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishHeader(start, parcel);
        }
    }

    /** Array of parcelables as the readers' createTypedArray expects: count, then 1 + object or 0 per slot. */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeTypedArray(value, flags);
            finishHeader(start, parcel);
        }
    }

    /** List of strings, read back by createStringArrayList. */
    public static void writeList(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeStringList(value);
            finishHeader(start, parcel);
        }
    }

    /** A Bundle, read back by readBundle. */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeBundle(value);
            finishHeader(start, parcel);
        }
    }
}
