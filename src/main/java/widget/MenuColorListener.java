/*
 * Fades a floating action menu's background. On each animation frame, the animated value becomes
 * the alpha of a color whose red, green and blue stay fixed. Both num branches do the same thing.
 */
package widget;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.github.clans.fab.FloatingActionMenu;

public final class MenuColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu menu;
    public final int num;
    public final int r;
    public final int g;
    public final int b;

    public MenuColorListener(FloatingActionMenu menu, int r, int g, int b, int num) {
        this.num = num;
        this.menu = menu;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (num) {
            case 0:
                // The animated value must be an Integer, as ValueAnimator.ofInt gives. A value of
                // 128 with r, g and b all 0 gives half-transparent black.
                this.menu.setBackgroundColor(Color.argb(((Integer) valueAnimator.getAnimatedValue()).intValue(), this.r, this.g, this.b));
                return;
            default:

                this.menu.setBackgroundColor(Color.argb(((Integer) valueAnimator.getAnimatedValue()).intValue(), this.r, this.g, this.b));
        }
    }
}
