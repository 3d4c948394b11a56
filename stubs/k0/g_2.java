/** Stand-in for androidx.core ContentInfoCompat's inner Compat interface (flags, clip, source, wrapped ContentInfo). */
package k0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g_2 {
    int q();

    ClipData b();

    int w();

    ContentInfo r();
}
