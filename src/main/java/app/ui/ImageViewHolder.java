/*
 * Caches the three image views of one list cell.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageViewHolder {
    public ImageView badge;
    public ImageView preview;
    public ImageView thumbnail;
}
