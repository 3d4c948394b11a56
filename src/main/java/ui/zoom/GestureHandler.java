package ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import app.ui.dashboard.FabGestureListener;
import fling.FlingRunnable;

/**
 * Makes an ImageView zoomable: pinch to scale (ScaleListener), drag and fling to pan
 * (TouchHandler, FlingRunnable), double tap to step through the zoom levels (DoubleTapListener,
 * ZoomAnimator). The image is shown through a matrix: baseMatrix fits the drawable into the view
 * for the chosen scale type, and transformMatrix holds the user's zoom and pan on top of it.
 * Creating one attaches it to the view.
 */
public final class GestureHandler implements ZoomTarget, View.OnTouchListener, View.OnLayoutChangeListener,
        ViewTreeObserver.OnPreDrawListener {
    // scrollEdge values: which horizontal edge of the image touches the view's edge.
    public static final int EDGE_NONE = -1;
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    public static final int EDGE_BOTH = 2;

    public float minScale = 1.0F;
    public float midScale = 1.75F;
    public float maxScale = 3.0F;
    /** Length of an animated zoom in milliseconds. */
    public int zoomDuration = 200;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public final ImageView imageView;
    public final TouchHandler touchHandler;
    public final GestureDetector gestureDetector;
    public FlingRunnable flingRunnable;

    public final Matrix baseMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];

    /** Whether the parent (a pager) may take the gesture over when the image is at an edge. */
    public boolean allowParentIntercept = true;
    /** Set once a pinch happened during the current gesture, so the parent keeps off until it ends. */
    public boolean parentInterceptBlocked;
    public int scrollEdge = EDGE_BOTH;

    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    // the drawable and view size that baseMatrix was computed for
    private Drawable lastDrawable;
    private int lastDrawableWidth = -1;
    private int lastDrawableHeight = -1;
    private int lastViewWidth = -1;
    private int lastViewHeight = -1;

    public GestureHandler(ImageView imageView) {
        this.imageView = imageView;
        this.touchHandler = new TouchHandler(imageView.getContext(), this);
        this.gestureDetector = new GestureDetector(imageView.getContext(), new FabGestureListener(1, this));
        final DoubleTapListener doubleTapListener = new DoubleTapListener(this);
        // Taps still reach the view's own click listener, as they would without zooming.
        this.gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean onImage = doubleTapListener.onSingleTapConfirmed(e);
                GestureHandler.this.imageView.performClick();
                return onImage;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTapListener.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener.onDoubleTapEvent(e);
            }
        });
        // The view's own scale type (other than MATRIX) is how the unzoomed image fits.
        ImageView.ScaleType current = imageView.getScaleType();
        if (current != null && current != ImageView.ScaleType.MATRIX) {
            this.scaleType = current;
        }
        attach();
    }

    /**
     * Hooks the handler to its view (touch, layout and draw listeners, matrix scale type) and fits
     * the current drawable. Calling it again does no harm.
     */
    public void attach() {
        imageView.setOnTouchListener(this);
        imageView.removeOnLayoutChangeListener(this);
        imageView.addOnLayoutChangeListener(this);
        ViewTreeObserver observer = imageView.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
            observer.addOnPreDrawListener(this);
        }
        if (!imageView.isInEditMode()) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        update();
    }

    /** How the unzoomed image fits the view. MATRIX is not accepted (the handler owns the matrix). */
    public void setScaleType(ImageView.ScaleType type) {
        if (type == null || type == ImageView.ScaleType.MATRIX || type == scaleType) {
            return;
        }
        scaleType = type;
        update();
    }

    /** The user's current zoom factor (1 = as fitted). */
    public float getScale() {
        transformMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Multiplies the zoom by factor around the focus point. Zooming in stops at maxScale; zooming
     * out may go down to half of minScale (a pinch) and springs back when the fingers lift.
     */
    public void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < maxScale || factor < 1.0F) && (scale > minScale / 2.0F || factor > 1.0F)) {
            transformMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }
    }

    /** Animates the zoom from its current value to scale around the focus point. */
    public void animateScaleTo(float scale, float focusX, float focusY) {
        float target = Math.max(minScale, Math.min(maxScale, scale));
        imageView.post(new ZoomAnimator(this, getScale(), target, focusX, focusY));
    }

    /** baseMatrix followed by the user's transformMatrix: what the view shows. */
    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(transformMatrix);
        return drawMatrix;
    }

    /** Where the drawable lies in view coordinates under matrix, or null with no drawable. */
    public RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Pulls the image back so it covers the view where it is larger than the view and is centred
     * where it is smaller, and records which horizontal edge it touches in scrollEdge.
     */
    public boolean checkBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;

        int viewHeight = contentHeight();
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        int viewWidth = contentWidth();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }
        transformMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /** Keeps the image in bounds and shows it through the resulting matrix. */
    public void applyMatrix() {
        if (checkBounds()) {
            imageView.setImageMatrix(getDrawMatrix());
        }
    }

    private int contentWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int contentHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /** Recomputes baseMatrix for the current drawable, view size and scale type; resets the zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        lastDrawable = d;
        lastViewWidth = imageView.getWidth();
        lastViewHeight = imageView.getHeight();
        baseMatrix.reset();
        transformMatrix.reset();
        if (d == null) {
            lastDrawableWidth = -1;
            lastDrawableHeight = -1;
            imageView.setImageMatrix(getDrawMatrix());
            return;
        }
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        lastDrawableWidth = drawableWidth;
        lastDrawableHeight = drawableHeight;
        float viewWidth = contentWidth();
        float viewHeight = contentHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            imageView.setImageMatrix(getDrawMatrix());
            return;
        }
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        switch (scaleType) {
            case CENTER:
                baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
                break;
            case CENTER_CROP: {
                float scale = Math.max(widthScale, heightScale);
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1.0F, Math.min(widthScale, heightScale));
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
                break;
            }
            case FIT_START:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            default:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The image keeps the gesture until a drag reaches an edge.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (flingRunnable != null) {
                    flingRunnable.cancel();
                    flingRunnable = null;
                }
                parentInterceptBlocked = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An image pinched below its minimum springs back around its centre.
                if (getScale() < minScale) {
                    RectF rect = getDisplayRect(getDrawMatrix());
                    if (rect != null) {
                        imageView.post(new ZoomAnimator(this, getScale(), minScale, rect.centerX(), rect.centerY()));
                    }
                }
                break;
            default:
                break;
        }
        touchHandler.scaleDetector.onTouchEvent(event);
        if (touchHandler.scaleDetector.isInProgress()) {
            parentInterceptBlocked = true;
        }
        touchHandler.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    /** Refits when the view got a new image or size since the last fit (images often load late). */
    @Override
    public boolean onPreDraw() {
        Drawable d = imageView.getDrawable();
        int dw = d != null ? d.getIntrinsicWidth() : -1;
        int dh = d != null ? d.getIntrinsicHeight() : -1;
        if (d != lastDrawable || dw != lastDrawableWidth || dh != lastDrawableHeight
                || imageView.getWidth() != lastViewWidth || imageView.getHeight() != lastViewHeight) {
            update();
        }
        return true;
    }
}
