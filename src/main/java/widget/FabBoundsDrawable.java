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

        // Insets are fixed here. Later changes to the button's values are not picked up.
        this.insetX = this.fab.f() ? this.fab.w + Math.abs(this.fab.x) : 0;
        this.insetY = this.fab.f() ? this.fab.w + Math.abs(this.fab.y) : 0;

        if (fab.M) {
            this.insetX += fab.N;
            this.insetY += fab.N;
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds are recomputed on every draw and shrunk by the inset on both sides. For example,
        // inset 10 and fab.c() 100 span 10 to 90.
        this.setBounds(this.insetX, this.insetY, this.fab.c() - this.insetX, this.fab.b() - this.insetY);
        super.draw(canvas);
    }
}
