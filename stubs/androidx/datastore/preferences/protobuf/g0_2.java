/** Stand-in for protobuf-lite's Internal: the UTF-8 charset constant. */
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;

public final class g0_2 {
    public static final Charset a = Charset.forName("UTF-8");

    private g0_2() {
    }
}
