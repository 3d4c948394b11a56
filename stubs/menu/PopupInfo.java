/** Stand-in for CascadingMenuPopup.CascadingMenuInfo: one open level of a cascading menu. */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class PopupInfo {
    public MenuBuilder menu;
}
