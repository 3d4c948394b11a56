package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.Label;

/**
 * A floating-action-button label (the library's Label) whose button is reachable as fab. Menus
 * built by the library tag their buttons with plain Labels; this type is for labels made in code
 * and linked with attachTo.
 */
public class FabLabelTag extends Label {
    public FloatingActionButton fab;

    public FabLabelTag(Context context) {
        super(context);
    }

    public FabLabelTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Links this label and its button both ways, as the library does for its own labels. */
    public void attachTo(FloatingActionButton button) {
        this.fab = button;
        FabAccess.set(this, "mFab", button);
        if (button != null) {
            button.setTag(com.github.clans.fab.R.id.fab_label, this);
        }
    }
}
