/** Stand-in for androidx.core ContentInfoCompat's inner Compat interface (flags, clip, source, wrapped ContentInfo). */
package k0;

public interface g_2 {
    int q();

    android.content.ClipData b();

    int w();

    android.view.ContentInfo r();
}
