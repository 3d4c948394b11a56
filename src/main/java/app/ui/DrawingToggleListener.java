/*
 * Toggles a drawing overlay and its action menu over an image on each click. When the overlay is
 * hidden, the click logs a draw_start event through the target, shows both views and sets the
 * drawing view up again with the brush settings captured at construction. When the overlay is
 * visible, the click hides both views. The mode only decides how target is cast for the event
 * call, so a target of the wrong class throws ClassCastException on the showing path.
 */
package app.ui;

import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.view.DrawingView;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Shows or hides the drawing layer and its menu. With mode 0 the target is an
 * DetailFragment; any other mode uses main_sketch.
 */
public final class DrawingToggleListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final DrawingView drawingView;
  public final FloatingActionMenu menu;
  public final GestureImageView imageView;
  /**
   * These brush settings are fixed at construction, so each time the overlay is shown the pen is
   * set back to the same type, size and colour.
   */
  public final int brushType;
  public final float penSize;
  public final int penColor;

  public DrawingToggleListener(Object target, DrawingView drawingView, FloatingActionMenu menu, GestureImageView imageView, int brushType, float penSize, int penColor, int mode) {
    this.mode = mode;
    this.target = target;
    this.drawingView = drawingView;
    this.menu = menu;
    this.imageView = imageView;
    this.brushType = brushType;
    this.penSize = penSize;
    this.penColor = penColor;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        if (drawingView.getVisibility() == View.GONE) {
          DetailFragment.trackFragmentEvent(((DetailFragment) target), "dashboard", "drawing", "draw_start", 1L);
          drawingView.setVisibility(View.VISIBLE);
          menu.setVisibility(View.VISIBLE);
          drawingView.reset();
          // Width and height are read at click time, so the drawing surface follows the image
          // view's current layout; before the first layout pass both are 0.
          int height = imageView.getHeight();
          drawingView.setup(brushType, imageView.getWidth(), height);
          drawingView.setPenSize(penSize);
          drawingView.setPenColor(penColor);
        } else {
          drawingView.setVisibility(View.GONE);
          menu.setVisibility(View.GONE);
        }
        break;
      default:
        if (drawingView.getVisibility() == View.GONE) {
          ((main_sketch) target).trackEvent(1L, "dashboard", "drawing", "draw_start");
          drawingView.setVisibility(View.VISIBLE);
          menu.setVisibility(View.VISIBLE);
          drawingView.reset();
          int height = imageView.getHeight();
          drawingView.setup(brushType, imageView.getWidth(), height);
          drawingView.setPenSize(penSize);
          drawingView.setPenColor(penColor);
        } else {
          drawingView.setVisibility(View.GONE);
          menu.setVisibility(View.GONE);
        }
        break;
    }
  }
}
