package app.imageload;

import androidx.fragment.app.Fragment;

/** Stand-in for the image-loading library's entry point (Glide.with) under the name the detail screen uses. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static LoadManager with(Fragment fragment) {
        return new LoadManager(INSTANCE, fragment.getActivity() != null ? fragment.getActivity() : com.velvoria.cynoren.MainApplication.instance);
    }
}
