/*
 * Holds a single ImageView reference and has no behaviour of its own.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageHolder {
    public ImageView image;
}
