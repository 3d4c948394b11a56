/** Stand-in for the material library's shapeable-view outline delegate (round-rect form): shape model, mask bounds and corner radius. */
package shape;

import android.graphics.RectF;

public class NetworkType {
    public Object model;
    public final RectF bounds = new RectF();
    public float cornerRadius;
}
