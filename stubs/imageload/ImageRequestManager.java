package imageload;

import android.content.Context;

/** Stand-in for the image-loading library's request manager under the name the related gallery uses. */
public class ImageRequestManager {
    public final ImageService imageService;
    public final Context context;

    public ImageRequestManager(ImageService imageService, Context context) {
        this.imageService = imageService;
        this.context = context;
    }
}
