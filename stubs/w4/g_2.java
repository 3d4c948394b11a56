/** Stand-in for a photo-view attacher: pinch-zoom and drag on an ImageView through its image matrix. */
package w4;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public final class g_2 implements View.OnTouchListener {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;

    public g_2(ImageView imageView) {
        this.imageView = imageView;
        this.matrix.set(imageView.getImageMatrix());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(this.matrix);
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom is unbounded in this stub, unlike PhotoView's attacher, which clamps scale
                // between its minimum and maximum.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                g_2.this.imageView.setImageMatrix(matrix);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!this.scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    // Drags may carry the image past its edges, unlike PhotoView, which checks
                    // matrix bounds.
                    this.matrix.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
                    this.imageView.setImageMatrix(this.matrix);
                }
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
