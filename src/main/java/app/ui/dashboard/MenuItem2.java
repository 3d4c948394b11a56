package app.ui.dashboard;

import android.graphics.drawable.Drawable;

/**
 * One row of a {@link PopupMenu}: the id handed to the menu's listener, the label and the icon
 * drawn to its left.
 */
public final class MenuItem2 {
    public final int id;
    public final String title;
    public final Drawable icon;

    public MenuItem2(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
