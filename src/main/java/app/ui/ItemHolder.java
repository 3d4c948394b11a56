/*
 * Groups one item's position, GestureHandler, ImageView and TextView in public fields with no
 * logic.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import ui.zoom.GestureHandler;

public final class ItemHolder {
    public int position;
    public GestureHandler item;
    public ImageView image;
    public TextView text;
}
