/*
 * Starts a fresh drawing on click. It swaps the drawing view's backing bitmap for a blank one
 * sized to the image view, sets the brush controls back to fixed defaults, then configures the
 * drawing view from those controls. Both branches do the same work. They differ only in which
 * class supplies the hardness-to-colour helper and how the draw_new event is logged, with target
 * cast to DetailFragment for mode 0 and to main_sketch otherwise.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.view.DrawingView;
import com.github.clans.fab.FloatingActionMenu;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class NewDrawingListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final GestureImageView imageView;
  public final DrawingView drawingView;
  public final ColorSeekBar colorBar;
  public final DiscreteSeekBar penSizeBar;
  public final DiscreteSeekBar hardnessBar;
  public final DiscreteSeekBar opacityBar;
  public final FloatingActionMenu menu;

  public NewDrawingListener(Object target, GestureImageView imageView, DrawingView drawingView, ColorSeekBar colorBar, DiscreteSeekBar penSizeBar, DiscreteSeekBar hardnessBar, DiscreteSeekBar opacityBar, FloatingActionMenu menu, int mode) {
    this.mode = mode;
    this.target = target;
    this.imageView = imageView;
    this.drawingView = drawingView;
    this.colorBar = colorBar;
    this.penSizeBar = penSizeBar;
    this.hardnessBar = hardnessBar;
    this.opacityBar = opacityBar;
    this.menu = menu;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0: {
        int height = imageView.getHeight();
        int width = imageView.getWidth();
        drawingView.clear();
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0, so the
        // image view must already be laid out.
        drawingView.canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The Canvas is bound to the new bitmap, so drawCanvas and canvasBitmap are replaced
        // together and stay paired.
        drawingView.drawCanvas = new Canvas(drawingView.canvasBitmap);
        // The new bitmap is filled with fully transparent pixels.
        drawingView.drawCanvas.drawColor(Color.TRANSPARENT);
        drawingView.invalidate();
        drawingView.reset();

        // The controls are set first and their values read back below, so the pen gets whatever
        // the bars actually hold after any range limits they apply.
        colorBar.setColorBarValue(100);
        penSizeBar.setProgress(7);
        hardnessBar.setProgress(51);
        opacityBar.setProgress(7);
        float pensize = penSizeBar.getProgress();
        opacityBar.getProgress();
        int pencolor = colorBar.getColor();
        // Hardness progress 51 becomes 51 / 100.0F = 0.51F, which alphaToColor turns into the int
        // passed to setup as the brush argument.
        drawingView.setup(DetailFragment.alphaToColor(hardnessBar.getProgress() / 100.0F), width, height);
        drawingView.setPenSize(pensize);
        drawingView.setPenColor(pencolor);
        // close(true) collapses the floating menu with its animation once the new canvas is ready.
        menu.close(true);
        DetailFragment.trackFragmentEvent(((DetailFragment) target), "dashboard", "drawing", "draw_new", 1L);
        break;
      }
      default: {
        int height = imageView.getHeight();
        int width = imageView.getWidth();
        drawingView.clear();
        drawingView.canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawingView.drawCanvas = new Canvas(drawingView.canvasBitmap);
        drawingView.drawCanvas.drawColor(Color.TRANSPARENT);
        drawingView.invalidate();
        drawingView.reset();

        colorBar.setColorBarValue(100);
        penSizeBar.setProgress(7);
        hardnessBar.setProgress(51);
        opacityBar.setProgress(7);
        float pensize = penSizeBar.getProgress();
        opacityBar.getProgress();
        int pencolor = colorBar.getColor();
        drawingView.setup(main_sketch.whiteWithAlpha(hardnessBar.getProgress() / 100.0F), width, height);
        drawingView.setPenSize(pensize);
        drawingView.setPenColor(pencolor);
        menu.close(true);
        ((main_sketch) target).trackEvent(1L, "dashboard", "drawing", "draw_new");
        break;
      }
    }
  }
}
