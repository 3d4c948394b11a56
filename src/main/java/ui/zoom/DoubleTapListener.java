/*
 * Turns a double tap on a GestureHandler's image into an animated zoom step about the tap point,
 * and a confirmed single tap into a hit test against the image's displayed rectangle.
 */
package ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener
{
    public final GestureHandler view;
    
    public DoubleTapListener(GestureHandler paramGestureHandler) {
        super();
        view = paramGestureHandler;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent paramMotionEvent) {
        try {
            float screenX = paramMotionEvent.getX();
            float screenY = paramMotionEvent.getY();
            
            // Example with min 1, mid 2 and max 3: scale 1 animates to 2, 2 animates to 3, and 3
            // or more animates back to 1.
            GestureHandler localMyZoomableImageView2 = view; float currentZoom = localMyZoomableImageView2.getScale();
            
            // cycle the zoom from mid to max scale and back to min scale
            
            if (currentZoom < view.midScale) {
                localMyZoomableImageView2.animateScaleTo(view.midScale, screenX, screenY);
                
            } else {
                
                if (currentZoom >= view.midScale) {
                    localMyZoomableImageView2 = view;
                    float localFloat3 = view.maxScale;
                    if (currentZoom < localFloat3) {
                        localMyZoomableImageView2.animateScaleTo(view.maxScale, screenX, screenY);
                    } else {
                        localMyZoomableImageView2.animateScaleTo(view.minScale, screenX, screenY);
                    }
                }
                else {
                    // Only a NaN scale gets here, since both comparisons against midScale are then
                    // false.
                    localMyZoomableImageView2.animateScaleTo(view.minScale, screenX, screenY);
                }
            }
        } catch(java.lang.ArrayIndexOutOfBoundsException ex) { }
        // The double tap is reported as handled even when the catch swallowed an exception.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        float screenX = motionEvent.getX();
        float screenY = motionEvent.getY();
        
        GestureHandler gestureHandler = view;
        // Bounds are corrected first so the rectangle matches what is drawn.
        gestureHandler.checkBounds();
        Matrix localMatrix = gestureHandler.getDrawMatrix();
        RectF localRectF = gestureHandler.getDisplayRect(localMatrix);

        // A null rectangle, or a tap outside it, leaves the single tap unhandled.
        if (localRectF == null) {
            return false;
        }
        if (localRectF.contains(screenX, screenY))
        {
            // the size is read but not used
            localRectF.width();
            localRectF.height();
            return true;
        }
        return false;
    }
}
