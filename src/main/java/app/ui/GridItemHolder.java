package app.ui;

import android.widget.ImageView;

/** Views of one find-game grid cell: the artwork, its bookmark star and its found/lost mark. */
public final class GridItemHolder {
    public ImageView image;
    public ImageView star;
    public ImageView selected;
}
