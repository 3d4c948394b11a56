/** Stand-in for Glide's ResourceLoader: resolves resource ids through a Uri loader. */
package g3;

import android.content.res.Resources;

public class x_2 implements t_2 {
    public x_2(Resources resources, t_2 uriLoader) {
    }
}
