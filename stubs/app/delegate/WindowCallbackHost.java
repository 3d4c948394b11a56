/** Stand-in for ToolbarActionBar's holder of the window callback that receives toolbar menu picks. */
package app.delegate;

public class WindowCallbackHost {
    public android.view.Window.Callback instance;
}
