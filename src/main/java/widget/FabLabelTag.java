package widget;

import android.content.Context;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.Label;

/**
 * A floating-action-button label (the library's Label) whose button is reachable as fab. Menus
 * built by the library tag their buttons with plain Labels.
 */
public class FabLabelTag extends Label {
    public FloatingActionButton fab;

    public FabLabelTag(Context context) {
        super(context);
    }
}
