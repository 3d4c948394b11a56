package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the label background as a rounded rectangle with a shadow. The software layer set in the
 * constructor lets the shadow layer be drawn.
 */
public final class LabelShadowDrawable extends Drawable {
    public final FabLabelTag label;
    public final Paint fillPaint = new Paint(1);
    public final Paint shadowPaint = new Paint(1);

    public LabelShadowDrawable(FabLabelTag label) {
        this.label = label;

        label.setLayerType(1, null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(label.backgroundColor);
        shadowPaint.setXfermode(FabLabelTag.CUTOUT_XFERMODE);

        if (!label.isInEditMode()) {
            fillPaint.setShadowLayer((float) label.shadowRadius, (float) label.shadowXOffset, (float) label.shadowYOffset, label.shadowColor);
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        // Left and top are inset by shadow radius plus the absolute offset, so radius 4 and x
        // offset -2 give left 6. Right and bottom come from the label.
        RectF rectF = new RectF((float) label.shadowRadius + Math.abs((float) label.shadowXOffset), (float) label.shadowRadius + Math.abs((float) label.shadowYOffset), label.rectRight, label.rectBottom);
        canvas.drawRoundRect(rectF, (float) label.cornerRadius, (float) label.cornerRadius, fillPaint);
        // A second pass draws the same rectangle with the label's cutout transfer mode.
        canvas.drawRoundRect(rectF, (float) label.cornerRadius, (float) label.cornerRadius, shadowPaint);
    }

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
