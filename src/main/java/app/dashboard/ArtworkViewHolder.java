/*
 * Holds an artwork row's scalable image, label and bound position.
 */
package app.dashboard;

import android.widget.TextView;

import com.velvoria.cynoren.view.ScalableImageView;

public final class ArtworkViewHolder {
    public int position = 0;
    public ScalableImageView image = null;
    public TextView label = null;
}
