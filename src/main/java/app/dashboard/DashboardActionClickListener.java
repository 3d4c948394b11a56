/*
 * Dispatches a tap on one of the dashboard's buttons to the work that button triggers, chosen by
 * the action code fixed at construction. Nearly every branch first logs the tap through
 * dashboard.trackEvent and then does one of four things: launches another screen (main_pager,
 * main_slideshow or a share chooser), starts a DashboardLoadTask, opens a dialog or toast, or
 * calls a main_dashboard method. All state lives on the dashboard: its search lists,
 * featured-artist fields and artistItem are read, and livingArtistDialog is written. Data goes to
 * the next screen as Bundle strings, either '#'-joined lists or filter text such as title_var='x'
 * built with quoteLiteral.
 */
package app.dashboard;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import store.Artist;
import store.ArtworkInfo;
import app.ui.ListAdapter;
import app.ui.SettingsItemListener;
import app.cynoren.util.ArtAppUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DashboardActionClickListener implements View.OnClickListener {

	/**
	 * Selects the branch onClick runs, so one instance serves one button. Codes 0 to 28 have their
	 * own case. Any other value, negative ones included, runs the featured-artist slideshow in
	 * default.
	 */
	public final int action;
	/**
	 * Activity whose fields are read and whose methods do most of the work. This listener also
	 * writes its livingArtistDialog in case 27.
	 */
	public final main_dashboard dashboard;


	public DashboardActionClickListener(main_dashboard dashboard, int action) {
	    this.action = action;
		this.dashboard = dashboard;
	}

	/**
	 * Wraps a value in single quotes and doubles any quote inside, so the value cannot close the
	 * literal early: a'b becomes 'a''b'. A null value becomes 'null', because String.valueOf turns
	 * null into the text null.
	 */
	private static String quoteLiteral(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	public final void onClick(View view) {
	    Intent slideIntent;
	    Bundle slideBundle;
	    String artistTitle;
	    String infosShare;
	    String infosTitle;
	    int collectionTot;
	    // Every case returns as soon as its work is done, so no branch falls through into the
	    // next.
	    switch (this.action) {
            case 0:
                // Tap feedback: the view scales to 1.5 times its size about its own centre over
                // 500 ms. No fill-after is set, so the view returns to its normal size when the
                // animation ends.
                final Animation myFadeInAnimation2 = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
                myFadeInAnimation2.setDuration(500);
                myFadeInAnimation2.setInterpolator(new LinearInterpolator());
                view.startAnimation(myFadeInAnimation2);

                dashboard.trackEvent(1, "featured_artist", "main",  "dash_text_title_featured_artist");


                Intent intRandomSearch = new Intent(dashboard, main_pager.class);
                Bundle bundleSearch = new Bundle();
                bundleSearch.putString("feature", "featured_artist");
                // The pager gets the filter as text: a featuredArtistVar of x_y gives
                // artist_var='x_y'.
                bundleSearch.putString("data", "artist_var=" + quoteLiteral(dashboard.featuredArtistVar));
                intRandomSearch.putExtras(bundleSearch);
                dashboard.startActivity(intRandomSearch);

                return;
            case 1:
                //imgNavHeader
                dashboard.trackEvent(1, "headerView", "main", "dash_img_nav_header");
                return;
            case 2:
                //btnDescriptionLivingArtistPromo
                dashboard.trackEvent(1,"livingArtistDescription","main","dash_btnDescriptionLivingArtistPromo");
                dashboard.trackEvent(1, "livingArtistDescription","main","dash_living_artist_artworks_description_"+((Artist) dashboard.artistItem.artist).id);
                // The untyped artistItem fields are cast here, so artistItem, its artist and its
                // artwork must all be set before this button can be tapped.
                String descriptionText = ((ArtworkInfo) dashboard.artistItem.artwork).title;

                dashboard.artistDescriptionView.setText(descriptionText);

                AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.7f );
                fadeOut.setDuration(8000);
                dashboard.artistDescriptionView.setVisibility(View.VISIBLE);
                dashboard.artistDescriptionView.startAnimation(fadeOut);
                dashboard.artistDescriptionView.setVisibility(View.INVISIBLE);

                // The tapped view goes on to the dashboard's quick-action method, as in cases 3
                // and 13.
                dashboard.launchQuickActionArtworkLiving(view);

                return;
            case 3:
                // Same tracking and quick action as case 2, without touching the description view.
                dashboard.trackEvent(1,"livingArtistDescription","main","dash_btnDescriptionLivingArtistPromo");
                dashboard.trackEvent(1, "livingArtistDescription","main","dash_living_artist_artworks_description_"+((Artist) dashboard.artistItem.artist).id);
                dashboard.launchQuickActionArtworkLiving(view);
                return;
            case 4:
                //imgSearch
                dashboard.trackEvent(1, "dash_search", "main", "dash_btn_imgsearch");


                // The text is not trimmed, so a box holding only spaces still starts a search.
                String toSearch = dashboard.searchEditText.getText().toString();

                if (!toSearch.equals("")) {
                    dashboard.featuredSearchLayout.setVisibility(View.VISIBLE);
                    dashboard.featuredSearchGallery.setVisibility(View.VISIBLE);

                    // The task gets the mode string first and the query second. Case 28 uses the
                    // same pattern with a different mode.
                    DashboardLoadTask task = new DashboardLoadTask(dashboard);
                    ArtAppUtils.executeParallel(task, new String[]{"dashboard_featured_search", toSearch});
                } else {
                    // Empty input hides the results area and tells the user there is nothing to
                    // do.
                    dashboard.featuredSearchLayout.setVisibility(View.GONE);
                    dashboard.featuredSearchGallery.setVisibility(View.GONE);
                    String message = dashboard.getString(R.string.nothing_to_do);
                    ArtAppUtils.showToast(message, Toast.LENGTH_SHORT, dashboard);
                }
                return;
            case 5:
                //btnColorPalette
                dashboard.trackEvent(1, "palette", "dash_btnColorPalette", "main");
                ArtAppUtils.showToast("Retrieving color from image...", Toast.LENGTH_SHORT, dashboard);
                // The bounds check skips the load when the pager position has no matching entry,
                // for example when the list is empty or still loading, where get would otherwise
                // throw.
                int currentItem = dashboard.searchPager.getCurrentItem();
                if ((dashboard.searchTitleVars != null) && (currentItem >= 0) && (currentItem < dashboard.searchTitleVars.size())) {
                    main_dashboard.loadArtworkImage(dashboard, (String) dashboard.searchTitleVars.get(currentItem));
                }
                return;
            case 6:
                //btnFooterPromote
                dashboard.trackEvent(1,"promote","dash_btnFooterPromote","main");
                // Cases 6, 8 and 23 all end in startPurchase and differ only in tracking and
                // animation.
                dashboard.startPurchase();
                return;
            case 7:
                //btnFooterApp
                dashboard.trackEvent(1,"market","dash_btnFooterApp","main");
                // Opens the developer's store page through a generic VIEW intent. If no app can
                // handle the link, startActivity throws ActivityNotFoundException.
                Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                dashboard.startActivity(intent5);
                return;
            case 8:
                //txtFooterPromote
                dashboard.trackEvent(1,"promote","dash_txtFooterPromote","main");
                dashboard.startPurchase();
                return;
            case 9:
                //btnSearchSlide
                dashboard.trackEvent(1, "slideshow", "main", "dash_btn_slideshow_search");
                WeakReference weakActivity = new WeakReference(dashboard);
                int RESULT = main_slideshow.RESULT_OK_CODE;
                Activity activity = (Activity) weakActivity.get();
                slideIntent = new Intent(dashboard, main_slideshow.class);
                slideBundle = new Bundle();

                // Only a null list gets the toast. An empty list passes this test and then
                // launches nothing, with no message, because of the size test below.
                if (dashboard.searchTitleVars != null) {

                    collectionTot = dashboard.searchTitleVars.size();
                    artistTitle = "";
                    String infos = "";
                    String values = "";
                    infosShare = "";

                    int i2 = 0;
                    // Joins each list into one string with a trailing # after every entry: labels
                    // A and B give A#B#. The slideshow gets four such strings whose entries line
                    // up by position. searchLabels and searchArtistVars are read at the same
                    // indexes, so they must be at least as long as searchTitleVars.
                    while (true) {
                        int i = i2;
                        if (i >= collectionTot) {
                            break;
                        }
                        artistTitle = artistTitle + ((String) dashboard.searchLabels.get(i)) + "#";
                        infos = infos + ((String) dashboard.searchTitleVars.get(i)) + "#";
                        values = values + ((String) dashboard.searchArtistVars.get(i)) + "#";
                        infosShare = infosShare + ((String) dashboard.searchLabels.get(i)) + "#";

                        i2 = i + 1;
                    }



                    if (collectionTot > 0) {
                        slideBundle.putString("array_title", artistTitle);
                        slideBundle.putString("array_title_var", infos);
                        slideBundle.putString("array_artist_var", values);
                        slideBundle.putString("array_infos_share", infosShare);
                        // feature=slide tells main_slideshow which kind of launch this is. The
                        // default branch sets the same value.
                        slideBundle.putString("feature", "slide");
                        slideIntent.putExtras(slideBundle);

                        dashboard.startActivity(slideIntent);
                    }
                } else {
                    Toast.makeText(dashboard, dashboard.getString(R.string.nothing_to_show), Toast.LENGTH_SHORT).show();
                }
                return;
            case 10:
                //btnSettingsSearch
                dashboard.trackEvent(1, "settingsSearch", "main", "dash_btn_settingssearch");

                // The tapped view goes on to the dashboard's search-edit method.
                dashboard.launchQuickEditSearch(view);
                return;
            case 11:
                //ImgBtnShareLikeLivingArtistArtwork
                dashboard.trackEvent(1, "livingArtist", "like_artwork", "dash_btnLikeLivingArtistArtwork");

                String shareArtwork = "";

                // Share text is built only when the artwork exists and has a real title, meaning
                // neither empty nor ?. Otherwise an empty string is shared. The artwork's artist
                // is added under the same rule, and the living artist's name plus a fixed
                // exhibition note always close the text: title T, artist A and name N give "T, A,
                // N -  (live exhibition ...)".
                if (((ArtworkInfo) dashboard.artistItem.artwork) != null
                        && !((ArtworkInfo) dashboard.artistItem.artwork).title.equals("")
                        && !((ArtworkInfo) dashboard.artistItem.artwork).title.equals("?")) {
                    shareArtwork = ((ArtworkInfo) dashboard.artistItem.artwork).title;

                    if (!((ArtworkInfo) dashboard.artistItem.artwork).artist.equals("")
                            && !((ArtworkInfo) dashboard.artistItem.artwork).artist.equals("?"))
                    {
                        shareArtwork += ", " + ((ArtworkInfo) dashboard.artistItem.artwork).artist;
                    }

                    shareArtwork = shareArtwork + ", " + ((Artist) dashboard.artistItem.artist).name + " - "
                            + " (live exhibition in Art Studio - https://studio.example)";
                }

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/*");
                shareIntent.putExtra("sms_body", shareArtwork); // For sms
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareArtwork); // For other
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, dashboard.getString(R.string.share_artwork));
                // createChooser makes the system show the app picker every time rather than reuse
                // a default app.
                dashboard.startActivity(Intent.createChooser(shareIntent, dashboard.getString(R.string.share_artwork)));
                return;

            case 12:
                //btnShareLikeLivingArtist
                dashboard.trackEvent(1, "livingArtist", "like", "dash_btnLikeLivingArtistArtwork");
                // Same share text and chooser as case 11; only the tracked event differs.
                String shareArtworkLiving = "";
                if (((ArtworkInfo) dashboard.artistItem.artwork) != null
                        && !((ArtworkInfo) dashboard.artistItem.artwork).title.equals("")
                        && !((ArtworkInfo) dashboard.artistItem.artwork).title.equals("?")) {
                    shareArtworkLiving = ((ArtworkInfo) dashboard.artistItem.artwork).title;

                    if (!((ArtworkInfo) dashboard.artistItem.artwork).artist.equals("")
                            && !((ArtworkInfo) dashboard.artistItem.artwork).artist.equals("?"))
                    {
                        shareArtworkLiving += ", " + ((ArtworkInfo) dashboard.artistItem.artwork).artist;
                    }

                    shareArtworkLiving = shareArtworkLiving + ", " + ((Artist) dashboard.artistItem.artist).name + " - "
                            + " (live exhibition in Art Studio - https://studio.example)";
                }

                Intent shareLivingIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareLivingIntent.setType("text/*");
                shareLivingIntent.putExtra("sms_body", shareArtworkLiving); // For sms
                shareLivingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareArtworkLiving); // For other
                shareLivingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, dashboard.getString(R.string.share_artwork));
                dashboard.startActivity(Intent.createChooser(shareLivingIntent, dashboard.getString(R.string.share_artwork)));
                return;

            case 13:
                //btnViewLivingArtistLink
                dashboard.trackEvent(1, "livingArtist", "view", "dash_btnViewLivingArtistArtwork");
                // The artist id is appended so each artist's views are counted separately.
                dashboard.trackEvent(1, "livingArtist", "view","dash_living_artist_artworks_quickaction_"+((Artist) dashboard.artistItem.artist).id);

                dashboard.launchQuickActionArtworkLiving(view);
                return;
            case 14:
                //txtDescriptionLivingArtistPromo
                dashboard.trackEvent(1, "livingArtist", "description", "dash_btnDescriptionViewsLivingArtistPromo");
                dashboard.trackEvent(1, "livingArtist", "description", "dash_living_artist_artworks_zoom_"+((Artist) dashboard.artistItem.artist).id);
                // Display of the living artist's details is left to the dashboard.
                main_dashboard.showLivingArtistInfo(dashboard);
                return;
            case 15:
                //btnJoinLivingArtistPromo
                dashboard.trackEvent(1, "artistJoin", "main", "dash_btnJoinLivingArtistPromo");
                // Cases 15, 21 and 22 all end in sendContactEmail.
                main_dashboard.sendContactEmail(dashboard);
                return;
            case 16:
                //titleLivingArtistPromo
                dashboard.trackEvent(1, "livingArtist", "title", "dash_titleLivingArtistPromo");
                // Cases 16 and 17 do the same thing and differ only in the tracked label.
                main_dashboard.showLivingArtistMore(dashboard);
                return;
            case 17:
                //btnMoreLivingArtistPromo
                dashboard.trackEvent(1, "livingArtist", "more", "dash_btnMoreLivingArtistPromo");
                main_dashboard.showLivingArtistMore(dashboard);
                return;
            case 18:
                //btnRandomLivingArtistPromo
                dashboard.trackEvent(1, "livingArtist", "random", "dash_btnRandomLivingArtistPromo");
                // Passes an empty id, where cases 19 and 20 pass the current artist's id.
                dashboard.refreshLivingArtists("");
                return;
            case 19:
                // Cases 19 and 20 are identical. Both need artistItem.artist to be set.
                dashboard.trackEvent(1,"livingArtist","refresh", "dash_btnRefreshLivingArtistPromo");
                dashboard.refreshLivingArtists(((Artist) dashboard.artistItem.artist).id);
                return;
            case 20:
                //btnRefreshLivingArtistPromo
                dashboard.trackEvent(1,"livingArtist","refresh", "dash_btnRefreshLivingArtistPromo");
                dashboard.refreshLivingArtists(((Artist) dashboard.artistItem.artist).id);
                return;
            case 21:
                // Smaller pulse than case 0: 1.1 times over 500 ms.
                final Animation myFadeInAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
                myFadeInAnimation.setDuration(500);
                myFadeInAnimation.setInterpolator(new LinearInterpolator());
                view.startAnimation(myFadeInAnimation);

                dashboard.trackEvent(1,"livingArtist","contact_artist", "dash_layout_contact_invite");
                main_dashboard.sendContactEmail(dashboard);
                return;

            case 22:
                //layoutinviteArtist
                final Animation myFadeInAnimation3 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
                myFadeInAnimation3.setDuration(500);
                myFadeInAnimation3.setInterpolator(new LinearInterpolator());
                view.startAnimation(myFadeInAnimation3);

                dashboard.trackEvent(1,"livingArtist","contact_artist", "dash_layout_contact_invite");
                main_dashboard.sendContactEmail(dashboard);
                return;

            case 23:
                //layoutFooterPromote
                final Animation myFadeInAnimationLayout9 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
                myFadeInAnimationLayout9.setDuration(500);
                myFadeInAnimationLayout9.setInterpolator(new LinearInterpolator());
                view.startAnimation(myFadeInAnimationLayout9);


                dashboard.trackEvent(1,"premium","footer", "dash_layoutFooterPromote");
                dashboard.startPurchase();

                return;
            case 24:
                //btnFeaturedArtistMore
                final Animation myFadeInAnimationLayout14 = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
                // Same 1.5-times pulse as case 0, but slower at 700 ms. The launch that follows
                // matches case 0 exactly.
                myFadeInAnimationLayout14.setDuration(700);
                myFadeInAnimationLayout14.setInterpolator(new LinearInterpolator());
                view.startAnimation(myFadeInAnimationLayout14);

                dashboard.trackEvent(1, "featuredArtist", "more", "dash_btnFeaturedArtistMore_click");


                Intent intListArtistImages = new Intent(dashboard, main_pager.class);
                Bundle bundleArtistImages = new Bundle();
                bundleArtistImages.putString("feature", "featured_artist");
                bundleArtistImages.putString("data", "artist_var=" + quoteLiteral(dashboard.featuredArtistVar));
                intListArtistImages.putExtras(bundleArtistImages);
                dashboard.startActivity(intListArtistImages);
                return;

            case 25:
                //btnFeaturedSearchMore
                String searchText = "" + ((Object) dashboard.searchEditText.getText());


                // Both the search box text and searchSelection must be non-empty before the results
                // pager opens.
                if ("".equals(searchText) || "".equals(dashboard.searchSelection)) {
                    ArtAppUtils.showToast(dashboard.getString(R.string.nothing_to_show),  Toast.LENGTH_SHORT, dashboard);
                } else {
                    dashboard.trackEvent(1, "featuredSearch", "more", "dash_btnFeaturedSearchMore_click");


                    Intent intMoreSearch = new Intent(dashboard, main_pager.class);
                    Bundle bundleMoreSearch = new Bundle();
                    bundleMoreSearch.putString("feature", "dashboard_featured_search_ARTWORK");

                    // Defaults to the stored searchSelection. Only a collection search with at
                    // least one title replaces it.
                    String resultsQuery = dashboard.searchSelection;

                    //QUERY DE COLLECTION
                    if (searchText.contains("collection:")) {
                        String collection_title_query = "";

                        if (dashboard.searchTitleVars != null) {
                            //IR ARMANDO COLLECTION TITLE QUERY
                            collectionTot = dashboard.searchTitleVars.size();
                            if (collectionTot > 0) {
                                for (int i3=0; i3<collectionTot; i3++) {
                                    if (i3 == 0) {
                                        collection_title_query += "title_var=" + quoteLiteral(dashboard.searchTitleVars.get(0));
                                    } else {
                                        collection_title_query += " OR title_var=" + quoteLiteral(dashboard.searchTitleVars.get(i3));
                                    }
                                }
                                if (!collection_title_query.equals("")) {
                                    resultsQuery = collection_title_query;
                                }
                            }
                        }
                    }


                    // Either the selection or the built OR query goes to the pager under data.
                    bundleMoreSearch.putString("data", resultsQuery);
                    intMoreSearch.putExtras(bundleMoreSearch);
                    dashboard.startActivity(intMoreSearch);
                }


                return;
            case 26:
                //btnListFeaturedArtists
                dashboard.trackEvent(1, "artistList", "main", "dash_btnListArtist_click");

                // The names array is what setItems lists. If it is null, the user sees an error
                // toast instead of the dialog.
                if (dashboard.artistNames != null) {
                    AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(dashboard);
                    listDialogBuilder.setInverseBackgroundForced(true);


                    // Taps on a name are handled by SettingsItemListener, which gets code 2 and
                    // this listener.
                    AlertDialog.Builder artistNames1 = listDialogBuilder.setItems(dashboard.artistNames, new SettingsItemListener(2, this));

                    final AlertDialog listDialog = artistNames1.create();
                    // Fast scrolling helps with long artist lists. The list view is reached after
                    // create, once the dialog has built it.
                    listDialog.getListView().setFastScrollEnabled(true);


                    listDialog.show();
                } else {
                    ArtAppUtils.showToast(dashboard.getString(R.string.error), Toast.LENGTH_SHORT, dashboard);
                }
                return;
            case 27:
                //btnListLivingArtists
                dashboard.trackEvent(1, "artistList", "main", "dash_btnListLivingArtistPromo_click");

                boolean isOk = true;

                // artistItem is tested first, so the later reads of its artists field are skipped
                // when it is null. An empty list fails the check as well.
                if ((dashboard.artistItem == null )
                        || (((ArrayList) dashboard.artistItem.artists) == null)
                        || (((ArrayList) dashboard.artistItem.artists).size() <= 0))
                {
                    isOk = false;
                }


                if (isOk) {
                    //LAYOUT
                    final LayoutInflater inflater = dashboard.getLayoutInflater();
                    // If the dashboard's content has no view with that id, root is null and the
                    // new layout comes back unattached, ready to become the dialog's content.
                    View layout = inflater.inflate(R.layout.layout_list_artists,
                            (ViewGroup) dashboard.findViewById(R.id.layoutRootListData));

                    //LIST VIEW
                    ListView listData = (ListView) layout.findViewById(R.id.listData);

                    //BOTONES
                    Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);
                    final Button btnInfoContact = (Button) layout.findViewById(R.id.btnInfoContact);
                    final LinearLayout itemArtistPrompt = (LinearLayout) layout.findViewById(R.id.itemArtistPrompt);

                    boolean hasArtists = true;
                    if ((dashboard.artistItem == null )
                            || (((ArrayList) dashboard.artistItem.artists) == null)) {
                        hasArtists = false;
                    }

                    if (hasArtists) {


                        //DIALOG
                        dashboard.livingArtistDialog = new Dialog(dashboard);
                        dashboard.livingArtistDialog.setCancelable(true);
                        dashboard.livingArtistDialog.setCancelable(true);


                        // ListAdapter gets the dashboard for both of its constructor arguments.
                        ListAdapter livingArtistAdapter = new ListAdapter(dashboard, dashboard);
                        listData.setAdapter(livingArtistAdapter);
                        livingArtistAdapter.notifyDataSetChanged();


                        dashboard.livingArtistDialog.setContentView(layout);
                        dashboard.livingArtistDialog.setCanceledOnTouchOutside(true);
                        btnInfoContact.setVisibility(View.VISIBLE);

                        // The cancel button, the join-labelled button and the prompt row get
                        // DashboardButtonListener codes 7, 8 and 9. What each code does is decided
                        // in that class.
                        btnCancel.setOnClickListener(new DashboardButtonListener(dashboard, 7));
                        btnInfoContact.setText(R.string.join);
                        btnInfoContact.setOnClickListener(new DashboardButtonListener(dashboard, 8));
                        itemArtistPrompt.setOnClickListener(new DashboardButtonListener(dashboard, 9));

                        // A transparent window background leaves only the inflated layout's own
                        // background visible instead of the default dialog frame.
                        Window window2 = dashboard.livingArtistDialog.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }

                        dashboard.livingArtistDialog.show();
                    } else {
                        ArtAppUtils.showToast(dashboard.getString(R.string.error), Toast.LENGTH_SHORT, dashboard);
                    }
                }

                // Shown when the artist list is missing or empty.
                if (!isOk) {
                    ArtAppUtils.showToast(dashboard.getString(R.string.error), Toast.LENGTH_SHORT, dashboard);
                }

                return;
            case 28:
                //btnFeaturedArtistRefresh
                dashboard.trackEvent(1, "featuredArtist", "refresh", "dash_btnFeaturedArtistRefresh_click");


                DashboardLoadTask task = new DashboardLoadTask(dashboard);
                // The second argument joins name and id with #: name N and var v give N#v.
                ArtAppUtils.executeParallel(task, new String[]{"featured_artist", dashboard.featuredArtistName + "#" + dashboard.featuredArtistVar});

                return;
            default:
                //btnFeaturedArtistSlideshow
                dashboard.trackEvent(1, "featuredArtist", "slideshow", "dash_btnFeaturedArtistSlideshow_click");
                // Reached for action 29 and above, and for negative codes.
                weakActivity = new WeakReference(dashboard);
                RESULT = main_slideshow.RESULT_OK_CODE;
                activity = (Activity) weakActivity.get();
                slideIntent = new Intent(dashboard, main_slideshow.class);
                slideBundle = new Bundle();

                if (dashboard.featuredArtistTitleVars != null) {
                    collectionTot = dashboard.featuredArtistTitleVars.size();


                    artistTitle = "";
                    String infos = "";
                    infosTitle = "";
                    infosShare = "";

                    int y = 0;
                    while (true) {
                        int i = y;
                        if (i >= collectionTot) {
                            break;
                        }
                        // Joins the lists as case 9 does, but the artist entry repeats
                        // featuredArtistVar once per slide and each share entry is "label, var".
                        // Labels A and B with var v give v#v# and "A, v#B, v#".
                        // featuredArtistLabels must be at least as long as
                        // featuredArtistTitleVars.
                        artistTitle = artistTitle + ((String) dashboard.featuredArtistLabels.get(i)) + "#";
                        infos = infos + ((String) dashboard.featuredArtistTitleVars.get(i)) + "#";
                        infosTitle = infosTitle + dashboard.featuredArtistVar + "#";
                        infosShare = infosShare + ((String) dashboard.featuredArtistLabels.get(i)) + ", " + dashboard.featuredArtistVar + "#";

                        y = i + 1;
                    }



                    if (collectionTot > 0) {
                        slideBundle.putString("array_title", artistTitle);
                        slideBundle.putString("array_title_var", infos);
                        slideBundle.putString("array_artist_var", infosTitle);
                        slideBundle.putString("array_infos_share", infosShare);
                        slideBundle.putString("feature", "slide");
                        slideIntent.putExtras(slideBundle);

                        dashboard.startActivity(slideIntent);
                    }
                } else {
                    Toast.makeText(dashboard, dashboard.getString(R.string.nothing_to_show), Toast.LENGTH_SHORT).show();
                }
                return;
        }
	}
}
