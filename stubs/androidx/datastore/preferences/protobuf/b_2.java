/** Stand-in for protobuf-lite's MessageLite, as seen by the writer: its encoded bytes. */
package androidx.datastore.preferences.protobuf;

public interface b_2 {
    byte[] toByteArray();
}
