/*
 * Shows or hides one button of a floating action menu together with its label, as chosen by num: 0
 * shows and any other value hides. Each branch runs only in the right menu state. It never calls
 * show or hide on the menu's own button, mMenuButton, and it touches the label only when the
 * label's mHandleVisibilityChanges is set. fromUser is passed on to the button and also turns on
 * the label's animation.
 */
package widget;

import android.view.View;
import android.view.animation.Animation;

import com.velvoria.cynoren.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.clans.fab.Label;

public final class LabelVisibilityTask implements Runnable {
    public final FloatingActionMenu menu;
    public final FloatingActionButton fab;
    public final boolean fromUser;
    public final int num;

    public LabelVisibilityTask(FloatingActionMenu menu, FloatingActionButton fab, boolean fromUser, int num) {
        this.num = num;
        this.menu = menu;
        this.fab = fab;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        boolean old = false;
        switch (num) {
            case 0:
                // Showing happens only while the menu is not opened.
                if (!this.menu.isOpened()) {
                    if (this.fab != FabAccess.get(this.menu, "mMenuButton")) {
                        this.fab.show(fromUser);
                    }

                    // The label is the object stored on the button under the R.id.fab_label tag. A
                    // button without one skips the label steps.
                    Label fabLabelTag = (Label) this.fab.getTag(R.id.fab_label);

                    if (fabLabelTag != null && FabAccess.bool(fabLabelTag, "mHandleVisibilityChanges")) {
                        if (fromUser) {
                            Animation inAnimation = (Animation) FabAccess.get(fabLabelTag, "mShowAnimation");
                            if (inAnimation != null) {
                                old = true;
                            }

                            // mHideAnimation is cancelled without a null check, so it must be set
                            // whenever mShowAnimation is.
                            if (old) {
                                ((Animation) FabAccess.get(fabLabelTag, "mHideAnimation")).cancel();
                                fabLabelTag.startAnimation((Animation) FabAccess.get(fabLabelTag, "mShowAnimation"));
                            }
                        }

                        fabLabelTag.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                // Hiding happens only while the menu is opened.
                if (this.menu.isOpened()) {
                    if (this.fab != FabAccess.get(this.menu, "mMenuButton")) {
                        this.fab.hide(fromUser);
                    }

                    Label fabLabelTag = (Label) this.fab.getTag(R.id.fab_label);
                    if (fabLabelTag != null && FabAccess.bool(fabLabelTag, "mHandleVisibilityChanges")) {
                        // Only mHideAnimation is checked here, so mShowAnimation must also be set
                        // for its cancel to work.
                        if (fromUser && FabAccess.get(fabLabelTag, "mHideAnimation") != null) {
                            ((Animation) FabAccess.get(fabLabelTag, "mShowAnimation")).cancel();
                            fabLabelTag.startAnimation((Animation) FabAccess.get(fabLabelTag, "mHideAnimation"));
                        }

                        // The label keeps its layout space.
                        fabLabelTag.setVisibility(View.INVISIBLE);
                    }
                }
        }
    }
}
