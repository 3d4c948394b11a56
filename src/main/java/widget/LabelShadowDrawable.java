/*
 * Paints a label's background as a rounded rectangle with the label's normal color and shadow,
 * reading the label's fields through FabAccess. The color and shadow are fixed at construction.
 * Each draw reads the label's size, shadow and corner radius again, fills the rectangle with
 * fillPaint, then draws it again with shadowPaint, whose transfer mode is FabAccess.CLEAR.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.github.clans.fab.Label;

public final class LabelShadowDrawable extends Drawable {
    public final Label label;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelShadowDrawable(Label label) {
        this.label = label;

        label.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FabAccess.integer(label, "mColorNormal"));
        shadowPaint.setXfermode(FabAccess.CLEAR);

        if (!label.isInEditMode()) {
            fillPaint.setShadowLayer((float) FabAccess.integer(label, "mShadowRadius"), (float) FabAccess.integer(label, "mShadowXOffset"), (float) FabAccess.integer(label, "mShadowYOffset"), FabAccess.integer(label, "mShadowColor"));
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        // The left and top edges are inset by the shadow radius plus the absolute offset. A radius
        // of 3 with offsets 1 and -2 gives a rectangle from (4, 5) to the raw width and height.
        RectF rectF = new RectF((float) FabAccess.integer(label, "mShadowRadius") + Math.abs((float) FabAccess.integer(label, "mShadowXOffset")), (float) FabAccess.integer(label, "mShadowRadius") + Math.abs((float) FabAccess.integer(label, "mShadowYOffset")), FabAccess.integer(label, "mRawWidth"), FabAccess.integer(label, "mRawHeight"));
        canvas.drawRoundRect(rectF, (float) FabAccess.integer(label, "mCornerRadius"), (float) FabAccess.integer(label, "mCornerRadius"), fillPaint);
        canvas.drawRoundRect(rectF, (float) FabAccess.integer(label, "mCornerRadius"), (float) FabAccess.integer(label, "mCornerRadius"), shadowPaint);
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
