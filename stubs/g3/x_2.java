/** Stand-in for Glide's ResourceLoader: resolves resource ids through a Uri loader. */
package g3;

public class x_2 implements t_2 {
    public final android.content.res.Resources resources;
    public final t_2 uriLoader;

    public x_2(android.content.res.Resources resources, t_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
