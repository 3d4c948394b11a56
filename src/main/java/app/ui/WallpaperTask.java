/*
 * Sets the device wallpaper off the UI thread for either a DetailFragment (mode 0) or a
 * main_slideshow (any other mode), and every callback casts context to the type that matches the
 * mode. onPreExecute shows a toast, plus the fragment's progress bar in mode 0. doInBackground
 * passes its parameters to setWallpaper, which decodes a bitmap and hands it to WallpaperManager.
 * onPostExecute calls showResult, which hides the bar in mode 0 and shows a success toast for 0 or
 * 1 and an error toast for anything else.
 */
package app.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;

import app.image.ImageHelper;

import java.io.File;
import java.io.IOException;

/**
 * AsyncTask de fond d'écran (mode 0 = artwork, 1 = slideshow)
 */
public final class WallpaperTask extends AsyncTask<String, Integer, Long> {

    /** Mode 0 = DetailFragment, mode 1 = main_slideshow */
    public int mode;
    /**
     * Typed Object so one field can hold either owner; mode decides which cast applies.
     */
    public final Object context;

    /**
     * context is cast by mode in every callback. Mode 0 needs an DetailFragment and any
     * other mode needs a main_slideshow. A mismatched pair throws ClassCastException on the UI
     * thread in onPreExecute.
     */
    public WallpaperTask(int mode, Object context) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Pairs mode 0 with a DetailFragment, so the casts in the callbacks match.
     */
    public WallpaperTask(DetailFragment f) {
        this(0, f);
    }

    /**
     * Uses mode 1, which every callback handles in its default branch as a main_slideshow.
     */
    public WallpaperTask(main_slideshow a) {
        this(1, a);
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                DetailFragment f = (DetailFragment) context;
                // Only the fragment has a progress bar to show; showResult hides it again.
                f.dataProgressBar.setVisibility(View.VISIBLE);
                Toast.makeText(f.activity,
                        f.getString(R.string.msg_setting_as_wallpaper),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                main_slideshow a = (main_slideshow) context;
                Toast.makeText(a,
                        a.getString(R.string.msg_setting_as_wallpaper),
                        Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public final Long doInBackground(String... params) {
        // Both branches pass the same parameters; setWallpaper itself switches on mode.
        switch (mode) {
            case 0:
                return setWallpaper(params);
            default:
                return setWallpaper(params);
        }
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        // no progress
    }

    @Override
    public final void onPostExecute(Long result) {
        // Runs on the UI thread, so showResult can touch views and show toasts.
        showResult(result);
    }

    /**
     * Mode 0 decodes the fragment's imagePath and ignores paths. Other modes read paths[0], so
     * they need at least one path. The result is -1 only when either mode gets an IOException.
     * Otherwise it is 0, even when the bitmap is null and nothing is set.
     */
    public final Long setWallpaper(String... paths) {
        switch (mode) {
            case 0: {
                DetailFragment f = (DetailFragment) context;
                try {
                    File img = new File(f.imagePath);
                    Bitmap bitmap = DetailFragment.decodeSampledBitmap(f, img);
                    if (bitmap != null) {
                        WallpaperManager wpManager =
                                WallpaperManager.getInstance(f.activity);
                        // setBitmap can throw IOException, which the catch turns into -1.
                        wpManager.setBitmap(bitmap);
                    }
                } catch (IOException e1) {
                    return -1L;
                }
                break;
            }
            default: {
                main_slideshow a = (main_slideshow) context;
                // paths[0] is read before the try, so an empty paths array throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                File dest = new File(paths[0]);
                try {
                    Bitmap imgBitmap = ImageHelper.loadScaledBitmap(dest, 1.0);
                    if (imgBitmap != null) {
                        WallpaperManager wpManager =
                                WallpaperManager.getInstance(a);
                        wpManager.setBitmap(imgBitmap);
                    }
                } catch (IOException ignored2) {
                    return -1L;
                }
                break;
            }
        }
        return 0L;
    }

    public final void showResult(Long checkedWallpaper) {
        switch (mode) {
            case 0: {
                DetailFragment f = (DetailFragment) context;
                // The bar is hidden before the toast whatever the result.
                f.dataProgressBar.setVisibility(View.GONE);
                int messageId = R.string.msg_wallpaper_error;
                // Both 0 and 1 count as success; setWallpaper returns only 0 or -1, so -1 is what
                // reaches the error toast.
                if (checkedWallpaper == 0 || checkedWallpaper == 1) {
                    messageId = R.string.msg_wallpaper_ok;
                    Toast.makeText(f.activity,
                            f.getString(messageId),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(f.activity,
                            f.getString(messageId),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                main_slideshow a = (main_slideshow) context;
                int messageId = R.string.msg_wallpaper_error;
                if (checkedWallpaper == 0 || checkedWallpaper == 1) {
                    messageId = R.string.msg_wallpaper_ok;
                    Toast.makeText(a,
                            a.getString(messageId),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(a,
                            a.getString(messageId),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
