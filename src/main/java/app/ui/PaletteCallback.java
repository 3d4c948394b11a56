/*
 * Receives the bitmap from an image load for an ArtworkLoadTask2, puts it in the detail fragment's
 * image view and stores primaryColor and secondaryColor on the task.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import r3.ImageLoadTarget;

// Shows the loaded artwork and derives two accent colours from its average pixel.
public final class PaletteCallback extends ImageLoadTarget {
    public final ArtworkLoadTask2 owner;

    public PaletteCallback(ArtworkLoadTask2 owner) { this.owner = owner; }

    @Override
    public final void onLoaded(Object object) {
        Bitmap bitmap = (Bitmap) object;
        ArtworkLoadTask2 task = owner;
        task.fragment.dataImageView.setImageBitmap(bitmap);
        DetailFragment fragment = task.fragment;
        // Scaling to one filtered pixel yields a single colour that stands for the whole image.
        int pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
        task.primaryColor = pixel;
        // The default pair is the pixel itself and a copy that is 5 brighter in each channel,
        // capped at 255.
        task.secondaryColor = Color.rgb(Math.min(255, Color.red(pixel) + 5), Math.min(255, Color.green(pixel) + 5),
                Math.min(255, Color.blue(pixel) + 5));

        // When isLightColor returns false, both colours are lifted much further. Example: pixel
        // (40, 60, 200) gives primary (140, 160, 255) and secondary (190, 210, 255).
        if (!DetailFragment.isLightColor(fragment, pixel)) {
            task.primaryColor = Color.rgb(Math.min(255, Color.red(pixel) + 100),
                    Math.min(255, Color.green(pixel) + 100),
                    Math.min(255, Color.blue(pixel) + 100));

            task.secondaryColor = Color.rgb(Math.min(255, Color.red(pixel) + 150),
                    Math.min(255, Color.green(pixel) + 150),
                    Math.min(255, Color.blue(pixel) + 150));
        }
    }
}
