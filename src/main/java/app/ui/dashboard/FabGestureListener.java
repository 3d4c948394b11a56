/*
 * Serves several gesture targets from one GestureDetector listener, choosing the behaviour in each
 * callback by kind. Kind 0 serves an image screen: single taps are consumed, show-press feedback
 * is skipped and a long press calls finish on the screen. Kinds 2 and 3 keep the pressed state of
 * a floating action button and its label tag in step. They set it on down and clear it on single
 * tap up, starting from the button for kind 2 and from the label for kind 3. Callbacks a kind does
 * not handle fall back to the SimpleOnGestureListener defaults.
 */
package app.ui.dashboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.helper.display_image;
import com.github.clans.fab.FloatingActionButton;

import widget.FabLabelTag;
import ui.zoom.GestureHandler;

/**
 * Gesture listener whose behaviour is selected by {@code kind}: image screen gestures,
 * a gesture handler, or the pressed state of a floating action button and its label.
 */
public final class FabGestureListener extends GestureDetector.SimpleOnGestureListener {
    /** Selects which behaviour the gesture methods use. */
    public final int kind;

    /** The object the gestures act on: an image screen, a handler, a button or a label. */
    public final Object target;

    /**
     * Unlike DashboardLongClickListener, this constructor takes kind before target.
     */
    public FabGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (kind) {
            case 2:
                FloatingActionButton fab = (FloatingActionButton) target;
                // The label is found through the button's tag under R.id.fab_label; a button
                // without a label still gets its own pressed state.
                FabLabelTag tag = (FabLabelTag) fab.getTag(R.id.fab_label);
                if (tag != null) {
                    tag.setPressed(true);
                }
                fab.setPressed(true);
                // The default onDown returns false, so the down is reported as unhandled to
                // whatever feeds the detector.
                return super.onDown(e);
            case 3:
                FabLabelTag tag2 = (FabLabelTag) target;
                tag2.setPressed(true);
                // From the label side the link runs the other way, through the label's fab field,
                // which may be null.
                FloatingActionButton fab2 = tag2.fab;
                if (fab2 != null) {
                    fab2.setPressed(true);
                }
                return super.onDown(e);
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (kind) {
            case 0:
                // Returning true marks the tap as consumed on the image screen.
                return true;
            case 2:
                FloatingActionButton fab = (FloatingActionButton) target;
                FabLabelTag tag = (FabLabelTag) fab.getTag(R.id.fab_label);
                if (tag != null) {
                    // Pressed state is cleared only here, so a gesture that ends without a single
                    // tap up, such as a fling or long press, does not reset it through this
                    // listener.
                    tag.setPressed(false);
                }
                fab.setPressed(false);
                return super.onSingleTapUp(e);
            case 3:
                FabLabelTag tag2 = (FabLabelTag) target;
                tag2.setPressed(false);
                FloatingActionButton fab2 = tag2.fab;
                if (fab2 != null) {
                    fab2.setPressed(false);
                }
                return super.onSingleTapUp(e);
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        switch (kind) {
            case 0:
                // Kind 0 skips the default show-press handling.
                break;
            default:
                super.onShowPress(e);
                break;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (kind) {
            case 1:
                ((GestureHandler) target).getClass();
                // Returning false reports the fling as not handled.
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (kind) {
            case 0:
                ((display_image) target).finish();
                break;
            case 1:
                ((GestureHandler) target).getClass();
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }
}
