/*
 * Keeps finger strokes in an offscreen bitmap and shows them over a flat background colour. Touch
 * events build a path. The pen previews the path in onDraw and commits it to the bitmap on lift.
 * The eraser commits on every move with a clearing mode, so strokes vanish as the finger passes.
 * One shared paint serves both tools: usePen and useEraser reconfigure it, and the size and colour
 * setters write to it only while their tool is active. The bitmap follows the view size and keeps
 * its strokes across resizes.
 */
package com.velvoria.cynoren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Transparent layer drawn over an artwork: a background colour (a see-through white whose alpha
 * the transparency slider sets) under a bitmap of finger strokes. The pen paints with its colour
 * and size; the eraser clears strokes with its own size.
 */
public class DrawingView extends View {
    /**
     * Holds strokes only. The background colour is never drawn into it, so the colour can change
     * without touching strokes. It stays null until a positive size is known.
     */
    public Bitmap canvasBitmap;
    public Canvas drawCanvas;
    public final Path drawPath = new Path();
    /**
     * Shared by pen and eraser; its colour, width and transfer mode follow the current tool.
     */
    public final Paint drawPaint = new Paint();
    public final Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
    public int backgroundColor = Color.TRANSPARENT;
    public int penColor = Color.BLACK;
    /**
     * Kept apart from eraserSize so that switching tools restores each tool's own width.
     */
    public float penSize = 7;
    public float eraserSize = 7;
    // true while drawing with the pen, false while erasing
    public boolean mDrawMode = true;

    public DrawingView(Context context) {
        super(context);
        initPaint();
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        usePen();
    }

    /** Starts a drawing of width x height over the given background colour. */
    public void setup(int background, int width, int height) {
        backgroundColor = background;
        createCanvas(width, height);
        invalidate();
    }

    /** Changes the background colour and keeps the strokes. */
    public void applyColor(int background, int width, int height) {
        backgroundColor = background;
        // With an unchanged size, createCanvas keeps the same bitmap, so the strokes stay as they
        // are.
        createCanvas(width, height);
        invalidate();
    }

    private void createCanvas(int width, int height) {
        // A zero or negative size, as before layout, leaves any existing bitmap in place.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Reallocates only when the size changes. Going from 1080x1920 to 1080x1600 copies the old
        // strokes at the top-left and crops the bottom 320 rows; a larger size leaves the new area
        // transparent.
        if (canvasBitmap == null || canvasBitmap.getWidth() != width || canvasBitmap.getHeight() != height) {
            Bitmap old = canvasBitmap;
            canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);
            if (old != null) {
                drawCanvas.drawBitmap(old, 0, 0, canvasPaint);
            }
        }
    }

    /** Back to the pen, with no stroke in progress. */
    public void reset() {
        drawPath.reset();
        usePen();
    }

    /** Removes every stroke. */
    public void clear() {
        drawPath.reset();
        if (canvasBitmap != null) {
            canvasBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public void usePen() {
        mDrawMode = true;
        drawPaint.setXfermode(null);
        drawPaint.setColor(penColor);
        drawPaint.setStrokeWidth(penSize);
    }

    public void useEraser() {
        mDrawMode = false;
        // CLEAR writes transparent pixels wherever the stroke covers, so it removes strokes from
        // the bitmap.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        drawPaint.setStrokeWidth(eraserSize);
    }

    /** True while the pen is in use, false while the eraser is. */
    public boolean getmDrawMode() {
        return mDrawMode;
    }

    public void setPenSize(float size) {
        penSize = size;
        // In eraser mode the size is only stored; it takes effect on the next usePen.
        if (mDrawMode) {
            drawPaint.setStrokeWidth(size);
        }
    }

    public void setEraserSize(float size) {
        eraserSize = size;
        if (!mDrawMode) {
            drawPaint.setStrokeWidth(size);
        }
    }

    public void setPenColor(int color) {
        penColor = color;
        if (mDrawMode) {
            drawPaint.setColor(color);
        }
    }

    /**
     * Writes background and strokes to dir/filename plus ".png" or ".jpg", by the format.
     */
    public boolean saveDrawing(String dir, String filename, Bitmap.CompressFormat format) {
        // Falls back to the view size when no bitmap exists yet; if both are zero, nothing is
        // saved.
        int width = canvasBitmap != null ? canvasBitmap.getWidth() : getWidth();
        int height = canvasBitmap != null ? canvasBitmap.getHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            return false;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Background first, then strokes, as onDraw shows them, without any stroke still in
        // progress.
        canvas.drawColor(backgroundColor);
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(new File(folder, filename + extension));
            // Returns the compress result; any exception while opening or writing yields false.
            return out.compress(format, 100, stream);
        } catch (Exception e) {
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCanvas(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        // Only the pen's unfinished stroke is previewed here, because the eraser has already
        // written its path into the bitmap.
        if (mDrawMode) {
            canvas.drawPath(drawPath, drawPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A touch may arrive before a usable size was seen, so this tries again with the current
        // view size. If the size is still zero, the strokes stay only in drawPath.
        if (drawCanvas == null) {
            createCanvas(getWidth(), getHeight());
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.reset();
                drawPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(x, y);
                if (!mDrawMode && drawCanvas != null) {
                    // The eraser clears as it moves.
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                if (drawCanvas != null) {
                    // Commits the finished stroke; for the eraser this repeats the clearing
                    // already done during moves.
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                // Emptying the path stops onDraw from drawing the committed stroke a second time.
                drawPath.reset();
                break;
            default:
                // Other actions, such as cancel, are not consumed; they leave the path as it is
                // and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
