package imageloader;

import android.content.Context;
import java.util.HashMap;

/** Stand-in for the image-loading library's request manager under the name the artwork load task uses. */
public class ImageRequestManager {
    /** The options of a plain bitmap request (no extra settings). */
    public static final Object decodeBitmapOptions = new HashMap<Object, Object>();
    public final ImageLoader loader;
    public final Context context;

    public ImageRequestManager(ImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
