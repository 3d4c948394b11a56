package delegate;

import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar. */
public final class ActionBarHelper {
    public final ActionBar bar;

    public ActionBarHelper(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the app icon as the home button. */
    public void setupHome() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows the title. */
    public void setupBar() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
