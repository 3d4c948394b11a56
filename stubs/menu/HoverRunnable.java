/** Stand-in for the runnable CascadingMenuPopup posts on hover: closes the next level and opens the hovered item. */
package menu;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public final class HoverRunnable implements Runnable {
    public final PopupInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int flags;

    public HoverRunnable(Object owner, PopupInfo next, MenuItem item, MenuBuilder menu, int flags) {
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (this.next != null) {
            this.next.menu.close(false);
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, this.flags);
        }
    }
}
