package app.delegate;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import delegate.ActionBarHelper;

/** Base activity of the app's screens. */
public class HostActivity extends AppCompatActivity {

    /** The action bar's helper, or null when the screen has no action bar. */
    public ActionBarHelper getActionBarHelper() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new ActionBarHelper(bar);
    }
}
