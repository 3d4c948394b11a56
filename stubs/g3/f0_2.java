/** Stand-in for Glide's UriLoader bound to its fetcher factory. */
package g3;

public class f0_2 implements t_2 {
    public f0_2(e0_2 factory) {
    }
}
