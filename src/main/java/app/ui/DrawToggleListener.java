/*
 * Switches a drawing view between pen and eraser on each press of a floating action button. It
 * then relabels and re-icons that button to offer the opposite tool, logs which tool was picked,
 * and closes the floating menu. The draw mode read from the view decides the direction, so the
 * listener keeps no toggle state of its own. The two switch branches run the same steps and differ
 * only in whether owner is cast to a fragment or to the sketch screen for strings and tracking.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.view.DrawingView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import app.action.ResourceCache;
import androidx.core.content.res.ResourcesCompat;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Pen/eraser toggle. Type 0 expects owner to be a DetailFragment, and any other value a
 * main_sketch.
 */
public final class DrawToggleListener implements View.OnClickListener {
    public final int type;
    public final DrawingView drawingView;
    public final Object owner;
    /**
     * Its progress is read at click time to size the eraser, so the eraser always matches the
     * bar's current value.
     */
    public final DiscreteSeekBar sizeBar;
    public final FloatingActionButton toggleButton;
    /**
     * This is a fixed pen width set at construction and applied again on every switch back to pen.
     */
    public final float penSize;
    public final FloatingActionMenu menu;

    public DrawToggleListener(Object obj, DrawingView drawingView, DiscreteSeekBar discreteSeekBar, FloatingActionButton floatingActionButton, float f, FloatingActionMenu floatingActionMenu, int i) {
        this.type = i;
        this.owner = obj;
        this.drawingView = drawingView;
        this.sizeBar = discreteSeekBar;
        this.toggleButton = floatingActionButton;
        this.penSize = f;
        this.menu = floatingActionMenu;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.owner;
        // The event label starts as the eraser case and is overwritten only when the click selects
        // the pen.
        String str = "draw_eraser";
        switch (i) {
            case 0: {
                DetailFragment fragment;
                // When getmDrawMode returns true, the view moves to the eraser, and the button
                // gets the pen label and the play icon so the next click offers the pen again.
                if (this.drawingView.getmDrawMode()) {
                    this.drawingView.useEraser();
                    this.drawingView.setEraserSize(this.sizeBar.getProgress());
                    // The owner is cast only inside the branch, after the view has already changed
                    // tool. If the type and owner do not match, the ClassCastException comes after
                    // that change.
                    fragment = (DetailFragment) obj;
                    this.toggleButton.setLabelText(fragment.getString(R.string.draw_pen));
                    Resources resources = MainApplication.instance.getResources();
                    ThreadLocal threadLocal = ResourceCache.tempValue;
                    this.toggleButton.setImageDrawable(ResourcesCompat.getDrawable(resources, android.R.drawable.ic_media_play, null));
                } else {
                    // Selecting the pen resets the color to black and the width to penSize every
                    // time, so any color or width set elsewhere does not carry over.
                    this.drawingView.usePen();
                    this.drawingView.setPenSize(this.penSize);
                    this.drawingView.setPenColor(Color.BLACK);
                    Resources resources = MainApplication.instance.getResources();
                    ThreadLocal threadLocal = ResourceCache.tempValue;
                    this.toggleButton.setImageDrawable(ResourcesCompat.getDrawable(resources, android.R.drawable.ic_input_delete, null));
                    fragment = (DetailFragment) obj;
                    this.toggleButton.setLabelText(fragment.getString(R.string.draw_eraser));
                    str = "draw_pen";
                }
                boolean fromDeeplink = DetailFragment.fromDeeplink;
                fragment.trackEvent(1L, "dashboard", "drawing", str);
                // Closing with animation after every toggle hides the menu, so each change of tool
                // takes a fresh open of the menu.
                this.menu.close(true);
                return;
            }
            // These are the same steps as case 0, with owner cast to main_sketch. A change to one
            // branch has to be mirrored in the other to keep both screens alike.
            default: {
                main_sketch sketch;
                if (this.drawingView.getmDrawMode()) {
                    this.drawingView.useEraser();
                    this.drawingView.setEraserSize(this.sizeBar.getProgress());
                    sketch = (main_sketch) obj;
                    this.toggleButton.setLabelText(sketch.getString(R.string.draw_pen));
                    Resources resources = MainApplication.instance.getResources();
                    ThreadLocal threadLocal = ResourceCache.tempValue;
                    this.toggleButton.setImageDrawable(ResourcesCompat.getDrawable(resources, android.R.drawable.ic_media_play, null));
                } else {
                    this.drawingView.usePen();
                    this.drawingView.setPenSize(this.penSize);
                    this.drawingView.setPenColor(Color.BLACK);
                    Resources resources = MainApplication.instance.getResources();
                    ThreadLocal threadLocal = ResourceCache.tempValue;
                    this.toggleButton.setImageDrawable(ResourcesCompat.getDrawable(resources, android.R.drawable.ic_input_delete, null));
                    sketch = (main_sketch) obj;
                    this.toggleButton.setLabelText(sketch.getString(R.string.draw_eraser));
                    str = "draw_pen";
                }
                sketch.trackEvent(1, "dashboard", "drawing", str);
                this.menu.close(true);
                return;
            }
        }
    }
}
