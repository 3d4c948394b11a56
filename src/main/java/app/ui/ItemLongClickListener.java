/*
 * Handles long clicks on list and grid items across several screens. Each branch reads
 * per-position data that the target screen keeps in parallel collections indexed by the clicked
 * position. The three simple branches flash a caption built from the item's data. The overview
 * branch either opens the selection menu or builds a context menu from the item's share text, its
 * rating and an artist lookup in CynorenDatabase. It then hands the chosen action to
 * ItemActionHandler along with the values it derived.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;

import app.database.CynorenDatabase;
import format.Concat;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;

/**
 * One listener serves four screens. kind decides the cast of target: 0 is DetailFragment, 1
 * is main_find_game, 2 is MainOverviewFragment, and any other value is main_sketch. A kind that
 * doesn't match target throws ClassCastException. Every branch returns true, which consumes the
 * long click.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final Object target;

    public ItemLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // Fading from half to full opacity over 1000 ms makes the caption stand out as it
                // appears; the other caption branches use the same animation.
                Animation anim = new AlphaAnimation(0.5f, 1.0f);
                anim.setDuration(1000L);
                DetailFragment fragment = (DetailFragment) this.target;

                // The paging text is one-based: position 0 with 12 titles reads 1/12, and the last
                // position reads 12/12.
                int total = fragment.titles.size();
                String pagingText = String.valueOf(position + 1) + "/" + String.valueOf(total);
                // Each info entry must hold at least three '#'-separated fields, otherwise reading
                // infoParts[2] throws ArrayIndexOutOfBoundsException; fields after the third are
                // ignored. With 'Mona Lisa#Da Vinci#1503' the pieces are Mona Lisa, Da Vinci and
                // 1503.
                String[] infoParts = ((String) fragment.infos.get(position)).split("#");
                // The builder carries the first two fields, each followed by a comma; the third
                // field, the dash separator and the paging text are passed to Concat.appendAll to
                // finish the caption.
                String displayText = Concat.appendAll(new StringBuilder()
                        .append(infoParts[0]).append(", ")
                        .append(infoParts[1]).append(", "),
                        infoParts[2], " - ", pagingText);

                fragment.relatedTextView.setText(displayText);
                fragment.relatedTextView.setVisibility(View.VISIBLE);
                fragment.relatedTextView.startAnimation(anim);
                return true;

            case 1:
                Animation zoomAnim = new AlphaAnimation(0.5f, 1.0f);
                zoomAnim.setDuration(1000L);
                main_find_game findFragment = (main_find_game) this.target;

                int count = findFragment.titles.size();
                String index = String.valueOf(position + 1) + "/" + String.valueOf(count);
                // Same three-field '#' format and one-based paging as the DetailFragment branch,
                // but read from main_find_game's lists and shown in its relatedText view.
                String[] parts = ((String) findFragment.infos.get(position)).split("#");
                String zoomText = Concat.appendAll(new StringBuilder()
                        .append(parts[0]).append(", ")
                        .append(parts[1]).append(", "),
                        parts[2], " - ", index);

                findFragment.relatedText.setText(zoomText);
                findFragment.relatedText.setVisibility(View.VISIBLE);
                findFragment.relatedText.startAnimation(zoomAnim);
                return true;

            case 2:
                MainOverviewFragment overview = (MainOverviewFragment) this.target;
                // While the overview's loading flag is set, a long click opens the selection menu
                // instead of the per-item context menu, and the rest of this branch is skipped.
                if (overview.loading) {
                    overview.trackEvent(0L, "gridViewMain", "input", "thumb_long_click_multipleselection");
                    overview.showSelectionMenu(view);
                    return true;
                }

                // The item's share text is shown as a toast before the menu is built.
                overview.showToast(overview.infoShareList[position]);
                overview.trackEvent(0L, "gridViewMain", "input", "thumb_long_click_launch_menuctx");

                String rawTitle = overview.infoShareList[position];
                // Titles longer than 15 characters are cut to their first 15 plus '...', so a
                // 20-character title becomes 18 characters; titles of 15 characters or fewer are
                // kept whole.
                String displayTitle = rawTitle.length() > 15 ? rawTitle.substring(0, 15) + "..." : rawTitle;

                String[] columns = new String[]{"artist", "artist_var", "movement", "movement_var"};
                String artistKey = overview.artistVarList[position];
                // Doubling each single quote keeps a key such as O'Neil inside the SQL string
                // literal as O''Neil.
                String selection = "artist_var='" + artistKey.replace("'", "''") + "'";
                Cursor cursor = CynorenDatabase.queryArtists(selection, null, columns);

                // These are the values used when the cursor is null or has no rows: the artist
                // entry falls back to the raw key, and both movement values stay empty.
                String artistValue = artistKey;
                String movementValue = "";
                String movementVarValue = "";

                if (cursor != null) {
                    // Only the first matching row is read; the cursor is closed whenever one was
                    // returned, whether or not it had rows.
                    if (cursor.moveToFirst()) {
                        movementVarValue = cursor.getString(cursor.getColumnIndex("movement_var"));
                        movementValue = cursor.getString(cursor.getColumnIndex("movement"));
                        artistValue = cursor.getString(cursor.getColumnIndex("artist"));
                    }
                    cursor.close();
                }

                // Index i of this array labels the menu item with id i, from the truncated title
                // at 0 to the selection option at 9.
                String[] titles = new String[]{
                        displayTitle,
                        overview.getString(R.string.suggestion),
                        overview.getString(R.string.bookmark),
                        artistValue,
                        movementValue,
                        overview.getString(R.string.share_artwork),
                        overview.getString(R.string.thumbnail),
                        overview.getString(R.string.report),
                        overview.getString(R.string.multiple_selection),
                        overview.getString(R.string.selection_option)
                };

                int bookmarkRating = overview.ratingList[position];
                // A rating of exactly 1 marks the item as bookmarked, so both this label and the
                // star icon below switch to their bookmarked forms; any other value keeps the
                // bookmark wording and the empty star.
                if (bookmarkRating == 1) {
                    titles[2] = overview.getString(R.string.unbookmark);
                }

                // Every occurrence of the artist key in the share text is replaced by the display
                // name from the database, and then a fixed gallery link in parentheses is
                // appended.
                String shareText = overview.infoShareList[position]
                        .replace(artistKey, artistValue);
                shareText = new StringBuilder().append(shareText).append("(http://gallery.example)").toString();

                MenuItem2 viewItem = new MenuItem2(0, titles[0],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
                MenuItem2 suggestItem = new MenuItem2(1, titles[1],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_suggestion));
                MenuItem2 bookmarkItem = new MenuItem2(2, titles[2],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.star_off));
                if (bookmarkRating == 1) {
                    bookmarkItem = new MenuItem2(2, titles[2],
                            MainApplication.instance.getResources().getDrawable(android.R.drawable.star_on));
                }

                MenuItem2 artistItem = new MenuItem2(3, titles[3],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
                MenuItem2 movementItem = new MenuItem2(4, titles[4],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_brush));
                MenuItem2 shareItem = new MenuItem2(5, titles[5],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_share));
                MenuItem2 downloadItem = new MenuItem2(6, titles[6],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.stat_sys_download));
                MenuItem2 reportItem = new MenuItem2(7, titles[7],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_report_image));
                MenuItem2 selectionItem = new MenuItem2(8, titles[8],
                        MainApplication.instance.getResources().getDrawable(R.drawable.checkbox_off_background));
                MenuItem2 cancelItem = new MenuItem2(9, titles[9],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_settings));

                if (overview.loading) {
                    cancelItem = new MenuItem2(9, titles[9],
                            MainApplication.instance.getResources().getDrawable(R.drawable.checkbox_on_background));
                }

                // Items are added in id order, so each item's place in the menu matches its id and
                // its index in titles.
                PopupMenu menu = new PopupMenu(overview.activity);
                menu.addItem(viewItem);
                menu.addItem(suggestItem);
                menu.addItem(bookmarkItem);
                menu.addItem(artistItem);
                menu.addItem(movementItem);
                menu.addItem(shareItem);
                menu.addItem(downloadItem);
                menu.addItem(reportItem);
                menu.addItem(selectionItem);
                if (overview.loading) {
                    menu.addItem(cancelItem);
                }

                // ItemActionHandler receives the values computed here, including the rating,
                // movement key and finished share text, so the chosen action can work on this item
                // without repeating the database lookup.
                menu.itemClickListener = new ItemActionHandler(overview, menu, position, bookmarkRating, movementVarValue, shareText, view);
                menu.show(view);
                menu.animationStyle = 4;
                return true;

            default:
                Animation titleAnim = new AlphaAnimation(0.5f, 1.0f);
                titleAnim.setDuration(1000L);
                main_sketch main = (main_sketch) this.target;

                // listC must hold a String at the clicked position; the title is flashed in
                // galleryTitle and the long click is reported through trackEvent.
                String title = (String) main.listC.get(position);
                main.galleryTitle.setText(title);
                main.galleryTitle.setVisibility(View.VISIBLE);
                main.galleryTitle.startAnimation(titleAnim);
                main.trackEvent(1L, "dashboard", "gallery", "gallery_long_click");
                return true;
        }
    }
}
