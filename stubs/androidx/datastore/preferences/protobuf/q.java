/** Stand-in for protobuf-lite's CodedOutputStream: tags, varints and fixed-width values written to a stream; c is the field writer bound to it. */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public class q {
    public final OutputStream out;
    public Object c;

    public q(OutputStream out) {
        this.out = out;
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    // tag: field number and wire type
    public void U(int field, int wireType) throws IOException {
        varint(((long) field << 3 | wireType) & 0xFFFFFFFFL);
    }

    // int32: negative values take ten bytes, sign-extended
    public void O(int field, int value) throws IOException {
        U(field, 0);
        varint(value);
    }

    // uint32
    public void V(int field, int value) throws IOException {
        U(field, 0);
        varint(value & 0xFFFFFFFFL);
    }

    // fixed32, little-endian
    public void K(int field, int value) throws IOException {
        U(field, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    // uint64
    public void X(int field, long value) throws IOException {
        U(field, 0);
        varint(value);
    }

    // fixed64, little-endian
    public void M(int field, long value) throws IOException {
        U(field, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    public void G(int field, boolean value) throws IOException {
        U(field, 0);
        out.write(value ? 1 : 0);
    }

    // length-delimited bytes
    public void I(int field, j_2 value) throws IOException {
        U(field, 2);
        varint(value.bytes.length);
        out.write(value.bytes);
    }

    // length-delimited message
    public void Q(int field, b_2 message, k1_2 schema) throws IOException {
        byte[] encoded = message.toByteArray();
        U(field, 2);
        varint(encoded.length);
        out.write(encoded);
    }
}
