package imageloader;

import androidx.fragment.app.Fragment;

/** Stand-in for the image-loading library's entry point (Glide.with) under the name the artwork load task uses. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageRequestManager with(Fragment fragment) {
        return new ImageRequestManager(INSTANCE, fragment.getActivity() != null ? fragment.getActivity() : com.velvoria.cynoren.MainApplication.instance);
    }
}
