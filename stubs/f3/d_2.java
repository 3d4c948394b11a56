/** Stand-in for Glide's GlideExecutor. */
package f3;

public class d_2 {
}
