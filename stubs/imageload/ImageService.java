package imageload;

import androidx.fragment.app.Fragment;

/** Stand-in for the image-loading library's entry point (Glide.with) under the name the related gallery uses. */
public class ImageService {
    private static final ImageService INSTANCE = new ImageService();

    public static ImageRequestManager with(Fragment fragment) {
        return new ImageRequestManager(INSTANCE, fragment.getActivity() != null ? fragment.getActivity() : com.velvoria.cynoren.MainApplication.instance);
    }
}
