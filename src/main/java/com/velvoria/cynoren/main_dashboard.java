/*
 * Runs the app's main screen. onCreate inflates the layout, and setupDashboard finds the views,
 * attaches role-numbered listeners and starts parallel loads for the featured artist, featured
 * artworks, frequency pager, quiz card and data, plus a thread that picks a living artist. The
 * many public fields are state shared with those tasks, listeners and adapters, which also call
 * the static helpers with the dashboard as their argument. From those listeners the user reaches
 * search, artwork menus, contact, colour tinting and the subscription purchase through Play
 * Billing. A single image loader, configured once, displays every image.
 */
package com.velvoria.cynoren;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.AnalyticsTracker;

import app.cynoren.util.ArtAppUtils;
import app.dashboard.ArtistImageDownloadTask;
import app.dashboard.ArtworkGallery;
import app.dashboard.ArtworkGridAdapter;
import app.dashboard.CollectionAdapter;
import app.dashboard.DashboardActionClickListener;
import app.dashboard.DashboardButtonListener;
import app.dashboard.DashboardCallbacks;
import app.dashboard.DashboardHolder;
import app.dashboard.DashboardItemSelectedListener;
import app.dashboard.DashboardLoadTask;
import app.dashboard.DashboardLongClickListener;
import app.dashboard.DataTask;
import app.dashboard.FeaturedClickListener;
import app.dashboard.ItemClickListener;
import app.dashboard.SearchKeyListener;
import app.dashboard.SearchPagerAdapter;
import app.dashboard.SearchTextWatcher;
import app.dashboard.SlideshowPrefsHolder;
import app.database.CynorenDatabase;
import app.delegate.HostActivity;
import app.delegate.TaskHolder;
import app.dispatch.MultiRoleHandler;
import app.dispatch.TaggedHolder;
import app.ui.GridAdapter;
import app.ui.ImagePagerAdapter;
import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.BackgroundTask;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import g1.CollectionLoadTask;
import images.ImageHelper;
import listing.ArtistItem;
import logging.ArtworkLog;
import store.Artist;
import store.ArtworkInfo;
import store.SaveList;

/** The app's main screen. */
public class main_dashboard extends HostActivity implements NavigationView.OnNavigationItemSelectedListener {

    // ---- shared with the dashboard's tasks, listeners and adapters ----

    /** The Play Billing connection, built by the first startPurchase(). */
    public static ArtworkLog billingClient;

    /**
     * The default preferences. sendStats and contributeViews are read from them, and both count as
     * on when absent.
     */
    public SharedPreferences sharedPrefs;
    /** The app's analytics tracker, set by the preferences listener when statistics are allowed. */
    public AnalyticsTracker tracker;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayImageOptions;
    public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    /**
     * True for large and larger screens. setupDashboard uses it to set searchLimit to 60 or 40 and
     * featuredLimit to 15 or 10.
     */
    public boolean isTablet = false;
    /**
     * Holds 480 only until setupDashboard reads the display's pixel width.
     */
    public int displayWidth = 480;
    public int searchLimit = 40;
    /**
     * Also the row limit of the living artist's artwork query.
     */
    public int featuredLimit = 10;
    public int featuredArtistIndex = 0;
    /**
     * setupQuizChoices clamps featuredIndex into the range of featuredIds and writes the clamped
     * value back. featuredCount is the total shown after the slash on the card.
     */
    public int featuredIndex = 0;
    public int featuredCount = 0;
    public int activeDownloads = 0;
    public int themeColor = 0xFF37474F;
    public int currentListIndex = 0;
    public boolean reloadArtists = false;
    public boolean refreshPending = false;
    public boolean stopLoading = false;
    /**
     * Set to true in onCreateOptionsMenu only when the search item has a SearchView.
     */
    public boolean searchExpanded = false;
    /**
     * The menu from the last onCreateOptionsMenu; null before that runs.
     */
    public Menu optionsMenu;

    /** The featured artist: display name and artist_var; currentArtistVar names its image folder. */
    public String featuredArtistName = "";
    public String featuredArtistVar = "";
    public String currentArtistVar = "";
    /** The last search: its SQL selection and its text. */
    public String searchSelection = "";
    public String searchQuery = "";

    public String[] artistNames;
    public String[] artistVars;

    /**
     * Parallel lists per gallery: index i of a title_var list, its artist list and its label list
     * describe the same artwork, and showArtworkMenu reads all three at one position.
     */
    public ArrayList<String> searchTitleVars;
    public ArrayList<String> searchArtistVars;
    public ArrayList<String> searchLabels;
    public ArrayList<String> featuredArtistTitleVars;
    public ArrayList<String> featuredArtistLabels;
    public ArrayList<String> featuredArtistExtras;
    public ArrayList<String> featuredArtworkTitleVars;
    public ArrayList<String> featuredArtworkLabels;
    public ArrayList<String> featuredArtworkExtras;
    public ArrayList<String> featuredArtworkArtistVars;
    public ArrayList<String> frequencyTitleVars;
    public ArrayList<String> frequencyArtists;
    public ArrayList<String> frequencyLabels;
    public ArrayList<String> frequencyNames;
    /** The quiz: title_vars of the artworks on the featured artwork card, and their labels. */
    public ArrayList<String> featuredIds = new ArrayList<>();
    public ArrayList<String> featuredTitles = new ArrayList<>();
    public HashMap imageMap = new HashMap();

    /** Saved collections (SaveList), newest first. */
    public ArrayList<SaveList> dataList = new ArrayList<>();
    /**
     * May stay null; refreshCollectionList checks for that.
     */
    public CollectionAdapter listAdapter;
    /** The artwork picked by the last artwork menu; collections add it. */
    public ArtworkInfo artworkInfo;

    /** The living artist shown, their artworks and the list of artists. */
    public ArtistItem artistItem;
    public Dialog livingArtistDialog;
    public TextView descriptionText;
    public TextView artistDescriptionView;
    public TextView livingArtistText;
    public ArtworkGallery livingArtistGallery;
    public ImageView featuredImageView;

    public EditText searchEditText;
    public View progressView;
    public View headerView;
    public View searchLayout;
    public View featuredSearchLayout;
    public View searchPagerLayout;
    public View frequencyLayout;
    public View adLayout;
    public View adView;
    public ProgressBar featuredSearchProgressBar;
    public ProgressBar featuredArtistProgressBar;
    public ProgressBar featuredArtworksProgressBar;
    public TextView featuredArtistNameText;
    public TextView featuredArtistImgPromoText;
    public TextView featuredSearchGalleryText;
    public TextView featuredArtistGalleryText;
    public TextView featuredArtworksGalleryText;
    public ArtworkGallery featuredSearchGallery;
    public ArtworkGallery featuredArtistGallery;
    public ArtworkGallery featuredArtworksGallery;
    public ViewPager searchPager;
    public ViewPager artistPager;
    public ViewPager artworksPager;
    public ViewPager frequencyPager;
    public PagerTitleStrip frequencyTitleStrip;
    /**
     * All four page-change listeners are SlideshowPrefsHolder instances, told apart only by their
     * role number.
     */
    public ViewPager.OnPageChangeListener searchAdapter = new SlideshowPrefsHolder(1);
    public ViewPager.OnPageChangeListener artistAdapter = new SlideshowPrefsHolder(2);
    public ViewPager.OnPageChangeListener artworksAdapter = new SlideshowPrefsHolder(4);
    public ViewPager.OnPageChangeListener frequencyAdapter = new SlideshowPrefsHolder(3);
    public ArtworkGridAdapter featuredSearchAdapter;
    public ArtworkGridAdapter featuredArtistAdapter;
    public ArtworkGridAdapter featuredArtworksAdapter;
    public SearchPagerAdapter searchPagerAdapter;
    public SearchPagerAdapter artistPagerAdapter;
    public SearchPagerAdapter artworksPagerAdapter;
    public ImagePagerAdapter frequencyPagerAdapter;
    public HashMap<Integer, Integer> positionColors = new HashMap<>();
    /**
     * While null or empty, startPurchase queries the subscription instead of launching the billing
     * flow. Otherwise the first entry is the product bought.
     */
    public List<ProductDetails> productDetails;
    // Zoomable image area shown by the dashboard image-load callback (DispatchHolder.onLoadingComplete)
    public View imageLayout;
    public View imageControls;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before setupDashboard, whose findViewById calls would otherwise
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dashboard);
        setupDashboard();
    }

    /** The image loader, configured once for the whole app. */
    public static ImageLoader obtainImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // Locking on ImageLoader.class makes the isInited check and init a single step, so two
        // callers cannot both init. Later calls return the loader as first configured and ignore
        // their own context.
        synchronized (ImageLoader.class) {
            if (!loader.isInited()) {
                // Built from the application context, so the process-wide loader holds no
                // activity. Three threads load images, and the disk cache is 50 * 1024 * 1024 =
                // 52,428,800 bytes.
                loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                        .threadPoolSize(3)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheSize(50 * 1024 * 1024)
                        .build());
            }
        }
        return loader;
    }

    /** Finds the views, wires the controls and starts the loads. */
    private void setupDashboard() {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ArtAppUtils.setupDirectories();
        imageLoader = obtainImageLoader(this);
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888. That halves image
        // memory, but the images lose their alpha.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Only the size bits of screenLayout are compared with LARGE, so large and xlarge screens
        // count as tablets and small and normal ones do not.
        isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        searchLimit = isTablet ? 60 : 40;
        featuredLimit = isTablet ? 15 : 10;

        NavigationView nav = (NavigationView) findViewById(R.id.nav_view);
        nav.setNavigationItemSelectedListener(this);
        // The click target is the first header view, or the whole NavigationView when it has no
        // header.
        headerView = nav.getHeaderCount() > 0 ? nav.getHeaderView(0) : nav;
        headerView.setOnClickListener(new DashboardActionClickListener(this, 1));

        progressView = findViewById(R.id.progressBarDashboard);
        searchLayout = findViewById(R.id.layoutSearch);
        featuredSearchLayout = findViewById(R.id.layoutFeaturedSearch);
        searchPagerLayout = findViewById(R.id.layoutSearchPager);
        frequencyLayout = findViewById(R.id.layoutFrequency);
        adLayout = findViewById(R.id.layoutAdDashboard);
        searchEditText = (EditText) findViewById(R.id.editTextImgSearch);
        featuredSearchProgressBar = (ProgressBar) findViewById(R.id.progressBarFeaturedSearch);
        featuredArtistProgressBar = (ProgressBar) findViewById(R.id.progressBarFeaturedArtist);
        featuredArtworksProgressBar = (ProgressBar) findViewById(R.id.progressBarFeaturedArtworks);
        featuredArtistNameText = (TextView) findViewById(R.id.txtFeaturedArtistName);
        featuredArtistImgPromoText = (TextView) findViewById(R.id.txtFeaturedArtistImgPromo);
        featuredSearchGalleryText = (TextView) findViewById(R.id.txtFeaturedSearchGallery);
        featuredArtistGalleryText = (TextView) findViewById(R.id.txtFeaturedArtistGallery);
        featuredArtworksGalleryText = (TextView) findViewById(R.id.txtFeaturedArtworksGallery);
        featuredSearchGallery = (ArtworkGallery) findViewById(R.id.galleryFeaturedSearch);
        featuredArtistGallery = (ArtworkGallery) findViewById(R.id.galleryFeaturedArtist);
        featuredArtworksGallery = (ArtworkGallery) findViewById(R.id.galleryFeaturedArtworks);
        searchPager = (ViewPager) findViewById(R.id.vpSearch);
        artistPager = (ViewPager) findViewById(R.id.vpFeaturedArtist);
        artworksPager = (ViewPager) findViewById(R.id.vpFeaturedArtworks);
        frequencyPager = (ViewPager) findViewById(R.id.vpFrequency);
        frequencyTitleStrip = (PagerTitleStrip) findViewById(R.id.titleStripFrequency);
        livingArtistText = (TextView) findViewById(R.id.txtLivingArtistGallery);
        artistDescriptionView = (TextView) findViewById(R.id.txtDescriptionLivingArtist);
        livingArtistGallery = (ArtworkGallery) findViewById(R.id.galleryLivingArtist);
        featuredImageView = (ImageView) findViewById(R.id.imgFeaturedLivingArtist);

        // search: button, Enter, text colour, palette, slideshow, quick edit, more
        searchEditText.setOnKeyListener(new SearchKeyListener(this, searchEditText));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Each pair maps a view id to a DashboardActionClickListener role. Role 1 is the header's,
        // and role 19 is not used. Every id must exist in the layout, or findViewById returns null
        // and setOnClickListener throws.
        int[][] actions = {
                {R.id.txtFeaturedArtistName, 0}, {R.id.btnDescriptionLivingArtistPromo, 2},
                {R.id.imgFeaturedLivingArtist, 3}, {R.id.btnImgSearch, 4}, {R.id.btnColorPalette, 5},
                {R.id.btnFooterPromote, 6}, {R.id.btnFooterApp, 7}, {R.id.txtFooterPromote, 8},
                {R.id.btnSearchSlide, 9}, {R.id.btnSettingsSearch, 10},
                {R.id.btnShareLikeLivingArtistArtwork, 11}, {R.id.btnShareLikeLivingArtist, 12},
                {R.id.btnViewLivingArtistLink, 13}, {R.id.txtViewsLivingArtistPromo, 14},
                {R.id.btnJoinLivingArtistPromo, 15}, {R.id.titleLivingArtistPromo, 16},
                {R.id.btnMoreLivingArtistPromo, 17}, {R.id.btnRandomLivingArtistPromo, 18},
                {R.id.btnRefreshLivingArtistPromo, 20}, {R.id.layoutContactInvite, 21},
                {R.id.layoutInviteArtist, 22}, {R.id.layoutFooterPromote, 23},
                {R.id.btnFeaturedArtistMore, 24}, {R.id.btnFeaturedSearchMore, 25},
                {R.id.btnListFeaturedArtists, 26}, {R.id.btnListLivingArtists, 27},
                {R.id.btnFeaturedArtistRefresh, 28}, {R.id.btnFeaturedArtistSlideshow, 29}};
        for (int[] a : actions) {
            findViewById(a[0]).setOnClickListener(new DashboardActionClickListener(this, a[1]));
        }
        // A second table for DashboardButtonListener, whose role numbers are separate from those
        // above.
        int[][] buttons = {{R.id.btnFeaturedArtworksMore, 0}, {R.id.btnFeaturedArtworksRefresh, 2},
                {R.id.btnFeaturedArtistRandom, 4}, {R.id.btnContactLivingArtist, 5}};
        for (int[] b : buttons) {
            findViewById(b[0]).setOnClickListener(new DashboardButtonListener(this, b[1]));
        }

        // galleries: tap, selection caption, long press
        livingArtistGallery.setOnItemClickListener(new ItemClickListener(this, 0));
        livingArtistGallery.setOnItemSelectedListener(new DashboardItemSelectedListener(this, 0));
        livingArtistGallery.setOnItemLongClickListener(new DashboardLongClickListener(this, 0));
        featuredSearchGallery.setOnItemClickListener(new ItemClickListener(this, 1));
        featuredSearchGallery.setOnItemSelectedListener(new DashboardItemSelectedListener(this, 1));
        // Long-press roles do not follow the gallery order: search uses 2, the featured artist 3
        // and the featured artworks 1.
        featuredSearchGallery.setOnItemLongClickListener(new DashboardLongClickListener(this, 2));
        featuredArtistGallery.setOnItemClickListener(new ItemClickListener(this, 2));
        featuredArtistGallery.setOnItemSelectedListener(new DashboardItemSelectedListener(this, 2));
        featuredArtistGallery.setOnItemLongClickListener(new DashboardLongClickListener(this, 3));
        featuredArtworksGallery.setOnItemClickListener(new ItemClickListener(this, 3));
        featuredArtworksGallery.setOnItemSelectedListener(new DashboardItemSelectedListener(this, 3));
        featuredArtworksGallery.setOnItemLongClickListener(new DashboardLongClickListener(this, 1));

        // featured artwork card (quiz)
        DashboardHolder holder = new DashboardHolder(this);
        findViewById(R.id.imgQuiz).setOnClickListener(new FeaturedClickListener(holder, 0));
        findViewById(R.id.btnQuizNext).setOnClickListener(new FeaturedClickListener(holder, 1));
        findViewById(R.id.btnQuizPrevious).setOnClickListener(new FeaturedClickListener(holder, 2));

        // Each DashboardLoadTask gets its section name as its first parameter. These names are the
        // same tags that showArtworkMenu switches on to pick its lists.
        ArtAppUtils.executeParallel(new DashboardLoadTask(this), new String[]{"featured_artist"});
        ArtAppUtils.executeParallel(new DashboardLoadTask(this), new String[]{"featured_artworks"});
        ArtAppUtils.executeParallel(new DashboardLoadTask(this), new String[]{"dashboard_featured_frequency"});
        // The parameter is not read by QuizStartTask.doInBackground.
        ArtAppUtils.executeParallel(new QuizStartTask(this), new String[]{""});
        ArtAppUtils.executeParallel(new DataTask(this, 0), new String[]{""});
        // An empty id matches no artist_var, so queryLivingArtist picks a random artist.
        refreshLivingArtists("");

        Intent intent = getIntent();
        // Only a notification intent whose notification_alarm is "search" opens a search with the
        // intent's value. A null value there ends in openSearch's nothing-to-do toast.
        if (intent != null && "search".equals(intent.getStringExtra("notification_alarm"))) {
            openSearch(intent.getStringExtra("notification_alarm_feat_value"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_dashboard, menu);
        optionsMenu = menu;
        MenuItem item = menu.findItem(R.id.search);
        // getActionView returns null when the item has no action view. searchExpanded then stays
        // false and no query listener is attached.
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new DashboardCallbacks(this));
            searchExpanded = true;
        }
        return true;
    }

    /** Navigation drawer items go to the drawer handler. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // A new MultiRoleHandler in role 0 is made for each pick around the drawer view, and the
        // item is passed with a null first argument.
        return new MultiRoleHandler(0, findViewById(R.id.nav_view)).onMenuItemSelected(null, item);
    }

    /** Sends an analytics event when the user allows statistics. */
    public void trackEvent(long value, String category, String action, String label) {
        // A null preference store or sendStats switched off drops the event. Example:
        // trackEvent(1, "collection", "open", "Favourites") logs category collection with action
        // open, label Favourites and value "1".
        if (sharedPrefs == null || !sharedPrefs.getBoolean("sendStats", true)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("label", label);
        params.put("value", String.valueOf(value));
        ArtAppUtils.logEvent(params, category);
    }

    /** Runs a dashboard search; empty text only shows the "nothing to do" message. */
    public void openSearch(String text) {
        // Null and whitespace-only text both become "" here, so both take the nothing-to-do
        // branch.
        String query = text == null ? "" : text.trim();
        if (query.equals("")) {
            featuredSearchLayout.setVisibility(View.GONE);
            ArtAppUtils.showToast(getString(R.string.nothing_to_do), Toast.LENGTH_SHORT, this);
            return;
        }
        // The field is rewritten only when it differs, so its SearchTextWatcher is not fired again
        // for a query it already shows.
        if (!query.equals(searchEditText.getText().toString())) {
            searchEditText.setText(query);
        }
        featuredSearchLayout.setVisibility(View.VISIBLE);
        featuredSearchGallery.setVisibility(View.VISIBLE);
        // The task receives the section name and the trimmed query, after the search section and
        // its gallery were made visible.
        ArtAppUtils.executeParallel(new DashboardLoadTask(this), new String[]{"dashboard_featured_search", query});
    }

    /** A search box in a dialog, for when the action bar has no search view. */
    public void showSearchDialog() {
        // Starts from the current search text. The positive button passes the raw text on, and
        // openSearch trims it and handles empty input.
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setText(searchEditText.getText());
        new AlertDialog.Builder(this).setTitle(R.string.search).setView(input)
                .setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSearch(input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Loads a living artist (artistId, or a random one when empty) with their artworks, off the UI thread. */
    public void refreshLivingArtists(final String artistId) {
        // Database work runs on a plain thread. Any RuntimeException leaves found null, and
        // showLivingArtist then does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArtistItem found = null;
                try {
                    found = queryLivingArtist(artistId);
                } catch (RuntimeException e) {
                    e.toString();
                }
                final ArtistItem item = found;
                // View changes must run on the UI thread, so the result is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLivingArtist(item);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when the database cannot be opened or has no artists. Otherwise it reads every
     * artist, keeps the one whose artist_var equals artistId (or picks one at random) and fetches
     * up to featuredLimit of that artist's artworks in random order.
     */
    private ArtistItem queryLivingArtist(String artistId) {
        if (!ensureDatabaseOpen(this) || CynorenDatabase.database == null) {
            return null;
        }
        ArtistItem item = new ArtistItem();
        Cursor c = CynorenDatabase.queryArtists(null, "artist", new String[]{"artist_var", "artist", "movement"});
        if (c != null) {
            while (c.moveToNext()) {
                Artist a = new Artist();
                a.id = c.getString(0);
                // artist_var serves as id, slug and folder alike, and the movement column fills
                // both info and details.
                a.slug = a.id;
                a.folder = a.id;
                a.name = c.getString(1);
                a.info = c.getString(2);
                a.details = a.info;
                item.artists.add(a);
                // When several rows share artistId the last one wins. With no match, item.artist
                // stays null until the random pick below.
                if (a.id.equals(artistId)) {
                    item.artist = a;
                }
            }
            c.close();
        }
        if (item.artists.isEmpty()) {
            return null;
        }
        if (item.artist == null) {
            // Example: 120 artists give nextInt(120), an index from 0 to 119.
            item.artist = item.artists.get(new Random().nextInt(item.artists.size()));
        }
        // The artist_var is bound as a parameter, rows are ordered by random(), and the limit is
        // featuredLimit: 10 on phones and 15 on tablets.
        c = CynorenDatabase.database.query("artworks",
                new String[]{"title_var", "title", "data_creation", "media", "location"},
                "artist_var=?", new String[]{item.artist.id}, null, null, "random()", String.valueOf(featuredLimit));
        while (c.moveToNext()) {
            ArtworkInfo w = new ArtworkInfo();
            w.id = c.getString(0);
            // The title_var doubles as image name, thumbnail key and reference, and name holds the
            // artist's artist_var.
            w.imageName = w.id;
            w.thumbKey = w.id;
            w.reference = w.id;
            w.name = item.artist.id;
            w.title = c.getString(1);
            w.date = c.getString(2);
            w.medium = c.getString(3);
            w.location = c.getString(4);
            w.artist = item.artist.name;
            w.primaryArtist = item.artist.name;
            item.artworks.add(w);
        }
        c.close();
        // The first of the randomly ordered artworks becomes the shown one; null when the artist
        // has none.
        item.artwork = item.artworks.isEmpty() ? null : item.artworks.get(0);
        return item;
    }

    private void showLivingArtist(ArtistItem item) {
        // A null item, from a failure or an empty artist table, leaves the previous artist on
        // screen.
        if (item == null) {
            return;
        }
        artistItem = item;
        ((TextView) findViewById(R.id.titleLivingArtistPromo)).setText(item.artist.name);
        // The gallery gets a new adapter even when the artist has no artworks. The caption and
        // image are updated only when there is one.
        livingArtistGallery.setAdapter(new GridAdapter(this, item));
        if (item.artwork != null) {
            ((TextView) findViewById(R.id.txtViewsLivingArtistPromo)).setText(item.artwork.fullName());
            // The image path is built from the artist's artist_var and the artwork's image name,
            // in the mdpi size folder.
            imageLoader.displayImage("https://artworks.example/data/artists/" + item.artist.id + "/mdpi/"
                    + item.artwork.imageName + ".jpg", featuredImageView, displayImageOptions);
        }
    }

    /** The living artist's quick actions: zoom, description, contact, artist info. */
    public void launchQuickActionArtworkLiving(View view) {
        // Nothing opens until a living artist with an artwork is loaded. Picks of items 0 to 3 go
        // to a TaggedHolder in role 20 that holds this dashboard and the popup.
        if (artistItem == null || artistItem.artwork == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(this);
        popup.addItem(new MenuItem2(0, getString(R.string.zoom), null));
        popup.addItem(new MenuItem2(1, getString(R.string.description), null));
        popup.addItem(new MenuItem2(2, getString(R.string.contact_artist), null));
        popup.addItem(new MenuItem2(3, getString(R.string.artist_info), null));
        popup.itemClickListener = new TaggedHolder(this, popup, 20);
        popup.show(view);
    }

    /** Quick search entries (random, history, bookmarks, rankings, words, colours). */
    public void launchQuickEditSearch(View view) {
        // Item ids are the array indexes. The TaskHolder in role 10 receives the same entries
        // array, so an id names the entry at that index.
        String[] entries = getResources().getStringArray(R.array.quick_edit_search);
        PopupMenu popup = new PopupMenu(this);
        for (int i = 0; i < entries.length; i++) {
            popup.addItem(new MenuItem2(i, entries[i], null));
        }
        popup.itemClickListener = new TaskHolder(popup, entries, this, 10);
        popup.show(view);
    }

    /** Starts the subscription purchase through Play Billing; only a purchase it reports unlocks premium. */
    public void startPurchase() {
        // The billing client is static, so it is built once per process and outlives this
        // activity. Its purchase listener forwards to a DashboardCallbacks for the dashboard that
        // first built it.
        if (billingClient == null) {
            final DashboardCallbacks callbacks = new DashboardCallbacks(this);
            billingClient = new ArtworkLog(BillingClient.newBuilder(this)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
                            callbacks.onPurchasesUpdated(result, purchases);
                        }
                    })
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build());
        }
        // With product details known, the first product is bought. When it has subscription
        // offers, the first offer's token is attached to the purchase parameters.
        if (productDetails != null && !productDetails.isEmpty()) {
            ProductDetails details = productDetails.get(0);
            BillingFlowParams.ProductDetailsParams.Builder p = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details);
            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                p.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            billingClient.client.launchBillingFlow(this, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(p.build())).build());
            return;
        }
        // Without details, a ready client starts the subscription query at once with a made-up OK
        // result (response code 0). Otherwise the query runs when the connection finishes and
        // receives the real result. A disconnect is ignored, so the next call finds the client not
        // ready and connects again.
        if (billingClient.client.isReady()) {
            new DashboardCallbacks(this).startSubscriptionQuery(BillingResult.newBuilder().setResponseCode(0).build());
            return;
        }
        billingClient.client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                new DashboardCallbacks(main_dashboard.this).startSubscriptionQuery(result);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Writes to the gallery's contact address; subject names the artist or artwork. */
    public void contactArtist(String subject, String tag) {
        // Example: subject "Join" gives the app name, " - " and "Join" as the mail subject, and a
        // null or empty subject gives the app name alone. ACTION_SENDTO with a mailto URI offers
        // only mail apps in the chooser.
        trackEvent(1L, "contact", tag, "main");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@studio.example"));
        String title = getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject == null || subject.equals("") ? title : title + " - " + subject);
        startActivity(Intent.createChooser(intent, getString(R.string.contact_artist)));
    }

    /** The artwork menu of a gallery cell: open in the detail tab, add to a collection, share. */
    public void showArtworkMenu(View view, int position, final String tag) {
        // Any tag other than the three below uses the search lists. The featured-artist gallery
        // has no artist list, so its artworks take featuredArtistVar instead.
        ArrayList<String> vars = searchTitleVars, artists = searchArtistVars, labels = searchLabels;
        if ("featured_artworks".equals(tag)) {
            vars = featuredArtworkTitleVars; artists = featuredArtworkArtistVars; labels = featuredArtworkLabels;
        } else if ("featured_artist".equals(tag)) {
            vars = featuredArtistTitleVars; artists = null; labels = featuredArtistLabels;
        } else if ("dashboard_featured_frequency".equals(tag)) {
            vars = frequencyTitleVars; artists = frequencyArtists; labels = frequencyLabels;
        }
        // A missing list, an out-of-range position or a null entry does nothing. The artist and
        // label lists are read at the same position, so they must be at least as long as vars.
        if (vars == null || position < 0 || position >= vars.size() || vars.get(position) == null) {
            return;
        }
        final ArtworkInfo info = new ArtworkInfo();
        info.id = vars.get(position);
        info.name = artists != null ? artists.get(position) : featuredArtistVar;
        info.title = labels != null ? labels.get(position) : info.id;
        info.imageName = info.id;
        // Stored on the dashboard before the popup shows, so the collection task started by item 1
        // can read it.
        artworkInfo = info;
        PopupMenu popup = new PopupMenu(this);
        popup.addItem(new MenuItem2(0, getString(R.string.open_detail), null));
        popup.addItem(new MenuItem2(1, getString(R.string.add_to_collection), null));
        popup.addItem(new MenuItem2(2, getString(R.string.share_artwork), null));
        final PopupMenu menu = popup;
        popup.itemClickListener = new ActionCallback() {
            @Override
            public void onItemSelected(int id) {
                // Every id other than 0 and 1 shares the artwork.
                menu.select(id);
                trackEvent(1L, "artworkMenu", tag, "menu_" + id);
                if (id == 0) {
                    // The pager opens the featured_artwork feature on this title_var and is told
                    // the dashboard launched it.
                    Intent intent = new Intent(main_dashboard.this, main_pager.class);
                    Bundle extras = new Bundle();
                    extras.putString("feature", "featured_artwork");
                    extras.putString("img_data_var", info.id);
                    extras.putString("intent_from", "dashboard");
                    intent.putExtras(extras);
                    startActivity(intent);
                } else if (id == 1) {
                    ArtAppUtils.executeParallel(new CollectionLoadTask(main_dashboard.this, 1), new String[]{""});
                } else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/*");
                    share.putExtra(Intent.EXTRA_TEXT, info.fullName());
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_artwork));
                    startActivity(Intent.createChooser(share, getString(R.string.share_artwork)));
                }
            }
        };
        popup.show(view);
    }

    /** The average colour of a bitmap, from a 1x1 scale. */
    public int getAverageColor(Bitmap bitmap) {
        // Filtered downscaling to one pixel blends the source pixels, giving roughly their mean
        // colour. recycle is skipped when createScaledBitmap returned the source itself (a 1x1
        // input), which the caller still owns.
        Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = one.getPixel(0, 0);
        if (one != bitmap) {
            one.recycle();
        }
        // The alpha byte is forced to FF, so a transparent image still yields an opaque colour:
        // 0x00336699 becomes 0xFF336699.
        return color | 0xFF000000;
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Opens the database if needed; false when it cannot be opened. */
    public static boolean ensureDatabaseOpen(main_dashboard dashboard) {
        // Both must hold. The && skips isOpen when ensureOpen already failed.
        return CynorenDatabase.getInstance(dashboard).ensureOpen() && CynorenDatabase.isOpen();
    }

    /** Fetches an artwork image; its average colour then opens a colour search in the gallery. */
    public static void loadArtworkImage(main_dashboard dashboard, String titleVar) {
        // The image is fetched without a target view, and the loaded bitmap goes to a new
        // DashboardCallbacks for this dashboard.
        dashboard.imageLoader.loadImage(ImageHelper.buildImageUrl("", "", titleVar), new DashboardCallbacks(dashboard));
    }

    /** Asks to join the living-artist exhibition by email. */
    public static void sendContactEmail(main_dashboard dashboard) {
        dashboard.contactArtist(dashboard.getString(R.string.join), "contact_join");
    }

    /** A dialog with what is known of the living artist. */
    public static void showLivingArtistInfo(main_dashboard dashboard) {
        // Fields that are null, empty or "?" are skipped, but the artwork count is always
        // appended. Example: a name, details and 10 artworks give the name, a blank line, the
        // details, a blank line and "10" followed by the artworks string.
        if (dashboard.artistItem == null) {
            ArtAppUtils.showToast(dashboard.getString(R.string.error), Toast.LENGTH_SHORT, dashboard);
            return;
        }
        Artist a = dashboard.artistItem.artist;
        StringBuilder text = new StringBuilder(a.name);
        for (String s : new String[]{a.details, a.origin, a.biography, a.website, a.events}) {
            if (s != null && !s.equals("") && !s.equals("?")) {
                text.append("\n\n").append(s);
            }
        }
        text.append("\n\n").append(dashboard.artistItem.artworks.size()).append(" ").append(dashboard.getString(R.string.artworks));
        new AlertDialog.Builder(dashboard).setTitle(R.string.artist_info).setMessage(text)
                .setPositiveButton(R.string.ok, null).show();
    }

    /** More of the living artists: the list of artists. */
    public static void showLivingArtistMore(main_dashboard dashboard) {
        // Runs the role-27 listener on the list button, exactly as a tap on that button would.
        new DashboardActionClickListener(dashboard, 27).onClick(dashboard.findViewById(R.id.btnListLivingArtists));
    }

    /** The living artist's artwork, zoomable; the image is kept in the artists folder. */
    public static void loadLivingArtist(main_dashboard dashboard) {
        // Does nothing until a living artist with an artwork is loaded. The task receives the
        // artwork's image name.
        if (dashboard.artistItem != null && dashboard.artistItem.artwork != null) {
            new ArtistImageDownloadTask(dashboard, dashboard.artistItem).execute(dashboard.artistItem.artwork.imageName);
        }
    }

    /** Shows the collections again after one was created or changed. */
    public static void refreshCollectionList(main_dashboard dashboard) {
        // A null adapter means no list is on screen to redraw.
        if (dashboard.listAdapter != null) {
            dashboard.listAdapter.notifyDataSetChanged();
        }
    }

    /** Keeps letters, digits, spaces and '_' of a name; other characters become replacement. */
    public static String sanitizeName(String name, String replacement) {
        // Example: sanitizeName(" Blue/Hour! ", "-") trims to "Blue/Hour!", becomes "Blue-Hour-"
        // and is trimmed again; a null name gives "". \p{L} and \p{N} keep letters and digits of
        // any script. replacement is a regex replacement string, so '$' and '\' in it have special
        // meaning.
        return name == null ? "" : name.trim().replaceAll("[^\\p{L}\\p{N} _]", replacement).trim();
    }

    /** Tints the search area with the colour code in text (#RRGGBB), or clears the tint. */
    public static void applyBackgroundColor(main_dashboard dashboard, String text) {
        // Only the first #RRGGBB in the text counts, and an eight-digit code matches on its first
        // six digits. The colour keeps its RGB, but its alpha becomes 0x55 (85 of 255). Example:
        // "sky #3366FF" gives 0x553366FF.
        Matcher m = Pattern.compile("#[0-9A-Fa-f]{6}").matcher(text == null ? "" : text);
        if (m.find()) {
            int color = Color.parseColor(m.group());
            dashboard.searchLayout.setBackgroundColor((color & 0x00FFFFFF) | 0x55000000);
        } else {
            dashboard.searchLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /** Reports a view of an artwork or artist to the stats server. */
    public static void contributeView(main_dashboard dashboard, String id) {
        // A null id or contributeViews switched off (on by default) sends nothing. The id is
        // URI-encoded before the BackgroundTask in role 2 starts.
        if (id == null || !dashboard.sharedPrefs.getBoolean("contributeViews", true)) {
            return;
        }
        new BackgroundTask(2, Uri.encode(id)).start();
    }

    /** Shows the featured artwork card for featuredIds[featuredIndex]. */
    public static void setupQuizChoices(main_dashboard dashboard) {
        if (dashboard.featuredCount <= 0 || dashboard.featuredIds.isEmpty()) {
            return;
        }
        // Example with 10 ids: an index of 12 becomes 9, and -1 becomes 0. The caption for index 2
        // reads "3/10" and two spaces, then featuredTitles[2], so featuredTitles must be at least
        // as long as featuredIds.
        int i = Math.max(0, Math.min(dashboard.featuredIndex, dashboard.featuredIds.size() - 1));
        dashboard.featuredIndex = i;
        ((TextView) dashboard.findViewById(R.id.txtQuiz)).setText((i + 1) + "/" + dashboard.featuredCount
                + "  " + dashboard.featuredTitles.get(i));
        dashboard.imageLoader.displayImage(ImageHelper.buildImageUrl("", "", dashboard.featuredIds.get(i)),
                (ImageView) dashboard.findViewById(R.id.imgQuiz), dashboard.displayImageOptions);
        dashboard.findViewById(R.id.layoutQuiz).setVisibility(View.VISIBLE);
    }

    /** Shows an ad area only while premium is not bought; no ad network is loaded here. */
    public void loadAlternativeAd(boolean show) {
        // Visible only when show is true and isFinalKeyAbsent reports true; otherwise the area is
        // removed from layout.
        adLayout.setVisibility(show && ArtAppUtils.isFinalKeyAbsent() ? View.VISIBLE : View.GONE);
    }

    /** A dialog fragment showing a given view (the zoomable living-artist artwork). */
    public static class ImageDialogFragment extends DialogFragment {
        /**
         * Must be set before the dialog is created; onCreateDialog moves it into the dialog.
         */
        public View contentView;
        /**
         * Applied to both the fragment, in showDialog, and the dialog, in onCreateDialog.
         */
        public boolean cancelable = true;
        public Dialog dialog;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            dialog = new Dialog(requireActivity());
            dialog.setCancelable(cancelable);
            // A null contentView gives an empty dialog.
            if (contentView != null) {
                // A view can have only one parent, and attaching one still held by its old layout
                // throws IllegalStateException, so it is detached first.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            return dialog;
        }

        public void showDialog(FragmentManager manager, String tag) {
            // setCancelable is called before show, so the dialog that DialogFragment creates gets
            // this setting.
            setCancelable(cancelable);
            show(manager, tag);
        }
    }
}
