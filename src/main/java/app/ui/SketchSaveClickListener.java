/*
 * Handles clicks on the sketch screen's menu actions. It writes the DrawingView's picture as a PNG
 * into ArtAppUtils.drawingsDir under a timestamped name, shows a long toast, closes the
 * FloatingActionMenu and records an event through main_sketch.trackEvent. Action 0 also shares the
 * file via main_sketch.sharePainting and records draw_share; every other action records draw_save.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.view.DrawingView;
import com.github.clans.fab.FloatingActionMenu;

import app.cynoren.util.ArtAppUtils;
import text.BundleFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SketchSaveClickListener implements View.OnClickListener {
    public final main_sketch activity;
    public final DrawingView drawingView;
    public final FloatingActionMenu menu;
    /**
     * 0 means save and share; any other value means save only.
     */
    public final int action;

    public SketchSaveClickListener(main_sketch activity, DrawingView drawingView, FloatingActionMenu menu, int action) {
        this.action = action;
        this.activity = activity;
        this.drawingView = drawingView;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        final DrawingView drawingViewFinal = this.drawingView;
        final int actionFinal = this.action;
        final FloatingActionMenu menuFinal = this.menu;
        final main_sketch activityFinal = this.activity;

        switch (actionFinal) {
            case 0: {
                // Save the drawing, then share it
                Calendar now = Calendar.getInstance();
                // The timestamp has one-second resolution, so two saves within the same second get
                // the same file name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                // drawingsDir is set up lazily, and this has to happen before getPath is called on
                // it.
                if (ArtAppUtils.drawingsDir == null) {
                    ArtAppUtils.setupDirectories();
                }

                String dir = ArtAppUtils.drawingsDir.getPath();
                String filename = "drawing_" + simpleDateFormat.format(now.getTime());
                // Only the share path needs the extension, so .png is appended here while
                // saveDrawing is given the bare name.
                File outfile = new File(dir, filename + ".png");
                String filePath = outfile.getAbsolutePath();

                drawingViewFinal.saveDrawing(dir, filename, Bitmap.CompressFormat.PNG);

                // Assembled by BundleFactory.concat from the draw_saved string, the directory, a
                // slash and the file name.
                String savedMessage = BundleFactory.concat(new StringBuilder()
                        .append(activityFinal.getString(R.string.draw_saved)).append(" : ").append(dir),
                        "/", filename, "");
                activityFinal.showToast(Toast.LENGTH_LONG, savedMessage);

                String message = activityFinal.getString(R.string.drawing_from);
                String appName = activityFinal.getString(R.string.app_name);
                // The share caption is drawing_from, a space and the app name, sent along with the
                // absolute PNG path.
                main_sketch.sharePainting(activityFinal, message + " " + appName, filePath);

                menu.close(true);
                // The leading 1 is passed as the event value, the same as in the save-only branch.
                this.activity.trackEvent(1, "dashboard", "drawing", "draw_share");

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

                drawingViewFinal.saveDrawing(dir, filename, Bitmap.CompressFormat.PNG);

                // Here the menu closes before the toast, the reverse of the share branch, and the
                // message starts with the done string.
                menuFinal.close(true);

                String message = BundleFactory.concat(new StringBuilder()
                        .append(activityFinal.getString(R.string.done)).append(" : ").append(dir),
                        "/", filename, "");
                activityFinal.showToast(Toast.LENGTH_LONG, message);
                this.activity.trackEvent(1, "dashboard", "drawing", "draw_save");

                return;
            }
        }
    }
}
