/*
 * Holds one grid cell's image view and bound position.
 */
package app.dashboard;

import android.widget.ImageView;

public final class GridItemViewHolder {
    public int position = 0;
    public ImageView image = null;
}
