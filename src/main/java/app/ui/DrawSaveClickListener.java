/*
 * Handles a click on a drawing action. It saves the DrawingView's picture as a PNG in
 * ArtAppUtils.drawingsDir under a timestamped name, shows a long toast, closes the
 * FloatingActionMenu and logs a tracking event. Action 0 also shares the saved file through
 * DetailFragment.shareArtwork and logs draw_share. Any other action value only saves and logs
 * draw_save. The directories are set up the first time drawingsDir is found null.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.view.DrawingView;
import com.github.clans.fab.FloatingActionMenu;

import app.cynoren.util.ArtAppUtils;
import text.BundleFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DrawSaveClickListener implements View.OnClickListener {
    public final DetailFragment fragment;
    public final DrawingView drawingView;
    public final FloatingActionMenu menu;
    /**
     * Chooses the branch in onClick: 0 saves and shares, and every other value saves only.
     */
    public final int action;

    public DrawSaveClickListener(DetailFragment fragment, DrawingView drawingView, FloatingActionMenu menu, int action) {
        this.action = action;
        this.fragment = fragment;
        this.drawingView = drawingView;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        final DrawingView drawingViewFinal = this.drawingView;
        final int actionFinal = this.action;
        final FloatingActionMenu menuFinal = this.menu;
        final DetailFragment fragmentFinal = this.fragment;

        switch (actionFinal) {
            case 0: {
                // Save the drawing, then share it
                Calendar now = Calendar.getInstance();
                // The pattern gives names made of drawing_ followed by year, month, day, hour,
                // minute and second joined by underscores, so two clicks within the same second
                // produce the same name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                // setupDirectories has to run before drawingsDir.getPath below, which needs the
                // field set.
                if (ArtAppUtils.drawingsDir == null) {
                    ArtAppUtils.setupDirectories();
                }

                String dir = ArtAppUtils.drawingsDir.getPath();
                String filename = "drawing_" + simpleDateFormat.format(now.getTime());
                // saveDrawing is handed the name without an extension, so the share path is
                // rebuilt here by appending .png to the same directory and name.
                File outfile = new File(dir, filename + ".png");
                String filePath = outfile.getAbsolutePath();

                Activity activity = fragmentFinal.activity;
                drawingViewFinal.saveDrawing(dir, filename, Bitmap.CompressFormat.PNG);
                fragmentFinal.showToast(Toast.LENGTH_LONG, BundleFactory.concat(new StringBuilder()
                        .append(fragmentFinal.getString(R.string.draw_saved)).append(" : ").append(dir),
                        "/", filename, ""));
                String appName = fragmentFinal.getString(R.string.app_name);
                // The share text is the drawing_from string, a space and the app name.
                fragmentFinal.shareArtwork(fragmentFinal.getString(R.string.drawing_from) + " " + appName, filePath);
                menuFinal.close(true);
                DetailFragment.trackFragmentEvent(this.fragment, "dashboard", "drawing", "draw_share", 1L);

                return;
            }

            default: {
                // Save the drawing only
                Calendar now = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                if (ArtAppUtils.drawingsDir == null) {
                    ArtAppUtils.setupDirectories();
                }

                String dir = ArtAppUtils.drawingsDir.getPath();
                String filename = "drawing_" + simpleDateFormat.format(now.getTime());

                Activity activity = fragmentFinal.activity;
                drawingViewFinal.saveDrawing(dir, filename, Bitmap.CompressFormat.PNG);
                menuFinal.close(true);
                // Unlike the share branch, the menu closes before the toast, and the message
                // starts with the done string instead of draw_saved.
                fragmentFinal.showToast(Toast.LENGTH_LONG, BundleFactory.concat(new StringBuilder()
                        .append(fragmentFinal.getString(R.string.done)).append(" : ").append(dir),
                        "/", filename, ""));
                DetailFragment.trackFragmentEvent(this.fragment, "dashboard", "drawing", "draw_save", 1L);

                return;
            }
        }
    }
}
