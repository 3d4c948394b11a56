/*
 * Turns raw touch events on a zoomable image into drags and flings on its GestureHandler, which
 * listener must be because onTouchEvent casts to it. A DOWN picks the active pointer and starts a
 * VelocityTracker. MOVE translates the handler's transformMatrix once the finger has left the
 * touch slop, unless a pinch is in progress, and decides whether the parent view may intercept. UP
 * turns a fast enough drag into a FlingRunnable driving an OverScroller, POINTER_UP hands control
 * to a remaining finger, and after every event pointerIndex is recomputed from activePointerId for
 * reading the next event.
 */
package ui.zoom;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import fling.FlingRunnable;

public final class TouchHandler
{

    /**
     * Cast to GestureHandler on MOVE and UP, so any other ZoomTarget fails there.
     */
    public final ZoomTarget listener;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Minimum velocity to initiate a fling, in pixels per second
     */
    public final float minFlingVelocity;
    
    /**
     * Minimum distance to travel before a drag can begin.
     */
    public final float touchSlop;
    
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;


    /**
     * Origin for MOVE deltas; it only advances while dragging, so before a drag starts the slop
     * test measures the whole distance from the DOWN point.
     */
    public float lastX;
    public float lastY;
    /**
     * Reset on each DOWN and set on MOVE once the slop is crossed; it stays true through UP until
     * the next DOWN.
     */
    public boolean isDragging;

    /**
     * Index of the active pointer found in the previous event; findPointerIndex yields -1 when
     * that id is absent, which is why each read below falls back to getX() and getY().
     */
    public int pointerIndex = 0;
    
    /**
     * Obtained on DOWN, fed on DOWN and during drags, then recycled and nulled on UP and CANCEL.
     */
    public VelocityTracker velocityTracker;
    

    /**
     * TouchHandler Constructor
     *  
     * @param context context used to read the view configuration
     * @param listener target that receives drag, fling and scale events
     */
    public TouchHandler(Context context, ZoomTarget listener) {
        super();
        
        // The fling and slop thresholds come scaled for the device's screen density.
        final ViewConfiguration readViewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = readViewConfiguration.getScaledMinimumFlingVelocity();
        touchSlop = readViewConfiguration.getScaledTouchSlop();
        this.listener = listener;
        
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }


    /**
     * Accepts MotionEvents and dispatches drag and fling handling to the GestureHandler.
     */
    public final void onTouchEvent(MotionEvent motionEvent) {

        int offsetX = motionEvent.getAction();
        // Masking with 0xFF drops the pointer index bits, e.g. 0x0106 becomes 6,
        // ACTION_POINTER_UP.
        int actionCode = offsetX & 0xFF;

        switch (actionCode) {

            case MotionEvent.ACTION_DOWN: 
                            // The first pointer of a new gesture becomes the active one.
                            activePointerId = motionEvent.getPointerId(0);
                            final VelocityTracker newVelocityTracker = VelocityTracker.obtain();
                            velocityTracker = newVelocityTracker;
                            if (newVelocityTracker != null) {
                                velocityTracker.addMovement(motionEvent);
                            }
            
                            // getX/getY may throw for an invalid pointer index; fall back to the first pointer
            
                            float x = 0f;
                            try
                            {
                                // pointerIndex still holds the value computed after the previous
                                // event.
                                x = motionEvent.getX(pointerIndex);
                            }
                            catch (Exception e)
                            {                
                                x = motionEvent.getX();
                            }
                            lastX = x;
                            
                            float y = 0f;
                            try
                            {
                                y = motionEvent.getY(pointerIndex);
                            }
                            catch (Exception e)
                            {                
                                y = motionEvent.getY();
                            }
                            lastY = y;
                            // a drag only starts once the touch slop is exceeded
                            isDragging = false;
                            break;

            case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture drops the tracker without flinging.
                            activePointerId = MotionEvent.INVALID_POINTER_ID;
            
                            // recycle Velocity Tracker to save memory 
                            if (velocityTracker != null) {   
                                velocityTracker.recycle();
                                velocityTracker = null;
                            }
                            break;
            
            case MotionEvent.ACTION_UP:
                            activePointerId = MotionEvent.INVALID_POINTER_ID;
            
                            // Only a drag that passed the touch slop can fling; a tap with no drag
                            // just recycles the tracker below.
                            if (isDragging && velocityTracker != null) {
                                
                                // getX/getY may throw for an invalid pointer index; fall back to the first pointer
                
                                float x2 = 0f;
                                try
                                {
                                    x2 = motionEvent.getX(pointerIndex);
                                }
                                catch (Exception e)
                                {                
                                    x2 = motionEvent.getX();
                                }
                                lastX = x2;
                                float y2 = 0f;
                                try
                                {
                                    y2 = motionEvent.getY(pointerIndex);
                                }
                                catch (Exception e)
                                {                
                                    y2 = motionEvent.getY();
                                }
                                
                                lastY = y2;
                                velocityTracker.addMovement(motionEvent);
                                // velocity in pixels per second
                                velocityTracker.computeCurrentVelocity(1000);
                                final float velocityX = velocityTracker.getXVelocity();
                                final float velocityY = velocityTracker.getYVelocity();
                
                                // The faster axis decides, e.g. with a minimum of 50 px/s,
                                // velocities of -30 and 80 start a fling.
                                if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= minFlingVelocity) {
                                    GestureHandler handler = (GestureHandler) listener;
                                    final View imageView = handler.imageView;
                                    final FlingRunnable currentFlingRunnable = new FlingRunnable(handler, imageView.getContext());
                                    handler.flingRunnable = currentFlingRunnable;
                                    // Content size excludes padding, matching the area the image
                                    // is laid out in.
                                    final int contentWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                                    final int contentHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                                    // Velocities are negated because the scroll position is the
                                    // negated left and top of the image, so moving the finger
                                    // right lowers it.
                                    final int flingVelocityX = (int) -velocityX;
                                    final int flingVelocityY = (int) -velocityY;
                
                                    handler.checkBounds();
                                    final RectF displayedRect = handler.getDisplayRect(handler.getDrawMatrix());
                
                                    if (null != displayedRect) {
                                        int minX, maxX, minY, maxY;
                
                                        // startX is how far the image's left edge sits left of the
                                        // view, e.g. a left of -200 gives 200.
                                        final int startX = Math.round(-displayedRect.left);
                                        minX = maxX = startX;
                
                                        // If the minX/maxX and minY/maxY are equal, the image is in a position
                                        // where it cannot currently be scrolled in that direction
                                        float j = (float) contentWidth;
                                        // An axis only scrolls when the image is larger than the
                                        // content, e.g. width 1500 on 1000 gives the range 0 to
                                        // 500; otherwise min and max both stay at the start.
                                        if (j < displayedRect.width()) {
                                            minX = 0;
                                            maxX = Math.round(displayedRect.width() - j);
                                        }
                
                                        final int startY = Math.round(-displayedRect.top);
                                        minY = maxY = startY;
                                        if (contentHeight < displayedRect.height()) {
                                            minY = 0;
                                            maxY = Math.round(displayedRect.height() - contentHeight);
                                        }
                
                                        // The runnable is seeded with the same start position the
                                        // scroller begins from.
                                        currentFlingRunnable.currentX = startX;
                                        currentFlingRunnable.currentY = startY;
                
                                        // The fling is skipped only when both axes already sit at
                                        // their maximum.
                                        if (startX != maxX || startY != maxY) {
                                            ((OverScroller) currentFlingRunnable.scroller).fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                                        }
                                    }
                                    // Posted whenever the velocity passed the threshold, even if
                                    // the rectangle was null or the fling was skipped.
                                    imageView.post(handler.flingRunnable);
                                }
                            }
                            
                            // recycle Velocity Tracker to save memory 
                            if (this.velocityTracker != null) {
                                this.velocityTracker.recycle();
                                this.velocityTracker = null;
                            }
                            break;
                            
            default: break;
            
            case MotionEvent.ACTION_MOVE: 
                            
                            // getX/getY may throw for an invalid pointer index; fall back to the first pointer
                            
                            float x2 = 0f;
                            try {
                                x2 = motionEvent.getX(pointerIndex);
                            } catch (Exception e) {
                                x2 = motionEvent.getX();
                            }
                            
                            float y2 = 0f;
                            try {
                                y2 = motionEvent.getY(pointerIndex);
                            } catch (Exception e) {
                                y2 = motionEvent.getY();
                            }
                
                            final float deltaX = x2 - lastX;
                            final float deltaY = y2 - lastY;
                
                            if (!isDragging) {
                                // Euclidean distance from the last position, e.g. with slop 8,
                                // deltas of 6 and 6 give about 8.49 and start the drag.
                                isDragging = Math.sqrt(deltaX * deltaX + deltaY * deltaY) >= touchSlop;
                            }
                
                            if (isDragging) {
                                final GestureHandler gestureHandlerObject = (GestureHandler) listener;
                                final TouchHandler touchHandlerObject = gestureHandlerObject.touchHandler;
                                final boolean scaleDetectorInProgress = touchHandlerObject.scaleDetector.isInProgress();
                
                                // While a pinch runs the matrix is not translated, but lastX and
                                // lastY still advance below, so the drag resumes after the pinch
                                // without a jump.
                                if (!scaleDetectorInProgress) {
                                    gestureHandlerObject.transformMatrix.postTranslate(deltaX, deltaY);
                                    gestureHandlerObject.applyMatrix();
                
                                    ViewParent viewParent = gestureHandlerObject.imageView.getParent();
                
                
                                    // The image keeps the touch stream when parent interception is
                                    // not allowed, a pinch runs or parentInterceptBlocked is set;
                                    // otherwise the parent may intercept when scrollEdge is 2, or
                                    // 0 with a move of at least 1 px to the right, or 1 with a
                                    // move of at least 1 px to the left.
                                    if (!gestureHandlerObject.allowParentIntercept || touchHandlerObject.scaleDetector.isInProgress() || gestureHandlerObject.parentInterceptBlocked) {
                                        
                                        if (viewParent != null) {
                                            viewParent.requestDisallowInterceptTouchEvent(true);
                                        }
                                    }
                                    else {
                                        int scrollEdge = gestureHandlerObject.scrollEdge;
                                        if ((scrollEdge == 2 || (scrollEdge == 0 && deltaX >= 1.0F) || (scrollEdge == 1 && deltaX <= -1.0F))
                                                && (viewParent != null)) {
                                            
                                            viewParent.requestDisallowInterceptTouchEvent(false);
                                        }
                                    }
                                }
                
                                // Track the last X and Y coordinates for the next touch move event
                                lastX = x2;
                                lastY = y2;
                
                                // Moves made before the drag starts are never added, so slop
                                // movement does not count toward the fling velocity.
                                final VelocityTracker velocityTracker2 = velocityTracker;
                                if (velocityTracker2 != null) {
                                    velocityTracker2.addMovement(motionEvent);
                                }
                            }
                            break;
                            
            case MotionEvent.ACTION_POINTER_UP: 
                            // The index of the lifted pointer sits in the bits above the action
                            // code, e.g. 0x0106 gives index 1.
                            int e = 0xFF00 & motionEvent.getAction();
                            e = e >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            
                            int pointerId = motionEvent.getPointerId(e);
                            int ACTION_POINTER_INDEX;
            
                            if (pointerId == activePointerId) {
                                
                                // If the active finger lifted, control moves to index 1 when index
                                // 0 lifted and to index 0 otherwise, and its position becomes the
                                // new origin so the next delta does not jump.
                                ACTION_POINTER_INDEX = (e == 0 ? 1 : 0);
                                activePointerId = motionEvent.getPointerId(ACTION_POINTER_INDEX);
                                
                                float x3 = motionEvent.getX(ACTION_POINTER_INDEX);
                                lastX = x3;
            
                                float y3 = motionEvent.getY(ACTION_POINTER_INDEX);
                                lastY = y3;
                            }
            }
            
            // The active pointer is the one held down by the user
            int j = this.activePointerId;
            // With no active pointer the lookup uses pointer id 0.
            if (j == MotionEvent.INVALID_POINTER_ID) {
                j = 0;
            }
            
            this.pointerIndex = motionEvent.findPointerIndex(j);
    }

    

}
