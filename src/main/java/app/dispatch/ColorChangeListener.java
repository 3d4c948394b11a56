package app.dispatch;

import app.picker.ColorPickerListener;

import com.velvoria.cynoren.view.DrawingView;

/**
 * Colour seek bar listener of the detail tab's drawing dialog (kind 14): first = DetailFragment,
 * second = DrawingView, which takes the picked pen colour.
 */
public final class ColorChangeListener implements ColorPickerListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ColorChangeListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onPenColorSelected(int color) {
        ((DrawingView) this.second).setPenColor(color);
    }
}
