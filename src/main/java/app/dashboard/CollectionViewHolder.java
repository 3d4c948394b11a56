/*
 * Holds a collection row's thumbnail, title, count text, add button and bound position.
 */
package app.dashboard;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class CollectionViewHolder {
    public int position = 0;
    public ImageView image = null;
    public TextView title = null;
    public TextView info = null;
    public Button button = null;
}
