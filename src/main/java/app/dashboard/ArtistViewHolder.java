/*
 * Holds one artist row's views and the position it shows, which ArtistClickListener compares.
 */
package app.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

public final class ArtistViewHolder {
    public int position = 0;
    public ImageView image = null;
    public TextView name = null;
    public TextView info = null;
}
