/** Stand-in for protobuf-lite's Schema: i writes a message's fields to a writer. */
package androidx.datastore.preferences.protobuf;

public interface k1_2 {
    void i(Object message, Object writer) throws java.io.IOException;
}
