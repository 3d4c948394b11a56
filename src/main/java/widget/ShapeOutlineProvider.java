/*
 * Supplies a view's outline, used for shadows and clipping, from one of several shapes chosen by
 * num at construction. value carries the shape object that case needs and must be of the type that
 * case casts to.
 */
package widget;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipDrawable;
import convex.ConvexOutlineShape;
import shape.NetworkType;
import shape.NetworkInfo2;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final int num;
    public final Object value;

    public ShapeOutlineProvider(int num, Object value) {
        this.num = num;
        this.value = value;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (num) {
            case 0:
                // Cases 0 and 1 both give an oval over the view's full width and height and ignore
                // value.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            case 1:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            case 2:
                // With no chip drawable, the outline gets alpha 0, so it casts no shadow.
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) this.value).getChipDrawable();

                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                } else {
                    outline.setAlpha(0.0F);
                }

                return;
            case 3:
                NetworkType roundShape = (NetworkType) this.value;
                // With no model or with empty bounds, the outline is left as it was passed in. The
                // float bounds are truncated, so a left edge of 2.7 becomes 2.
                if (roundShape.model != null && !roundShape.bounds.isEmpty()) {
                    RectF bounds = roundShape.bounds;
                    outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, roundShape.cornerRadius);
                    return;
                }

                return;
            case 4:
                NetworkInfo2 pathShape = (NetworkInfo2) this.value;
                if (!pathShape.path.isEmpty()) {
                    outline.setPath(pathShape.path);
                }

                return;
            default:
                ConvexOutlineShape convexShape;
                convexShape = (ConvexOutlineShape) this.value;
                // Any other num takes this branch, and Outline.setConvexPath expects the path to
                // be convex.
                outline.setConvexPath(convexShape.outlinePath);
        }
    }
}
