/** Stand-in for CascadingMenuPopup's state that its hover listener reads: the handler and the open levels. */
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupInfo> popups = new ArrayList<PopupInfo>();
}
