package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;

/** Stand-in for the measurement SDK's protobuf CodedOutputStream (into a byte buffer). */
public class m5_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /** The field writer that wraps this stream. */
    public Object r;

    /** Writes a tag: field number and wire type. */
    public final void M0(int fieldNumber, int wireType) {
        L0((fieldNumber << 3) | wireType);
    }

    /** Little-endian fixed 32 bits. */
    public final void x0(int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    /** Little-endian fixed 64 bits. */
    public final void y0(long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    /** int32 varint: negatives are sign-extended to 64 bits. */
    public final void G0(int value) {
        if (value >= 0) {
            L0(value);
        } else {
            H0(value);
        }
    }

    /** 64-bit varint. */
    public final void H0(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** 32-bit unsigned varint. */
    public final void L0(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public final void w0(byte value) {
        out.write(value);
    }

    /** Length-delimited bytes. */
    public final void z0(k5_2 bytes) {
        L0(bytes.size());
        out.write(bytes.bytes, 0, bytes.size());
    }
}
