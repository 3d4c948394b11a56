/** Stand-in for Glide's PoolableDigestContainer: a reusable MessageDigest. */
package e3;

import java.security.MessageDigest;

public class j_2 {
    public j_2(MessageDigest digest) {
    }
}
