package w2;

import androidx.fragment.app.Fragment;

/** Stand-in for the image-loading library's entry point (Glide.with), obfuscated name used by the overview grid. */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static i_2 d(Fragment fragment) {
        return new i_2(INSTANCE, fragment.getActivity() != null ? fragment.getActivity() : com.velvoria.cynoren.MainApplication.instance);
    }
}
