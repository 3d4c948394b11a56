package widget;

import android.view.animation.Animation;

import com.velvoria.cynoren.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * num 0 shows a button and its label, and any other value hides them. Each branch runs only in the
 * matching menu.C state, which MenuStateTask sets.
 */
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
                if (!this.menu.C) {
                    if (this.fab != this.menu.x) {
                        this.fab.m(fromUser);
                    }

                    FabLabelTag fabLabelTag = (FabLabelTag) this.fab.getTag(R.id.fab_label);

                    // Only labels that handle their own visibility are changed, and they animate
                    // only when fromUser is true.
                    if (fabLabelTag != null && fabLabelTag.handlesVisibility) {
                        if (fromUser) {
                            Animation inAnimation = fabLabelTag.showAnimation;
                            if (inAnimation != null) {
                                old = true;
                            }

                            // The hide animation is cancelled before the show animation starts, so
                            // the two do not overlap.
                            if (old) {
                                fabLabelTag.hideAnimation.cancel();
                                fabLabelTag.startAnimation(fabLabelTag.showAnimation);
                            }
                        }

                        // 0 is View.VISIBLE.
                        fabLabelTag.setVisibility(0);
                    }
                }
                return;
            default:
                if (this.menu.C) {
                    if (this.fab != this.menu.x) {
                        this.fab.g(fromUser);
                    }

                    FabLabelTag fabLabelTag = (FabLabelTag) this.fab.getTag(R.id.fab_label);
                    if (fabLabelTag != null && fabLabelTag.handlesVisibility) {
                        if (fromUser && fabLabelTag.hideAnimation != null) {
                            // The show animation is cancelled before the hide animation starts.
                            fabLabelTag.showAnimation.cancel();
                            fabLabelTag.startAnimation(fabLabelTag.hideAnimation);
                        }

                        // 4 is View.INVISIBLE, so the label keeps its layout space.
                        fabLabelTag.setVisibility(4);
                    }
                }
        }
    }
}
