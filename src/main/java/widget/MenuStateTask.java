/*
 * When run, sets the menu's mMenuOpened field to true for num 0 and to false for any other value.
 */
package widget;

import com.github.clans.fab.FloatingActionMenu;

public final class MenuStateTask implements Runnable {
    public final FloatingActionMenu menu;
    public final int num;

    public MenuStateTask(FloatingActionMenu menu, int num) {
        this.num = num;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (num) {
            case 0:

                FabAccess.set(this.menu, "mMenuOpened", true);
                return;
            default:

                FabAccess.set(this.menu, "mMenuOpened", false);
        }
    }
}
