/** Stand-in for CascadingMenuPopup.CascadingMenuInfo: one open level of a cascading menu. */
package menu;

public class PopupInfo {
    public androidx.appcompat.view.menu.MenuBuilder menu;
    public int position;
}
