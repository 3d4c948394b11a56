package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

/** Stand-in for the analytics SDK's internal logger. */
public final class p0_2 {
    public static void c(int priority, String message) {
        Log.println(priority, "Analytics", message);
    }

    // SafeParcel reading (the play-services SafeParcelReader): a header int holds the field id in
    // its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
    public static int J(int header, Parcel parcel) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int V(Parcel parcel) {
        int header = parcel.readInt();
        int size = J(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void o(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void O(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + J(header, parcel));
    }

    /** Checks that a field of the given size has the expected width. */
    public static void e0(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void n0(Parcel parcel, int header, int expected) {
        e0(parcel, J(header, parcel), expected);
    }

    public static int D(int header, Parcel parcel) {
        n0(parcel, header, 4);
        return parcel.readInt();
    }

    public static long E(int header, Parcel parcel) {
        n0(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean A(int header, Parcel parcel) {
        n0(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** A field of variable size: -1 when its size is 0, else the position where it ends. */
    private static int blockEnd(int header, Parcel parcel) {
        int size = J(header, parcel);
        return size == 0 ? -1 : parcel.dataPosition() + size;
    }

    /** Moves to the end of a field whose value was read. */
    private static <T> T endAt(Parcel parcel, int end, T value) {
        parcel.setDataPosition(end);
        return value;
    }

    public static String k(int header, Parcel parcel) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, parcel.readString());
    }

    public static IBinder C(int header, Parcel parcel) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, parcel.readStrongBinder());
    }

    public static Bundle g(int header, Parcel parcel) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, parcel.readBundle());
    }

    public static ArrayList<String> m(int header, Parcel parcel) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, parcel.createStringArrayList());
    }

    public static <T> T j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, creator.createFromParcel(parcel));
    }

    public static <T> T[] n(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = blockEnd(header, parcel);
        return end < 0 ? null : endAt(parcel, end, parcel.createTypedArray(creator));
    }
}
