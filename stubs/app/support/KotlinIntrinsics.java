/** Stand-in for the play-services SafeParcelWriter (field headers with the id in the low 16 bits, size in the high 16 bits or the next int). */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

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

    /** A field of variable size: nothing when value is null, else a long header, body's data, and the size. */
    private static <T> void writeBlock(Parcel parcel, int id, T value, BiConsumer<Parcel, T> body) {
        if (value == null) {
            return;
        }
        int start = beginHeader(id, parcel);
        body.accept(parcel, value);
        finishHeader(start, parcel);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeBlock(parcel, id, value, Parcel::writeString);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        writeBlock(parcel, id, value, Parcel::writeByteArray);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        writeBlock(parcel, id, value, Parcel::writeStrongBinder);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeBlock(parcel, id, value, (p, v) -> v.writeToParcel(p, flags));
    }

    /** Array of parcelables as the readers' createTypedArray expects: count, then 1 + object or 0 per slot. */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        writeBlock(parcel, id, values, (p, v) -> p.writeTypedArray(v, flags));
    }

    /** List of strings, read back by createStringArrayList. */
    public static void writeList(Parcel parcel, int id, List values) {
        writeBlock(parcel, id, values, (p, v) -> p.writeStringList(v));
    }

    /** A Bundle, read back by readBundle. */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        writeBlock(parcel, id, value, Parcel::writeBundle);
    }
}
