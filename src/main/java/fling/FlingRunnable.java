package fling;

import android.content.Context;
import android.widget.OverScroller;

import ui.zoom.GestureHandler;

/**
 * Moves a zoomed image after a fling: each frame it reads the scroller's position and translates
 * the handler's matrix by the distance covered since the last frame, until the scroller stops.
 * TouchHandler sets currentX/currentY and starts the scroller before posting this.
 */
public final class FlingRunnable implements Runnable {
    public final GestureHandler handler;
    public final OverScroller scroller;
    public int currentX;
    public int currentY;

    public FlingRunnable(GestureHandler handler, Context context) {
        this.handler = handler;
        this.scroller = new OverScroller(context);
    }

    /** Stops the fling where it is. */
    public void cancel() {
        scroller.forceFinished(true);
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // The scroller runs on -left/-top, so the image moves by the opposite of its change.
            handler.transformMatrix.postTranslate(currentX - newX, currentY - newY);
            handler.applyMatrix();
            currentX = newX;
            currentY = newY;
            handler.imageView.postOnAnimation(this);
        }
    }
}
