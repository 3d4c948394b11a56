package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in for the analytics SDK's internal logger. */
public final class p0_2 {
    public static void c(int priority, String message) {
        Log.println(priority, "Analytics", message);
    }

    // SafeParcel reading that SafeParcelReader has no public method for: a header int holds the
    // field id in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in
    // the next int.

    /** Checks that a field of the given size has the expected width. */
    public static void e0(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void n0(Parcel parcel, int header, int expected) {
        e0(parcel, SafeParcelReader.readSize(parcel, header), expected);
    }

    /** A field of variable size: -1 when its size is 0, else the position where it ends. */
    private static int blockEnd(int header, Parcel parcel) {
        int size = SafeParcelReader.readSize(parcel, header);
        return size == 0 ? -1 : parcel.dataPosition() + size;
    }

    /** Moves to the end of a field whose value was read. */
    private static <T> T endAt(Parcel parcel, int end, T value) {
        parcel.setDataPosition(end);
        return value;
    }

    /** As SafeParcelReader.createParcelable, for creators of stand-in types that are not Parcelable. */
    public static <T> T j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, creator.createFromParcel(parcel));
    }
}
