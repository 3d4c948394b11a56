/*
 * Paints a floating action button's background circle with the button's normal color and shadow.
 * The constructor fixes the paint settings and the radius from the button. draw centers the same
 * circle on the button's measured size and paints it twice, first with fillPaint and then with
 * shadowPaint, whose transfer mode is FabAccess.CLEAR.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;

public final class FabCircleDrawable extends Drawable {
    public final FloatingActionButton fab;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;

    public FabCircleDrawable(FloatingActionButton fab) {
        this.fab = fab;

        // Software rendering lets the shadow layer set below be drawn.
        this.fab.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.fab.getColorNormal());
        this.shadowPaint.setXfermode(FabAccess.CLEAR);

        // The layout editor preview gets no shadow layer.
        if (!this.fab.isInEditMode()) {
            this.fillPaint.setShadowLayer(this.fab.getShadowRadius(), this.fab.getShadowXOffset(), this.fab.getShadowYOffset(), this.fab.getShadowColor());
        }

        // The division is on integers before the cast, so a circle size of 57 gives 28, not 28.5.
        // The progress width is added only when the progress bar is enabled and its background is
        // shown.
        this.radius = (float) (FabAccess.callInt(fab, "getCircleSize") / 2);

        if (FabAccess.bool(this.fab, "mProgressBarEnabled") && this.fab.isProgressBackgroundShown()) {
            this.radius += FabAccess.integer(this.fab, "mProgressWidth");
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawCircle((float) (this.fab.getMeasuredWidth() / 2), (float) (this.fab.getMeasuredHeight() / 2), this.radius, this.fillPaint);
        canvas.drawCircle((float) (this.fab.getMeasuredWidth() / 2), (float) (this.fab.getMeasuredHeight() / 2), this.radius, this.shadowPaint);
    }

    /**
     * Alpha and color filters are ignored. getOpacity returns 0, which is PixelFormat.UNKNOWN.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter col_filter) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }
}
