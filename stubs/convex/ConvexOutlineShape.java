/** Stand-in for the material library's convex-path outline holder: the outline path. */
package convex;

import android.graphics.Path;

public class ConvexOutlineShape {
    public final Path outlinePath = new Path();
}
