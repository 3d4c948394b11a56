package app.ui.dashboard;

/**
 * Receives the pick made in a {@link PopupMenu}. The value passed is the id of the picked
 * {@link MenuItem2}, which callers give in label order.
 */
public interface ActionCallback {
    void onItemSelected(int id);
}
