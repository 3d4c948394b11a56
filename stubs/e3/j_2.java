/** Stand-in for Glide's PoolableDigestContainer: a reusable MessageDigest. */
package e3;

import java.security.MessageDigest;

public class j_2 {
    public final MessageDigest digest;

    public j_2(MessageDigest digest) {
        this.digest = digest;
    }
}
