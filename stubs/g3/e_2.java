/** Stand-in for Glide's ByteBufferFileLoader-style loader built from a u0_2 factory. */
package g3;

public class e_2 implements t_2 {
    public e_2(int kind, app.delegate.u0_2 factory) {
    }
}
