package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

/** View holder of one overview grid cell (GridAdapter2): artwork image, star, selection overlay and stats text. */
public final class GridViewHolder {
    public ImageView imageView;
    public ImageView starView;
    public ImageView selectedView;
    public TextView statsText;
}
