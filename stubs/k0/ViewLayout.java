package k0;

import android.view.View;

/** Stand-in for the core library's ViewCompat layout-direction read. */
public final class ViewLayout {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
