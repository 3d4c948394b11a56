/*
 * Receives pinch callbacks from the TouchHandler's ScaleGestureDetector and applies each finite
 * scale factor to the handler's target around the gesture focus; that target must be a
 * GestureHandler.
 */
package ui.zoom;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener
{

    public final TouchHandler owner;
    
    public ScaleListener(TouchHandler touchHandler) {
        owner = touchHandler;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {}


    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }


    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        final float scale = scaleGestureDetector.getScaleFactor();
        
        // A NaN or infinite factor is not applied and returns false, so the detector keeps
        // accumulating from its previous reference point.
        if (!Float.isNaN(scale) && !Float.isInfinite(scale))
        {
            final ZoomTarget zoomTargetListener = owner.listener;
            final float focusX = scaleGestureDetector.getFocusX();
            final float focusY = scaleGestureDetector.getFocusY();

            ((GestureHandler) zoomTargetListener).scaleBy(scale, focusX, focusY);

            return true;
        }
        return false;
    }

}
