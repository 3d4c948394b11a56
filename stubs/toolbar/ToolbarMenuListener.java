/** Stand-in for Toolbar's item-click listener on its ActionMenuView, which keeps its Toolbar. */
package toolbar;

public class ToolbarMenuListener {
    public Object toolbar;
}
