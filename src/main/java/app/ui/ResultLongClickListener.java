/*
 * Opens a popup menu with reload and thumbnail entries when a result is long-pressed. The tapped
 * position goes to an ActionDispatcher built with mode 2, which handles the chosen entry.
 */
package app.ui;

import android.view.View;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;

import app.action.ActionDispatcher;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;

public final class ResultLongClickListener implements View.OnLongClickListener {

  public final ListAdapter owner;
  public final int position;

  public ResultLongClickListener(ListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public boolean onLongClick(final View view) {
    final int index = position;
    // Labels come from the host's string resources, so they follow the app's locale.
    final String[] strings = new String[] {((main_find_game) owner.host).getString(R.string.reload), ((main_find_game) owner.host).getString(R.string.thumbnail)};
    final MenuItem2 item1 = new MenuItem2(0, strings[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_refresh_tiny));
    final MenuItem2 item2 = new MenuItem2(1, strings[1], MainApplication.instance.getResources().getDrawable(android.R.drawable.stat_sys_download));
    final PopupMenu menu = new PopupMenu(((main_find_game) owner.host));
    menu.addItem(item1);
    menu.addItem(item2);
    menu.itemClickListener = new ActionDispatcher(((main_find_game) owner.host), menu, index, 2);
    menu.show(view);
    menu.animationStyle = 4;
    // Returning true consumes the long press, so the view's normal click listener does not also
    // fire on release.
    return true;
  }
}
