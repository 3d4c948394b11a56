/*
 * Animates a GestureHandler's scale from fromScale to toScale over its zoomDuration milliseconds,
 * timed from construction, applying each frame as a relative scaleBy about a fixed focus and
 * reposting itself until the interpolated progress reaches 1.
 */
package ui.zoom;

public final class ZoomAnimator
        implements Runnable
{
    public final long startTime = System.currentTimeMillis();
    public final float fromScale;
    public final float toScale;
    public final float focusX;
    public final float focusY;
    public final GestureHandler owner;


    @Override
    public final void run() {
        float t = (System.currentTimeMillis() - this.startTime) * 1.0F;
        GestureHandler localMyZoomableImageView = owner;
        float f2 = localMyZoomableImageView.zoomDuration;
        // Example: zoomDuration 200 with 100 ms elapsed gives 0.5, and at 250 ms it stays 1.
        f2 = Math.min(1.0F, t / f2);
        //f2之值的範圍介於 0<=f2<=1

        t = localMyZoomableImageView.interpolator.getInterpolation(f2);

        // The scale reached so far is divided out so scaleBy applies only the remainder; from 1 to
        // 2 at t 0.5 with a current scale of 1.2 gives 1.5 / 1.2 = 1.25.
        float currentScale = ((this.toScale - this.fromScale) * t + this.fromScale) / owner.getScale();
        
        owner.scaleBy(currentScale, focusX, focusY);

        boolean animationStillRuns = t < 1.0F;
        if (!animationStillRuns) {
            return;
        }
        
        owner.imageView.postOnAnimation(this);
    }
   
    public ZoomAnimator(GestureHandler obj1, float from, float to, float focusX, float focusY) {
        owner = obj1;
        this.focusX = focusX;
        this.focusY = focusY;
        fromScale = from;
        toScale = to;
    }
}
