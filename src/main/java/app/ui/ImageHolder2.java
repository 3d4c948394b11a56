/*
 * Holds one image view reference, assigned after construction.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageHolder2 {
    public ImageView image;

    public ImageHolder2() {
    }
}
