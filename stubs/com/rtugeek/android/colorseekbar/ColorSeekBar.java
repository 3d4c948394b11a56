/**
 * Stand-in for the colour seek bar widget library's ColorSeekBar (no registry serves it): a
 * horizontal strip of colours (from setColors, a colour array resource) with a thumb; the bar
 * value runs 0..100 across the strip and the colour under the thumb goes to the listener.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.picker.ColorPickerListener;

public class ColorSeekBar extends View {
    /**
     * The bar's range is fixed at 0..100 in this stub, while the library lets the maximum position
     * be set.
     */
    private static final int MAX_VALUE = 100;
    private int[] colors = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private float value;
    private ColorPickerListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes are not read in this stub, so colours, bar and thumb sizes come only
     * from code; the library reads them from the layout.
     */
    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbBorder.setStyle(Paint.Style.STROKE);
        thumbBorder.setStrokeWidth(2 * density);
        thumbBorder.setColor(Color.DKGRAY);
        setClickable(true);
    }

    public void setOnColorChangeListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    /** Takes the colours from an array resource of colour values. */
    public void setColors(int arrayResId) {
        TypedArray array = getContext().getResources().obtainTypedArray(arrayResId);
        try {
            int[] read = new int[array.length()];
            for (int i = 0; i < read.length; i++) {
                read[i] = array.getColor(i, Color.BLACK);
            }
            if (read.length > 0) {
                colors = read;
            }
        } finally {
            array.recycle();
        }
        barPaint.setShader(null);
        invalidate();
    }

    /** Moves the thumb to value (0 = first colour, 100 = last colour). */
    public void setColorBarValue(float value) {
        this.value = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
        notifyListener();
    }

    /** The colour under the thumb, blended between the two nearest colours of the strip. */
    public int getColor() {
        if (colors.length == 1) {
            return colors[0];
        }
        float position = value / MAX_VALUE * (colors.length - 1);
        int index = Math.min(colors.length - 2, (int) position);
        float t = position - index;
        int from = colors[index];
        int to = colors[index + 1];
        return Color.argb(
                mix(Color.alpha(from), Color.alpha(to), t),
                mix(Color.red(from), Color.red(to), t),
                mix(Color.green(from), Color.green(to), t),
                mix(Color.blue(from), Color.blue(to), t));
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onPenColorSelected(getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (36 * density) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = 4 * density;
        barRect.set(left, cy - half, Math.max(left + 1, right), cy + half);
        if (barPaint.getShader() == null && colors.length > 1) {
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else if (colors.length == 1) {
            barPaint.setColor(colors[0]);
        }
        canvas.drawRoundRect(barRect, half, half, barPaint);
        float x = left + (right - left) * value / MAX_VALUE;
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius(), thumbBorder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float left = getPaddingLeft() + thumbRadius();
                float right = getWidth() - getPaddingRight() - thumbRadius();
                if (right > left) {
                    setColorBarValue((event.getX() - left) / (right - left) * MAX_VALUE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
