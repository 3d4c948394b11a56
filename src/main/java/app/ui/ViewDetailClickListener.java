/*
 * Handles the clicks on the buttons of an artwork's detail screen, each with an action code that
 * selects one branch. Most branches log an analytics event through DetailFragment and then call
 * back into the owning fragment. These calls reload or zoom the image, start a slideshow, share,
 * bookmark, step through the related list, or open popup menus and the wallpaper dialog. The
 * related-list steps keep their position and list in SharedPreferences. Any code not listed, such
 * as 21, falls to the default branch, which moves the details web view back a page.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.google.android.gms.internal.measurement.o4_2;

import app.delegate.TypedDelegate;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;

import java.io.File;

public final class ViewDetailClickListener implements View.OnClickListener {
    public final DetailFragment owner;
    public final int action;

    /**
     * The same owner can be shared by many listeners, one per button, each with a different action
     * code.
     */
    public ViewDetailClickListener(DetailFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment owner = this.owner;
        switch (this.action) {

            // ── Thumbnail reload ──────────────────────────────────
            case 14: {
                // The event is logged before the cached file is removed.
                DetailFragment.trackFragmentEvent(owner, "view_detail", "reload", "details_imgreload", 1L);

                // Delete the cached image file so it is downloaded again
                File imgFile = new File(ArtAppUtils.mdpiDir,
                        "/" + owner.cachedPath + "/" + owner.currentData + ".jpg");
                // Deleting the cached JPEG (mdpiDir/cachedPath/currentData.jpg) makes showArtwork
                // fetch the image again instead of reusing the file.
                if (imgFile.exists()) imgFile.delete();

                owner.showArtwork(owner.mainRequest, owner.currentData);
                break;
            }
            case 15: {
                // Code 15 is accepted but has no effect.
                break;
            }

            // ── Slideshow ─────────────────────────────────────────
            case 18: {
                DetailFragment.startSlideShow(owner);
                DetailFragment.trackFragmentEvent(this.owner, "view_detail", "artworks", "btn_slideshow_slide", 1L);
                break;
            }

            // ── Slideshow (related view) ──────────────────────────
            case 19: {
                DetailFragment.startSlideShow(owner);
                // Code 19 logs the same slideshow event as 18 and then a second copy under the
                // related-view category.
                DetailFragment.trackFragmentEvent(this.owner, "view_detail", "artworks", "btn_slideshow_slide", 1L);
                DetailFragment.trackFragmentEvent(this.owner, "view_detail_ViewRelated", "artworks", "btn_slideshow_slide", 1L);
                break;
            }

            // ── Add labels dialog ─────────────────────────────────
            case 7:
            // Codes 7 and 8 open the same labels dialog.
            case 8: {
                DetailFragment.showLabelsDialog(owner);
                DetailFragment.trackFragmentEvent(this.owner, "add_labels", "btnAddLabels", "add_labels", 1L);
                break;
            }

            // ── Zoom ──────────────────────────────────────────────
            case 4: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "zoom", "btn_zoom", 1L);
                DetailFragment.showDrawingDialog(owner);
                break;
            }
            case 5: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "zoom", "btn_zoom_overlay", 1L);
                DetailFragment.showDrawingDialog(owner);
                break;
            }
            case 13: {
                // Code 13 opens the drawing dialog without logging an event.
                DetailFragment.showDrawingDialog(owner);
                break;
            }

            // ── Wallpaper dialog ──────────────────────────────────
            case 12: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "wallpaper", "btn_wallpaper", 1L);

                // A half turn around the button's centre over 500 ms gives feedback while the
                // dialog opens.
                RotateAnimation rotate = new RotateAnimation(
                        0.0f, 180.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(500L);
                view.startAnimation(rotate);

                // The button options map to ImageDialogClickListener: back is 2 and does nothing,
                // open gallery is 1 and views the file, continue is 0 and sets the wallpaper.
                new AlertDialog.Builder(owner.activity)
                        .setMessage(owner.getString(R.string.msg_wallpaper_dg))
                        .setNegativeButton(R.string.back, new ImageDialogClickListener(this, 2))
                        .setNeutralButton(R.string.open_gallery, new ImageDialogClickListener(this, 1))
                        .setPositiveButton(R.string.continue_wp, new ImageDialogClickListener(this, 0))
                        .create().show();
                break;
            }

            // ── Share ─────────────────────────────────────────────
            case 10: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "share", "btn_share", 0L);
                // The preference is read before sharing. runIfDue is then called only when
                // "contributeViews" is on, which is the default.
                boolean optViews = owner.sharedPreferences.getBoolean("contributeViews", true);
                owner.shareArtwork("", "");
                if (optViews) {
                    ArtAppUtils.runIfDue(owner.currentData);
                }
                break;
            }

            // ── Bookmark ──────────────────────────────────────────
            case 9: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "bookmark", "btn_bookmark", 0L);
                String storedSuggestions = "";
                // When the artwork is not marked loaded, it is prepended to the '#'-separated
                // "data_suggestion" list, so "b#" with current "a" becomes "a#b#". BookmarkTask
                // then gets "true"; otherwise it gets an empty string.
                boolean isHomeDetail = (owner.isLoaded);
                if (!isHomeDetail) {
                    storedSuggestions = owner.sharedPreferences.getString("data_suggestion", "");
                    storedSuggestions = owner.currentData + "#" + storedSuggestions;
                    SharedPreferences.Editor editor = owner.sharedPreferences.edit();
                    editor.putString("data_suggestion", storedSuggestions);
                    editor.commit();
                    storedSuggestions = "true";
                }
                BookmarkTask bookmarkTask = new BookmarkTask(owner);
                ArtAppUtils.executeParallel(
                        bookmarkTask,
                        new String[]{storedSuggestions});
                break;
            }

            // ── Details web toggle ────────────────────────────────
            case 6: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "more", "btn_info_more", 1L);
                // The button toggles the panel and swaps its own label to match.
                if (owner.webViewLayout.getVisibility() == View.VISIBLE) {
                    owner.webViewLayout.setVisibility(View.GONE);
                    owner.detailsMoreButton.setText(owner.getString(R.string.details_more));
                } else {
                    // With no sharePath the panel opens without loading a page.
                    if (owner.sharePath != null) {
                        // Spaces become '+' for the query, so "Starry Night" becomes
                        // "Starry+Night".
                        String query = owner.sharePath.replaceAll(" ", "+");
                        String url = "https://www.google.com/search?q=" + query;
                        WebSettings webSettings = owner.detailsWebView.getSettings();
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        owner.detailsWebView.clearView();
                        owner.detailsWebView.setWebViewClient(new WebClient(0));
                        // Each setWebViewClient call replaces the previous client, so WebClient(1)
                        // is the one in effect.
                        owner.detailsWebView.setWebViewClient(new WebClient(1));
                        owner.detailsWebView.loadUrl(url);
                    }
                    owner.webViewLayout.setVisibility(View.VISIBLE);
                    owner.detailsMoreButton.setText(owner.getString(R.string.details_less));
                }
                break;
            }

            // ── Popup menu (more options) ─────────────────────────
            case 11: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "more", "btn_info_more", 1L);
                // The six labels get ids 0 to 5 in array order. TypedDelegate(23, owner) receives
                // the picks.
                String[] buttons = {
                        owner.getString(R.string.open_in_folder),
                        owner.getString(R.string.infos_artist_web),
                        owner.getString(R.string.infos_artwork_web),
                        owner.getString(R.string.infos_artwork_video),
                        owner.getString(R.string.report_artwork),
                        owner.getString(R.string.download_artwork)
                };
                MenuItem2 folderItem = new MenuItem2(0, buttons[0],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_folder_tiny));
                MenuItem2 artistWebItem = new MenuItem2(1, buttons[1],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
                MenuItem2 artworkWebItem = new MenuItem2(2, buttons[2],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_web));
                MenuItem2 artworkVideoItem = new MenuItem2(3, buttons[3],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_web));
                MenuItem2 reportItem = new MenuItem2(4, buttons[4],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_report_image));
                MenuItem2 downloadItem = new MenuItem2(5, buttons[5],
                        MainApplication.instance.getResources().getDrawable(android.R.drawable.stat_sys_download));

                PopupMenu popupMenu = new PopupMenu(owner.activity);
                popupMenu.addItem(folderItem);
                popupMenu.addItem(artistWebItem);
                popupMenu.addItem(artworkWebItem);
                popupMenu.addItem(artworkVideoItem);
                popupMenu.addItem(reportItem);
                popupMenu.addItem(downloadItem);
                popupMenu.itemClickListener = new TypedDelegate(23, owner);
                popupMenu.show(view);
                popupMenu.animationStyle = 4;
                break;
            }

            // ── Random artwork ────────────────────────────────────
            case 2: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "random", "btn_random_bottom", 1L);
                // A null request with "random" asks the owner for a random artwork.
                owner.loadArtwork(null, "random");
                break;
            }

            // ── Next related artwork ──────────────────────────────
            case 0: {
                // Without a related list, the forward button does nothing.
                if (owner.titles == null) break;
                owner.trackEvent(1L, "view_detail", "forward", "btn_forward");
                SharedPreferences.Editor editor = owner.sharedPreferences.edit();
                owner.sharedPreferences.getInt("position_data_related", 0);
                int count = owner.titles.size();
                if (count > 0) {
                    // Forward wraps around: with 5 titles, position 4 goes to 0.
                    owner.startState = (owner.startState + 1) % count;
                    DetailFragment detailFragment = owner;
                    detailFragment.isReady = true;
                    detailFragment.showArtwork(null, (String) detailFragment.titles.get(detailFragment.startState));
                    editor.putInt("position_data_related", owner.startState);
                    // The first step stores the current related list and sets the lock. This
                    // branch never clears the lock, so the stored list is kept on later steps.
                    if (!owner.sharedPreferences.getBoolean("swipe_data_related_locked", false)) {
                        String joined = DetailFragment.joinWithHash(owner.titles);
                        editor.putString("swipe_data_related", joined);
                        editor.putBoolean("swipe_data_related_locked", true);
                    }
                    editor.commit();
                    boolean swipeLocked = owner.sharedPreferences.getBoolean("swipe_data_related_locked", false);
                    String firstTitle = (String) owner.titles.get(0);
                    File artistsDir = ArtAppUtils.artistsDir;
                }
                break;
            }

            // ── Previous related artwork ──────────────────────────
            case 1: {
                if (owner.titles == null) break;
                owner.trackEvent(1L, "view_detail", "backward", "btn_backward");
                SharedPreferences.Editor editor = owner.sharedPreferences.edit();
                owner.sharedPreferences.getInt("position_data_related", 0);
                int count = owner.titles.size();
                if (count > 0) {
                    // Backward does not wrap. In Java, -1 % 5 is -1, so position 0 is clamped back
                    // to 0.
                    owner.startState = (owner.startState - 1) % count;
                    if (owner.startState < 0) {
                        owner.startState = 0;
                    }
                    DetailFragment detailFragment = owner;
                    detailFragment.isReady = true;
                    detailFragment.showArtwork(null, (String) detailFragment.titles.get(detailFragment.startState));
                    editor.putInt("position_data_related", owner.startState);
                    if (!owner.sharedPreferences.getBoolean("swipe_data_related_locked", false)) {
                        String joined = DetailFragment.joinWithHash(owner.titles);
                        editor.putString("swipe_data_related", joined);
                        editor.putBoolean("swipe_data_related_locked", true);
                        // This put comes after the earlier put of the same key on the same editor.
                        // On the first step it wins, so the stored position is 0.
                        editor.putInt("position_data_related", 0);
                    }
                    editor.commit();
                }
                break;
            }

            // ── Web forward ───────────────────────────────────────
            case 20: {
                owner.detailsWebView.goForward();
                break;
            }

            // ── Web back ──────────────────────────────────────────
            default: {
                // Every code without its own case, including 21, lands here.
                owner.detailsWebView.goBack();
                break;
            }

            // ── Data related menu ─────────────────────────────────
            case 3: {
                DetailFragment.trackFragmentEvent(owner, "view_detail", "dataRelated", "btn_related_settings", 1L);
                owner.isPaused = false;
                String[] menuLabels = {
                        owner.sharePath,
                        owner.getString(R.string.suggestion),
                        owner.getString(R.string.selected_artworks),
                        owner.getString(R.string.history_previous)
                };
                // While navigating, a "related data" entry is added in front, which makes five
                // labels instead of four.
                if (owner.isNavigating) {
                    menuLabels = new String[]{
                            owner.getString(R.string.related_data),
                            owner.sharePath,
                            owner.getString(R.string.suggestion),
                            owner.getString(R.string.selected_artworks),
                            owner.getString(R.string.history_previous)
                    };
                }
                PopupMenu popupMenu = new PopupMenu(owner.activity);
                MenuItem2 firstItem = new MenuItem2(0, menuLabels[0],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
                MenuItem2 secondItem = new MenuItem2(1, menuLabels[1],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_suggestion));
                MenuItem2 thirdItem = new MenuItem2(2, menuLabels[2],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
                MenuItem2 fourthItem = new MenuItem2(3, menuLabels[3],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_history));
                // When not navigating, fifthItem is only a placeholder copy of the history entry
                // and is never added to the menu.
                MenuItem2 fifthItem = new MenuItem2(3, menuLabels[3],
                        MainApplication.instance.getResources().getDrawable(R.drawable.icon_history));

                if (owner.isNavigating) {
                    firstItem = new MenuItem2(0, menuLabels[0],
                            MainApplication.instance.getResources().getDrawable(R.drawable.icon_related));
                    secondItem = new MenuItem2(1, menuLabels[1],
                            MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
                    thirdItem = new MenuItem2(2, menuLabels[2],
                            MainApplication.instance.getResources().getDrawable(R.drawable.icon_suggestion));
                    fourthItem = new MenuItem2(3, menuLabels[3],
                            MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
                    fifthItem = new MenuItem2(4, menuLabels[4],
                            MainApplication.instance.getResources().getDrawable(R.drawable.icon_history));
                }

                // Without navigation and with no related gallery, the menu shows ids 0, 1 and 3.
                // While navigating with a gallery, it shows ids 0 to 4.
                popupMenu.addItem(firstItem);
                popupMenu.addItem(secondItem);
                if (owner.isNavigating) {
                    popupMenu.addItem(thirdItem);
                }
                // The selected-artworks entry appears only when relatedGalleryId2 is set.
                if (owner.relatedGalleryId2 != null) {
                    if (!owner.isNavigating) {
                        popupMenu.addItem(thirdItem);
                        popupMenu.addItem(fourthItem);
                    } else {
                        popupMenu.addItem(fourthItem);
                        popupMenu.addItem(fifthItem);
                    }
                } else if (!owner.isNavigating) {
                    popupMenu.addItem(fourthItem);
                } else {
                    popupMenu.addItem(fifthItem);
                }
                // Picks are passed to o4_2 together with the owner, this menu and 12.
                popupMenu.itemClickListener = new o4_2(owner, popupMenu, 12);
                popupMenu.show(view);
                popupMenu.animationStyle = 4;
                break;
            }

            // ── Gallery scroll right ──────────────────────────────
            case 17: {
                // Right scrolling wraps from the last item to 0. An empty gallery is left
                // unchanged.
                int count = owner.relatedGallery.getCount();
                int pos = owner.relatedGallery.getSelectedItemPosition() + 1;
                if (count > 0) {
                    owner.relatedGallery.setSelection(pos % count);
                }
                break;
            }

            // ── Gallery scroll left ───────────────────────────────
            case 16: {
                int count = owner.relatedGallery.getCount();
                int pos = owner.relatedGallery.getSelectedItemPosition() - 1;
                // Left scrolling from item 0 wraps to the last item. With count 0, pos becomes -1,
                // but setSelection is skipped.
                if (pos < 0) {
                    pos = count - 1;
                }
                if (count > 0) {
                    owner.relatedGallery.setSelection(pos % count);
                }
                break;
            }
        }
    }

    /**
     * A pick in the related-data menu (code 3): reloads the related strip from the chosen source.
     * The ids follow the menu labels: [related data,] artwork, suggestions, selected artworks,
     * previous; the artwork entry shows the artworks related to it.
     */
    public static void onRelatedMenuPick(DetailFragment owner, PopupMenu menu, int id) {
        // The menu marks the pick before the id is checked, so an out-of-range id is still
        // selected and then ignored.
        menu.select(id);
        // The mode array follows the menu ids. While navigating, ids 0 and 1 both mean
        // "related_data" and id 2 means "suggested_data"; otherwise id 1 means "suggested_data".
        String[] modes = owner.isNavigating
                ? new String[]{"related_data", "related_data", "suggested_data", "data_related_gallery", "previous_data"}
                : new String[]{"related_data", "suggested_data", "data_related_gallery", "previous_data"};
        if (id < 0 || id >= modes.length) {
            return;
        }
        DetailFragment.trackFragmentEvent(owner, "view_detail", "dataRelated", modes[id], 1L);
        // ArtworkListTask gets the mode string as its only parameter and runs on the parallel
        // executor.
        ArtAppUtils.executeParallel(new ArtworkListTask(owner), new String[]{modes[id]});
    }
}
