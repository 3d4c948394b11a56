/** Stand-in for the material library's shapeable-view outline delegate (path form): the outline path. */
package shape;

import android.graphics.Path;

public class NetworkInfo2 {
    public final Path path = new Path();
}
