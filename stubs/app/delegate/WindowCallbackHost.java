/** Stand-in for ToolbarActionBar's holder of the window callback that receives toolbar menu picks. */
package app.delegate;

import android.view.Window;

public class WindowCallbackHost {
    public Window.Callback instance;
}
