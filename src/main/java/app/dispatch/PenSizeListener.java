package app.dispatch;

import app.sizepicker.SizePickerListener;

import com.velvoria.cynoren.view.DrawingView;

/**
 * Pen-size seek bar listener of the detail tab's drawing dialog (kind 12): first = DetailFragment,
 * second = DrawingView, which takes the picked pen size.
 */
public final class PenSizeListener implements SizePickerListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public PenSizeListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onPenSizeSelected(int size) {
        ((DrawingView) this.second).setPenSize(size);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }
}
