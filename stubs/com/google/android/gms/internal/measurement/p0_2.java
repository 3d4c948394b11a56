package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Stand-in for the analytics SDK's internal logger. */
public final class p0_2 {
    public static void c(int priority, String message) {
        Log.println(priority, "Analytics", message);
    }

    // SafeParcel reading (the play-services SafeParcelReader): a header int holds the field id in
    // its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
    public static int J(int header, android.os.Parcel parcel) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int V(android.os.Parcel parcel) {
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

    public static void o(int end, android.os.Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void O(int header, android.os.Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + J(header, parcel));
    }

    /** Checks that a field of the given size has the expected width. */
    public static void e0(android.os.Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void n0(android.os.Parcel parcel, int header, int expected) {
        e0(parcel, J(header, parcel), expected);
    }

    public static int D(int header, android.os.Parcel parcel) {
        n0(parcel, header, 4);
        return parcel.readInt();
    }

    public static long E(int header, android.os.Parcel parcel) {
        n0(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean A(int header, android.os.Parcel parcel) {
        n0(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** A field of variable size: null when its size is 0, else what body reads, ending at the field's end. */
    private static <T> T readBlock(int header, android.os.Parcel parcel, java.util.function.Function<android.os.Parcel, T> body) {
        int size = J(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = body.apply(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String k(int header, android.os.Parcel parcel) {
        return readBlock(header, parcel, android.os.Parcel::readString);
    }

    public static android.os.IBinder C(int header, android.os.Parcel parcel) {
        return readBlock(header, parcel, android.os.Parcel::readStrongBinder);
    }

    public static android.os.Bundle g(int header, android.os.Parcel parcel) {
        return readBlock(header, parcel, p -> p.readBundle());
    }

    public static java.util.ArrayList<String> m(int header, android.os.Parcel parcel) {
        return readBlock(header, parcel, android.os.Parcel::createStringArrayList);
    }

    public static <T> T j(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return readBlock(header, parcel, p -> creator.createFromParcel(p));
    }

    public static <T> T[] n(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return readBlock(header, parcel, p -> p.createTypedArray(creator));
    }
}
