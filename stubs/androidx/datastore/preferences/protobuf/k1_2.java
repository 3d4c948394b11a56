/** Stand-in for protobuf-lite's Schema: i writes a message's fields to a writer. */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface k1_2 {
    void i(Object message, Object writer) throws IOException;
}
