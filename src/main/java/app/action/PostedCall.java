/*
 * Runnable that applies a stored state number when run: kind 0 hands it to a StateDelegate, and
 * any other kind sets it on a SideSheetBehavior.
 */
package app.action;

import app.delegate.StateDelegate;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class PostedCall implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * target must match kind, since run casts it without checking.
     */
    public PostedCall(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((StateDelegate) obj).applyState(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // setState settles an attached sheet to the state; with no sheet view it only
                // records the state.
                sideSheetBehavior.setState(i2);
                return;
        }
    }
}
