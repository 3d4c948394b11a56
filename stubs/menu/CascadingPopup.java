/** Stand-in for CascadingMenuPopup's state that its hover listener reads: the handler and the open levels. */
package menu;

public class CascadingPopup {
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final java.util.List<PopupInfo> popups = new java.util.ArrayList<PopupInfo>();
}
