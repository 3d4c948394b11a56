/*
 * Handles a click on an item in one of several lists, choosing both the behaviour and the cast of
 * target from mode. Mode 0 drives a find-the-artist game on a main_find_game host. The first tap
 * on a cell scores it against the sought artist and saves progress, and later taps open a popup
 * menu for that artwork. Modes 1 and 2 treat position as a colour, format it as a hex string and
 * start a colour search, either through a SearchTask's activity or with a new DashboardLoadTask.
 * Any other mode clamps a value built from position between two bounds and hands it to an object
 * from the material datepicker package.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main_dashboard;

import app.database.CynorenDatabase;
import app.dashboard.DashboardLoadTask;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;

import java.io.File;

public final class ResultActionListener implements View.OnClickListener {

  public final int mode;
  public final Object target;
  /**
   * A row index in mode 0 and the default branch; in modes 1 and 2, a colour int of which only the
   * low 24 bits are used.
   */
  public final int position;

  public ResultActionListener(Object target, int position, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
  }

  @Override
  public void onClick(final View view) {
    final int index;
    final ListAdapter listAdapter;
    final String movement;
    switch (mode) {
      case 0:
        index = position;
        listAdapter = (ListAdapter) target;
        final main_find_game host = ((main_find_game) listAdapter.host);
        final SharedPreferences prefs = host.prefs;

        // The first tap on a cell counts it. A hit prepends titleVars[index] to the stored
        // '#'-joined list. Reaching artworkCount turns the text green and sets game state 4.
        if (!host.flags[index]) {
          movement = host.artistVars[index];
          if (host.artistVar.equals(movement)) {
            // Example: stored "b#a#" with titleVars[index] "c" becomes "c#b#a#"; with nothing
            // stored it becomes "c#".
            String relatedArtworks = ((main_find_game) listAdapter.host).titleVars[index] + "#" + prefs.getString("arrayList_data_related", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("arrayList_data_related", relatedArtworks);
            editor.commit();
            ((main_find_game) listAdapter.host).foundCount = ((main_find_game) listAdapter.host).foundCount + 1;
            final String movement_var = ((main_find_game) listAdapter.host).targetName;
            String.valueOf(((main_find_game) listAdapter.host).foundCount);
            String.valueOf(((main_find_game) listAdapter.host).artworkCount);
            ((main_find_game) listAdapter.host).progressText.setText(Html.fromHtml(("→") + ((main_find_game) listAdapter.host).targetName + ("<br/> (") + String.valueOf(((main_find_game) listAdapter.host).foundCount) + ("/") + String.valueOf(((main_find_game) listAdapter.host).artworkCount) + (") ")));
            // Only exact equality triggers the green text, the toast and game state 4.
            if (((main_find_game) listAdapter.host).artworkCount == ((main_find_game) listAdapter.host).foundCount) {
              ((main_find_game) listAdapter.host).progressText.setTextColor(Color.rgb(8, 138, 8));
              ((main_find_game) listAdapter.host).showToast(((main_find_game) listAdapter.host).getString(R.string.get_all_artworks) + " !");

              ((main_find_game) listAdapter.host).setGameState(4);
            }
          }
          ((main_find_game) listAdapter.host).flags[index] = true;
          if (((main_find_game) listAdapter.host).gridAdapter != null) {
            ((main_find_game) listAdapter.host).gridAdapter.notifyDataSetChanged();
          }
        } else {

          String name = (String) host.titles.get(index);
          // The menu title is cut to 15 characters plus "...", so a 20-character title shows as 18
          // characters.
          if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
          }
          // Falls back to the raw artistVars value when the lookup returns no cursor or no row.
          String realArtist = host.artistVars[index];
          // The artist value is embedded as a quoted literal, with each ' escaped as ''.
          final String whereClause = "artist_var='" + host.artistVars[index].replace("'", "''") + "'";
          String[] columns = {"artist", "artist_var", "movement", "movement_var"};
          Cursor cursor = CynorenDatabase.queryArtists(whereClause, null, columns);
          if (cursor != null) {
            if (cursor.moveToFirst()) {
              int COLUMN_ARTIST_INDEX = cursor.getColumnIndex("artist");
              int COLUMN_MOVEMENT_INDEX = cursor.getColumnIndex("movement");
              int COLUMN_MOVEMENT_VAR_INDEX = cursor.getColumnIndex("movement_var");
              movement = cursor.getString(COLUMN_MOVEMENT_INDEX);
              final String movement_var = cursor.getString(COLUMN_MOVEMENT_VAR_INDEX);
              realArtist = cursor.getString(COLUMN_ARTIST_INDEX);
            }
            cursor.close();
          }
          final String realName = realArtist;
          final String[] strings = new String[] {name, host.getString(R.string.share_artwork), host.getString(R.string.thumbnail)};
          // The popup's handler gets the full title with the artist key replaced by the looked-up
          // display name.
          final String display_text = ((String) host.titles.get(index)).replace(host.artistVars[index], realName);
          final MenuItem2 item1 = new MenuItem2(0, strings[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
          final MenuItem2 item2 = new MenuItem2(1, strings[1], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_share));
          final MenuItem2 item3 = new MenuItem2(2, strings[2], MainApplication.instance.getResources().getDrawable(android.R.drawable.stat_sys_download));
          final PopupMenu menu = new PopupMenu(host);
          menu.addItem(item1);
          menu.addItem(item2);
          menu.addItem(item3);
          menu.itemClickListener = new ArtistLoader(host, menu, index, display_text);
          menu.show(view);
          menu.animationStyle = 4;
        }
        ((main_find_game) listAdapter.host).showToast((String) ((main_find_game) listAdapter.host).titles.get(index));
        break;
      case 1:
        final int i = position;
        // The mask drops the top byte: position 0xFF336699 gives "#336699", and %06X zero-pads, so
        // 255 gives "#0000FF".
        final String hex = String.format("#%06X", (int) (0xFFFFFF & i));
        final SearchTask task = ((SearchTask) target);
        task.activity.searchQuery(hex);
        task.activity.trackEvent(1L, "palette", "palette_gallery", "gallery");
        break;
      case 2:
        final int row = position;
        final File unused = ArtAppUtils.artistsDir;
        final String hex1 = String.format("#%06X", (int) (0xFFFFFF & row));
        String[] params = new String[] {"dashboard_featured_search", hex1};
        final main_dashboard dashboard = ((DashboardLoadTask) target).dashboard;
        dashboard.searchEditText.setText(hex1);
        dashboard.featuredSearchLayout.setVisibility(View.VISIBLE);
        dashboard.featuredSearchGallery.setVisibility(View.VISIBLE);
        // A new task is built for this search because an AsyncTask instance can run only once;
        // params carry the search key and the hex string.
        ArtAppUtils.executeParallel(new DashboardLoadTask(dashboard), params);
        ((DashboardLoadTask) target).dashboard.trackEvent(1L, "palette", "palette_dashboard", "main");
        break;
      default:
        final int rowPos = position;
        final com.google.android.material.datepicker.x_2 yearAdapter = ((com.google.android.material.datepicker.x_2) target);
        final com.google.android.material.datepicker.o_2 updatedMonth = com.google.android.material.datepicker.o_2.a(rowPos, yearAdapter.c.s0.u);
        final com.google.android.material.datepicker.k_2 calendar = yearAdapter.c;
        final com.google.android.material.datepicker.c_2 dateValidator = calendar.r0;
        final com.google.android.material.datepicker.o_2 month = dateValidator.t;
        // The value from o_2.a is compared by its t field with dateValidator.t and
        // dateValidator.u. A value below the first goes to W as that bound, a value above the
        // second goes as that bound, and any other value goes unchanged.
        if (updatedMonth.t.compareTo(month.t) < 0) {
          final com.google.android.material.datepicker.o_2 validMonth = month;
          calendar.W(validMonth);
        } else {
          final com.google.android.material.datepicker.o_2 month2 = dateValidator.u;
          if (updatedMonth.t.compareTo(month2.t) > 0) {
            final com.google.android.material.datepicker.o_2 validMonth2 = month2;
            calendar.W(validMonth2);
          } else {
            final com.google.android.material.datepicker.o_2 validMonth3 = updatedMonth;
            calendar.W(validMonth3);
          }
        }
        // X(1) follows on every path, after W has received the clamped value.
        calendar.X(1);
        break;
    }
  }
}
