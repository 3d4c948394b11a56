/*
 * Draws its shape inside a floating action button, inset so that the shadow and any progress ring
 * stay outside it. The constructor fixes the insets once, and draw sets the bounds from the
 * button's measured size on every call.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.github.clans.fab.FloatingActionButton;

public final class FabBoundsDrawable extends ShapeDrawable {
    public final FloatingActionButton fab;
    public int insetX;
    public int insetY;

    public FabBoundsDrawable(FloatingActionButton fab, OvalShape shape) {
        super(shape);
        this.fab = fab;

        // With a shadow radius of 4 and an x offset of -1, insetX is 5. An enabled progress bar of
        // width 6 raises it to 11.
        this.insetX = this.fab.hasShadow() ? this.fab.getShadowRadius() + Math.abs(this.fab.getShadowXOffset()) : 0;
        this.insetY = this.fab.hasShadow() ? this.fab.getShadowRadius() + Math.abs(this.fab.getShadowYOffset()) : 0;

        if (FabAccess.bool(fab, "mProgressBarEnabled")) {
            this.insetX += FabAccess.integer(fab, "mProgressWidth");
            this.insetY += FabAccess.integer(fab, "mProgressWidth");
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        this.setBounds(this.insetX, this.insetY, FabAccess.callInt(this.fab, "calculateMeasuredWidth") - this.insetX, FabAccess.callInt(this.fab, "calculateMeasuredHeight") - this.insetY);
        super.draw(canvas);
    }
}
