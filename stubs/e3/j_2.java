/** Stand-in for Glide's PoolableDigestContainer: a reusable MessageDigest. */
package e3;

public class j_2 {
    public final java.security.MessageDigest digest;

    public j_2(java.security.MessageDigest digest) {
        this.digest = digest;
    }
}
