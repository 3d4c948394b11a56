package d5;

import android.view.View;

/** Stand-in for the material library's accessibility dismiss command. */
public interface Listener {
    boolean performDismiss(View view);
}
