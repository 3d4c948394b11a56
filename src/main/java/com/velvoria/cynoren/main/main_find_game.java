/*
 * Runs the find-artwork game screen: onCreate picks the layout and fullscreen mode, binds the
 * views, sets up ads when the final key is absent, sizes the grid, opens the database, configures
 * the image loader and then starts a GameLoadTask through showLoadArtists and a DataLoaderThread.
 * onStart attaches the click, gallery and preference listeners, and onDestroy removes the
 * preference listener and the ad callbacks. The many public fields are game state that the helper
 * tasks, adapters and dialog listeners read and write directly. showGameDialog picks a dialog by
 * number, and setGameState reaches it with the game's phase.
 */
package com.velvoria.cynoren.main;

import analytics.AnalyticsManager;
import app.ui.SizeStepListener;
import app.ui.ColumnWidthSeekListener;
import app.ui.AdEventHandler;
import app.ui.ArtworkLoadTask;
import app.ui.FileCheckTask;
import app.ui.PrefsListener;
import app.ui.ListAdapter;
import app.ui.GameLoadTask;
import app.ui.GalleryAdapter;
import app.ui.FindGameDialogListener;
import app.ui.FindGameClickListener;
import app.ui.ItemLongClickListener;
import app.dispatch.AdsState;
import app.core.DispatchHolder;
import app.worker.DataLoaderThread;
import app.database.CynorenDatabase;
import app.delegate.HostActivity;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import app.cynoren.util.ArtAppUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import bundles.BundleFactory;

import androidx.activity.i_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.e3_2;
import androidx.appcompat.widget.f2_2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Find Game activity: artwork grid, artist list and grid settings dialogs.
 */
public class main_find_game extends HostActivity {

    /**
     * Given its value, 0, in the static initializer below when the class loads, not at its
     * declaration.
     */
    public static final int INITIAL_MODE;
    public ImageButton reloadButton;
    public ImageButton settingsButton;
    public ProgressBar dataProgressBar;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Created in onCreate only when the database opens, so it stays null after a failed open;
     * onConfigurationChanged checks for that.
     */
    public ListAdapter gridAdapter;
    /**
     * Shown in the text of the round dialog (3) and the all-found dialog (4).
     */
    public String artistName;
    public String lastGame;
    public int selectedIndex;
    /**
     * Shown as the number of artworks to find in the round dialog (3).
     */
    public int artworkCount;
    public String lastFilter;
    /** List of artists */
    public String artistNames[];
    /** Firebase */
    public FirebaseAnalytics firebaseAnalytics;
    public String titleList[];
    /** Preferences */
    public SharedPreferences prefs;
    // Held here: the preferences keep their change listeners only weakly.
    public PrefsListener prefsListener;
    /** Ad view */
    public AdView adView;
	/** Ad stuff */
	public RelativeLayout adLayout;
    /** Image downloader */
    public ImageLoader cacheManager;
    /** Display options */
    public DisplayImageOptions displayOptions;
    /** Icon for won game */
    public Bitmap winIcon;
    /** Icon for lost game */
    public Bitmap lostIcon;
    /** Toast */
    public Toast toast;
    /** Related data gallery */
    public Gallery relatedGallery;
    /** Related data description */
    public TextView relatedText;
    /** Adapter for gallery */
    public GalleryAdapter galleryAdapter;
    public ImageButton backwardButton;
    public ImageButton forwardButton;
    /** Navigation bar */
    public SlidingDrawer navDrawer;
    public ArrayList artists;
    public ArrayList artworks;
    /** Grid view to display icons */
    public GridView gridView;
    /** Text info */
    public TextView infoText;
    /** Buttons */
    public ImageButton refreshButton;
    /**
     * Its click is handled by FindGameClickListener with code 6, set in onStart.
     */
    public ImageButton changeButton;
    /**
     * Its click is handled by FindGameClickListener with code 7.
     */
    public ImageButton navBackButton;
    
    /** 
     * Variables 
     */
    /** State */
    public int state = 0;
    /** Tracker */
    public d6.f_2 tracker = null;
    /** Task for reloading Ad views */
    public final i_2 adReloadTask = new i_2(18, this);
    /** When Activity destroyed */
    public boolean isDestroyed = false;
    /** Screen width */
    public int screenWidth = 400;
    /** Database */
	public CynorenDatabase database = null;
    /** Load count */
    public int loadCount = 0;
	/** Last artist db query */
	public String lastArtistQuery = null;
	/** Last artwork db query */
	public String lastArtworkQuery = null;
	/** Last title search */
	public String lastSearch = null;
    /**
     * Grown only by appendPrefix, which adds to its end.
     */
    public String pathPrefix = null;
    /**
     * Grown only by appendSuffix, which adds to its end.
     */
    public String pathSuffix = null;
    public String lastGameKey = null;
    /** Show artists names in the Artist list only if loaded */
    public boolean artistsLoaded = false;
    /**
     * This field and the four below are set to null by showLoadArtists before each load, so no
     * data from the last round is left in them.
     */
    public String[] titleVars = null;
    public String[] artistVars = null;
    public boolean[] flags = null;
    public String[] labels = null;
    public int[] bookmarked = null;
    /** Icon width */
    public int iconWidth = 90;
    /** Default icon width */
    public int defaultIconWidth = 90;
    /**
     * Set as the ad view's listener in onCreate.
     */
    public final AdEventHandler adListener = new AdEventHandler(1, this);
	
	static {
        // The only assignment of the constant.
        INITIAL_MODE = 0;
    }

    /**
     * Prepares decoding options and loads the given artwork in the background.
     */
    public static void loadArtwork(final main_find_game main_findGame, final String s) {
        // Runs first so that the directories exist before the task runs.
        ArtAppUtils.setupDirectories();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        options.inTempStorage = new byte[8192];
        // The task gets the artwork name and an empty second parameter, and runs through
        // executeParallel rather than on this thread.
        ArtAppUtils.executeParallel(new ArtworkLoadTask(main_findGame), new String[]{s, ""});
    }

    public static void appendSuffix(final main_find_game main_findGame,final String s) {
        // Adds s to the end of the current suffix; repeated calls add up in call order.
        main_findGame.pathSuffix = main_findGame.pathSuffix + s;
    }

    /**
     * Adds s to the end of the current prefix in the same way.
     */
    public static void appendPrefix(final main_find_game main_findGame, final String s) {
        main_findGame.pathPrefix = main_findGame.pathPrefix + s;
    }

    /**
     * Starts a background check for the artwork file when storage is readable
     * and the file does not exist yet.
     */
    public static void checkArtworkFile(final main_find_game main_findGame, final String s) {
		// The storage map's "readable" entry is unboxed here; nothing is done when storage is not
		// readable.
		if ((Boolean) ArtAppUtils.getStorageStateMap().get("readable")) {
			// The file is the name plus ".jpg" under ldpiDir, so s = "abc" gives ldpiDir/abc.jpg.
			File file = new File(ArtAppUtils.ldpiDir, "/" + s + ".jpg");
			if(file.exists() == false) {
				// The check task gets the artwork name and the full file path; no task starts when
				// the file is already there.
				String[] params = new String[]{s, file.toString()};
				FileCheckTask fileCheckTask = new FileCheckTask(main_findGame);
                ArtAppUtils.executeParallel(fileCheckTask, params);
			}
		}
	}

    /**
     * Sends statistics to Firebase and the tracker when allowed by the preferences.
     */
    public final void trackEvent(long value, String category, String action, String label) {
        // When sendStats has never been set it counts as on, so statistics are sent by default.
        if (this.prefs.getBoolean("sendStats", true)) {
            // The category is added to a fixed prefix, so category "grid" gives
            // "main_findgamegrid".
            String itemId = "main_findgame".concat(category);
            if (this.prefs.getBoolean("sendStats", true)) {
                Bundle bundle = BundleFactory.createBundle("item_id", itemId, "item_name", action);
                bundle.putString("content_type", label);
                FirebaseAnalytics analytics = this.firebaseAnalytics;
                // The SELECT_CONTENT event is skipped when no Firebase instance is held, but the
                // map event below is still logged.
                if (analytics != null) {
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
                HashMap map = new HashMap();
                map.put("name", action);
                map.put("content", label);
                ArtAppUtils.logEvent(map, itemId);
            }
            // This second event is named after the action itself and carries the value as a long.
            Bundle eventBundle = BundleFactory.createBundle("action", action, "label", label);
            eventBundle.putLong("value", value);
            FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(action, eventBundle);
            // Any exception from the tracker calls is caught and dropped, so a tracker failure
            // never reaches the caller.
            try {
                d6.f_2 currentTracker = this.tracker;
                if (currentTracker != null) {
                    currentTracker.d("main_findgame");
                    this.tracker.a(new d6.c_2(0).a());
                    d6.f_2 eventTracker = this.tracker;
                    d6.c_2 eventBuilder = new d6.c_2(1);
                    // Category, action and label get fixed prefixes; category "grid" gives
                    // "artStudio_grid".
                    eventBuilder.b("&ec", "artStudio_".concat(category));
                    eventBuilder.b("&ea", "artStudio_main_findgame_".concat(action));
                    eventBuilder.b("&el", "artStudio_".concat(label));
                    eventBuilder.c(value);
                    eventTracker.a(eventBuilder.a());
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Shows one dialog picked by n: 1 help, 2 artist list, 3 round start, 4 all found, 5 grid
     * settings, 6 quit. Any other n shows nothing, and each button routes to
     * FindGameDialogListener with its own code.
     */
    public final void showGameDialog(final int n) {
        AlertDialog dialog = null;

        switch (n) {
            case 1: { // Help
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(Html.fromHtml(getString(R.string.msg_help_find_game)));
                builder.setPositiveButton(R.string.back, new FindGameDialogListener(this, 1));
                dialog = builder.create();
                break;
            }
            case 2: // Artists Alert Dialog
                // The artist list can only open once artistsLoaded is set; until then a short
                // toast is shown and dialog stays null.
                if(artistsLoaded) {
                    dialog = new AlertDialog.Builder(this).
                            setItems(artistNames, new FindGameDialogListener(this, 7)).
                    		setNegativeButton(R.string.back, new FindGameDialogListener(this, 6)).create();
                    // getListView is called on the dialog that create() just built, so that a long
                    // list of artists gets a fast-scroll handle.
                    dialog.getListView().setFastScrollEnabled(true);
                } else {
                    Toast.makeText(this, this.getString(R.string.artist_list_not_ready), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3: {
                final AlertDialog.Builder builder6 = new AlertDialog.Builder(this);
                builder6.setCancelable(true);
                // The message is parsed as HTML so that the artist name can be shown in its own
                // font color after the count.
                builder6.setMessage((CharSequence) Html.fromHtml(this.getString(R.string.find) + " " + this.artworkCount + " " + this.getString(R.string.artworks_of) + " <font color='#DF7401'>" + this.artistName + "</font>"));
                builder6.setInverseBackgroundForced(true);
                builder6.setNeutralButton(R.string.ready, new FindGameDialogListener(this, 5));
                dialog = builder6.create();
                break;
            }
            case 4: {
                final AlertDialog.Builder builder7 = new AlertDialog.Builder(this);
                builder7.setCancelable(true);
                // The artist name is followed by the all-found text; its buttons are restart (2),
                // new game (3) and back (4).
                builder7.setMessage((CharSequence) Html.fromHtml(this.artistName + ": " + this.getString(R.string.get_all_artworks) + 
                 " !"));
                builder7.setInverseBackgroundForced(true);
                builder7.setPositiveButton(R.string.restart, new FindGameDialogListener(this, 2));
                builder7.setNeutralButton(R.string.find_game_new, new FindGameDialogListener(this, 3));
                builder7.setNegativeButton(R.string.back, new FindGameDialogListener(this, 4));
                dialog = builder7.create();
                break;
            }
            case 5: { // Grid settings
                // The grid settings view is inflated fresh each time the dialog opens.
                final View layout = this.getLayoutInflater().inflate(R.layout.layout_grid_dialog, (ViewGroup) this.findViewById(R.id.dgGridOptions));
                final SeekBar sizeBar = (SeekBar) layout.findViewById(R.id.sbIconSize);
                final TextView sizeText = (TextView) layout.findViewById(R.id.txtIconSize);
                final Button plusButton = (Button) layout.findViewById(R.id.btnStepGridPlus);
                final Button minusButton = (Button) layout.findViewById(R.id.btnStepGridMinus);
                // Code 0 steps the bar up and code 1 steps it down; both act on the same bar.
                plusButton.setOnClickListener(new SizeStepListener(sizeBar, 0));
                minusButton.setOnClickListener(new SizeStepListener(sizeBar, 1));
                // -1 means no width was saved; a saved 120 puts the bar at 120 and shows "120 px".
                final int savedWidth = this.prefs.getInt("imgWidth_find_game", -1);
                if (savedWidth != -1) {
                    sizeBar.setProgress(savedWidth);
                    sizeText.setText(String.valueOf(savedWidth) + " px");
                } else {
                    sizeText.setText(String.valueOf(this.defaultIconWidth) + " px");
                    sizeBar.setProgress(this.defaultIconWidth);
                }
                // Set after the starting progress, so the setProgress calls above are made before
                // this listener is attached.
                sizeBar.setOnSeekBarChangeListener(new ColumnWidthSeekListener(this, sizeBar, sizeText));
                final AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
                builder5.setCancelable(true);
                builder5.setView(layout);
                builder5.setInverseBackgroundForced(true);
                // Save (13), reset (14) and back (0) are told apart by the code passed to
                // FindGameDialogListener.
                builder5.setPositiveButton(R.string.save, new FindGameDialogListener(this, 13));
                builder5.setNeutralButton(R.string.reset, new FindGameDialogListener(this, 14));
                builder5.setNegativeButton(R.string.back, new FindGameDialogListener(this, 0));
                dialog = builder5.create();
                break;
            }
            case 6: { // Quit session alert
                final AlertDialog.Builder builder8 = new AlertDialog.Builder(this);
                builder8.setMessage((CharSequence) Html.fromHtml("<font color='#A4A4A4'>" + 
                		this.getString(R.string.msg_quit_game)));
                builder8.setPositiveButton(R.string.quit, new FindGameDialogListener(this, 11));
                builder8.setNegativeButton(R.string.cancel, new FindGameDialogListener(this, 12));
                dialog = builder8.create();
                break;
            }
            default: {
                break;
            }
        }       
        // dialog is still null for an unknown n and for the artist list before it is loaded, so
        // nothing is shown then.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Builds a popup with three items, ids 0 artists, 1 slideshow and 2 grid settings, and shows
     * it anchored to the tapped view; DispatchHolder with code 23 handles the item clicks.
     */
    public void launchQuickSettings(View view) {

        String[] itemText = {
            getString(R.string.artists), getString(R.string.slideshow_artworks), getString(R.string.manage_grid)};
        
        MenuItem2 item1 = new MenuItem2(0, itemText[0],
                MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
        
        MenuItem2 item2 = new MenuItem2(1, itemText[1],
                MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
        
        MenuItem2 item3 = new MenuItem2(2, itemText[2],
                MainApplication.instance.getResources().getDrawable(R.drawable.grid));
        
        PopupMenu popupMenu = new PopupMenu(this);
        popupMenu.addItem(item1);
        popupMenu.addItem(item2);
        popupMenu.addItem(item3);
        
        popupMenu.itemClickListener = new DispatchHolder(23, this);
        popupMenu.show(view);
        popupMenu.gravity = Gravity.RIGHT;
    }
    
    /**
     * @param Configuration 
     * Invoked when configuration changed.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Display display = this.getWindowManager().getDefaultDisplay();
        // The width is read again because rotation changes the screen width.
        this.screenWidth = display.getWidth();
        display.getHeight();
        // The column width is worked out again from the same icon width and the new screen width.
        this.gridView.setColumnWidth(ArtAppUtils.computeSpacing(this.iconWidth, this.screenWidth));
		// The adapter is null when the database failed to open in onCreate.
		if (this.gridAdapter != null)
			this.gridAdapter.notifyDataSetChanged();
    }

    /**
     * @param Bundle 
     * Invoked when activity is created.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
		
		// Window features must be requested before setContentView, which follows below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Get the Analytics instance
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		
        //<editor-fold defaultstate="collapsed" desc="INITIALIZE">  
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The layout with the ad views is used only when the final key is absent.
        this.setContentView(ArtAppUtils.isFinalKeyAbsent() ? R.layout.layout_find_game_gen : R.layout.layout_find_game);
		// Fullscreen is on unless the preference says no; each branch adds one flag and clears the
		// other so they never both hold.
		if(prefs.getBoolean("mainFullscreen", true)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		//</editor-fold>
		
		//<editor-fold defaultstate="collapsed" desc="ASSIGN GUI VARIABLES">  
        this.gridView = (GridView) findViewById(R.id.gridViewFindGame);
        this.infoText = (TextView) findViewById(R.id.textInfosFindGame);
        this.changeButton = (ImageButton) findViewById(R.id.btnChangeFindGame);
        this.refreshButton = (ImageButton) findViewById(R.id.btnRefreshFindGame);
        this.reloadButton = (ImageButton) findViewById(R.id.btnReloadFindGame);
        this.settingsButton = (ImageButton) findViewById(R.id.btnSettings);
        this.navBackButton = (ImageButton) findViewById(R.id.btnNavBackFindGame);
        this.dataProgressBar = (ProgressBar) findViewById(R.id.progressBarDataFindGame);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBarData);
        this.progressText = (TextView) findViewById(R.id.textProgress);
        this.relatedGallery = (Gallery) findViewById(R.id.relatedDataGallery);
        this.relatedText = (TextView) findViewById(R.id.txtDataRelated);
        this.forwardButton = (ImageButton) findViewById(R.id.btnForward);
        this.backwardButton = (ImageButton) findViewById(R.id.btnBackward);
        this.navDrawer = (SlidingDrawer) findViewById(R.id.layoutSlidingNavBar);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="AdView">  
		if (ArtAppUtils.isFinalKeyAbsent()) {
			/** GUI components */
			adLayout = (RelativeLayout) findViewById(R.id.rLayoutAdview);
			adView = (AdView) findViewById(R.id.adView);
			/** Assign adViewListener */
			if(adView != null) {
				adView.setAdListener(adListener);
			}
			// Ads load only with a network connection; without one the ad view and its layout are
			// hidden.
			boolean isConnected = ArtAppUtils.isNetworkConnected();
			if(isConnected && ArtAppUtils.isFinalKeyAbsent()) { 
				if(adView != null) {
					adView.setEnabled(true);
					// Removing first makes sure only one delayed post is pending even if this runs
					// again.
					adView.removeCallbacks(adReloadTask);
					adView.postDelayed(adReloadTask, 1000L);
				}
				if(adView != null) {
					adView.isEnabled();
				}
			} else {
				if(adView != null) {
					adView.removeCallbacks(adReloadTask);
					adView.setEnabled(false);
					adView.setVisibility(View.GONE);
				}
				// adLayout is hidden with no null check, unlike adView.
				adLayout.setVisibility(View.GONE);
			}
		}
        //</editor-fold>
        
        int n = this.prefs.getInt("imgWidth_find_game", -1);
		final Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        this.screenWidth = defaultDisplay.getWidth();
        defaultDisplay.getHeight();
        // With no saved width, the screen width is split by dpToPx(5); if that returned 15 on a
        // 1080 px screen, the width would be 1080 / 15 = 72, and the cast drops any fraction.
        if (n == -1) {
            n = (int) ((float) this.screenWidth / ArtAppUtils.dpToPx(5));
            this.defaultIconWidth = n;
        }
        // The width in use, saved or default, is kept for later layout passes.
        this.iconWidth = n;
        this.gridView.setColumnWidth(ArtAppUtils.computeSpacing(n, this.screenWidth));
		
		ArtAppUtils.setupDirectories();
		// The current fullscreen setting is copied to a backup key; commit writes it at once,
		// before the rest of setup.
		final boolean isFullscreen = this.prefs.getBoolean("mainFullscreen", true);
		final SharedPreferences.Editor edit = this.prefs.edit();
		edit.putBoolean("mainFullscreen_backup", isFullscreen);
		edit.commit();
		
        // Stays true only if the database opens; on failure the error dialog offers restart (8),
        // recreate (9) and back (10), and all setup below is skipped.
        boolean b = true;
        try {
            this.database = CynorenDatabase.getInstance(this);
            if (!CynorenDatabase.isOpen()) {
                this.database.openDatabase();
            }
        }
        catch (Exception ex) {
            b = false;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(this.getString(R.string.an_error_occurred_restart));
            builder.setPositiveButton(R.string.restart, new FindGameDialogListener(this, 8));
            builder.setNeutralButton(R.string.recreate_db, new FindGameDialogListener(this, 9));
            builder.setNegativeButton(R.string.back, new FindGameDialogListener(this, 10));
            builder.create().show();
        }
        
		if(b) {
			//<editor-fold defaultstate="collapsed" desc="MISCELLANEOUS">  
            // Icons
            final Resources resources = MainApplication.instance.getResources();
            // Both marker icons are decoded once here and kept for the life of the screen.
            this.winIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_selected_win);
            this.lostIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_selected_lost);
            
            // Toast
            this.toast = new Toast(this);
            
			// Array Adapter
			this.gridAdapter = new ListAdapter(this);
			this.gridView.setAdapter(this.gridAdapter);
            
			// Gallery adapter
			this.galleryAdapter = new GalleryAdapter(this, this);
			this.relatedGallery.setAdapter(this.galleryAdapter);
			
			// Animations
			Animation backAnimation = new AlphaAnimation( 1F, 0.5F);
			backAnimation.setDuration(700);
			backAnimation.setInterpolator(new LinearInterpolator());
			backAnimation.setRepeatCount(Animation.INFINITE);
			backAnimation.setRepeatMode(Animation.REVERSE);
			this.forwardButton.startAnimation(backAnimation);
			this.backwardButton.startAnimation(backAnimation);
			//</editor-fold>
			
	        //<editor-fold defaultstate="collapsed" desc="IMAGE DOWNLOADER">

			// Ad stuff
	        AdsState.enabled = false;
	        
	        // Display options
	        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
	        // Placeholders for loading, an empty address and a failed load.
	        builder.showImageOnLoading(R.drawable.icon_loading);
	        builder.showImageForEmptyUri(R.drawable.icon_refresh);
	        builder.showImageOnFail(R.drawable.icon_unavailable);
	        builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            // Images are scaled down by powers of two, which keeps decoding cheap.
            builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
	        this.displayOptions = builder.build();

	        // Initialize ImageLoader with configuration.
            ImageLoaderConfiguration.Builder imageLoaderConfig = new ImageLoaderConfiguration.Builder(MainApplication.instance);
            imageLoaderConfig.threadPriority(Thread.NORM_PRIORITY - 2);
            imageLoaderConfig.denyCacheImageMultipleSizesInMemory();
            // LIFO loads the images asked for last first, which favors the grid cells most
            // recently shown.
            imageLoaderConfig.tasksProcessingOrder(QueueProcessingType.LIFO);
            imageLoaderConfig.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            // 50 * 1024 * 1024 = 52,428,800 bytes on disk; memory below gets 2 * 1024 * 1024 =
            // 2,097,152 bytes.
            imageLoaderConfig.diskCacheSize(50 * 1024 * 1024);
            imageLoaderConfig.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
            imageLoaderConfig.writeDebugLogs();
            
            ImageLoaderConfiguration config = imageLoaderConfig.build();
            // ImageLoader is a process-wide singleton, so this configuration is shared with every
            // other user of it.
            this.cacheManager = ImageLoader.getInstance();
            this.cacheManager.init(config);
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="(1) BEGIN BY LOADING ARTIST LIST">  
            this.showLoadArtists("");
            //</editor-fold>
            
            //<editor-fold defaultstate="collapsed" desc="(2) REFRESH MENU">  
            DataLoaderThread dataLoaderThread = new DataLoaderThread(1, this);
            // Started after the game load so both run at the same time.
            dataLoaderThread.start();
            //</editor-fold>
		}
    }

    /**
     * Invoked when activity is destroyed.
     */
    @Override
    public final void onDestroy() {
    	// Set first so that tasks still running can see that the screen is gone.
    	this.isDestroyed = true;
		if (ArtAppUtils.isFinalKeyAbsent()) {
			if (this.adView != null) {
				this.adView.removeCallbacks(adReloadTask);
				// Callbacks are removed before the ad view is destroyed, so a pending reload post
				// no longer fires.
				this.adView.destroy();
			}
	    }
        // Not in onStop: a settings screen opened over this one (via the slideshow) changes
        // sendStats while this screen is stopped, and only this listener applies it.
        if (this.prefsListener != null) {
            // Checked for null because the listener is only created in onStart.
            this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
        }
        super.onDestroy();
    }
    
    /**
     * Invoked when a key is pressed; back asks whether to quit.
     */
    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
		switch (n) {
			// Back opens the quit dialog and consumes the key; it never reaches super.
			case KeyEvent.KEYCODE_BACK: {
                this.showGameDialog(6); // Quit session alert
				return true;
			}
			// Every other key is passed on to super.
			default:
				return super.onKeyDown(n, keyEvent);
		}
	}

    /**
     * Invoked when activity is paused.
     */
	@Override
    public final void onPause() {
        // Ads pause only when cynoren_key_final is false, which it is by default.
        if (!this.prefs.getBoolean("cynoren_key_final", false) && this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    /**
     * Invoked when activity is resumed.
     */
    @Override
    public final void onResume() {
        if (ArtAppUtils.isFinalKeyAbsent() && this.adView != null) {
            // Resumes ads before super.onResume, mirroring the pause.
            this.adView.resume();
        }
        super.onResume();
        // A resumed screen counts as live again even if isDestroyed was set before.
        this.isDestroyed = false;
    }
	
    /**
     * @param Bundle 
     * Invoked when the instance state is saved.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
		// Only defers to the framework; no game state is stored in the bundle.
		super.onSaveInstanceState(bundle);
	}

    /**
     * Invoked when activity is started: sets up the tracker and the listeners.
     */
    @Override
    public final void onStart() {
        super.onStart();
        final Display display = this.getWindowManager().getDefaultDisplay();
        this.screenWidth = display.getWidth();
        display.getHeight();
        // With sendStats on, the activity start is reported and the app tracker is taken and its t
        // flag set; with it off, tracker is cleared so trackEvent skips it.
        if (this.prefs.getBoolean("sendStats", true)) {
            AnalyticsManager.getInstance(this).reportActivityStart(this);
            (this.tracker = ((MainApplication) getApplication()).getTracker()).t = true;
        } else {
            this.tracker = null;
        }
        // A new listener is registered on each start; onDestroy unregisters the one held here.
        this.prefsListener = new PrefsListener(1, this);
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
        this.relatedGallery.setOnItemLongClickListener(new ItemLongClickListener(1, this));
        this.relatedGallery.setOnItemSelectedListener(new f2_2(3, this));
        this.relatedGallery.setOnItemClickListener(new e3_2(2, this));
        // Codes 0 to 7 tell FindGameClickListener which view was tapped: forward, backward,
        // refresh, reload, settings, info text, change and nav back.
        this.forwardButton.setOnClickListener(new FindGameClickListener(this, 0));
        this.backwardButton.setOnClickListener(new FindGameClickListener(this, 1));
        this.refreshButton.setOnClickListener(new FindGameClickListener(this, 2));
        this.reloadButton.setOnClickListener(new FindGameClickListener(this, 3));
        this.settingsButton.setOnClickListener(new FindGameClickListener(this, 4));
        this.infoText.setOnClickListener(new FindGameClickListener(this, 5));
        this.changeButton.setOnClickListener(new FindGameClickListener(this, 6));
        this.navBackButton.setOnClickListener(new FindGameClickListener(this, 7));
    }

    /**
     * Invoked when activity is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        try {
            // Any exception while reporting the stop is caught and dropped, so stopping always
            // completes after super.onStop.
            if (this.prefs.getBoolean("sendStats", true)) {
                AnalyticsManager.getInstance(this).reportActivityStop();
                (this.tracker = ((MainApplication) getApplication()).getTracker()).t = true;
            }
        } catch (Exception e) {}
    }

    /**
     * Opens the database if it is closed, then returns ensureOpen's result; on false it gets the
     * instance again and asks once more before returning.
     */
    public final boolean ensureDatabaseReady() {
        this.database = CynorenDatabase.getInstance(this);
        if (!CynorenDatabase.isOpen()) {
            this.database.openDatabase();
        }
        boolean b = this.database.ensureOpen();
        if (!b) {
            final File artistsDir = ArtAppUtils.artistsDir;
            this.database = CynorenDatabase.getInstance(this);
            b = this.database.ensureOpen();
        }
        if (!b) {
            final File artistsDir2 = ArtAppUtils.artistsDir;
        }
        return b;
    }

    /**
     * Clears the current game data and starts loading it in the background.
     */
    public final void showLoadArtists(final String value) {
    	// Clears the title, label, artist, flag and bookmark arrays so the new round starts empty.
    	this.titleVars = null;
    	this.labels = null;
        this.artistVars = null;
        this.flags = null;
        this.bookmarked = null;
		String[] params = new String[]{value};
        // A new task is made for each call, since it runs through executeParallel with the value
        // as its only parameter.
        GameLoadTask loadTracksTask = new GameLoadTask(this);
        ArtAppUtils.executeParallel(loadTracksTask, params);
    }
    
    /**
     * @param String 
     * Shows toast message.
     */
    public final void showToast(final String msg) {
        // The toast view is inflated fresh with the icon and the message for each call.
        final View inflate = this.getLayoutInflater().inflate(R.layout.layout_toast, (ViewGroup) this.findViewById(R.id.toast_layout_root));
		((ImageView) inflate.findViewById(R.id.imgToast)).setImageResource(R.drawable.icon_tiny);
        ((TextView) inflate.findViewById(R.id.txtToast)).setText((CharSequence) msg);
        // Any previous toast is cancelled first so that messages don't queue up; an exception from
        // cancel is ignored.
        try {
        	this.toast.cancel();
        } catch (Exception ex) {
        	final File artistsDir = ArtAppUtils.artistsDir;
        }
        (this.toast = new Toast(this)).setGravity( Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.toast.setDuration(Toast.LENGTH_LONG);
        this.toast.setView(inflate);
        this.toast.show();
    }

    // Game state shared with the helper tasks and adapters (GameLoadTask, FindGameTask,
    // ListAdapter, GalleryAdapter, ResultActionListener, ArtworkLoadTask, FileCheckTask, dialogs).
    public String artistVar;
    public String artistNameVar;
    public String artistShortName;
    public String title;
    public String imagePath;
    public int fileSize;
    /**
     * This flag and the counters below are shared with the helper tasks; foundCount and loaded are
     * cleared by resetGame.
     */
    public boolean cancelled = false;
    public int itemCount = 0;
    public int foundCount = 0;
    public String targetName;
    public ArrayList titles = new ArrayList();
    public ArrayList infos = new ArrayList();
    public ArrayList imageNames = new ArrayList();
    /**
     * Count of file checks still running; starts at 0.
     */
    public int pendingChecks = 0;
    public String[] selectionItems;
    /**
     * The artist asked for in the last round; "" until applySelection sets it.
     */
    public String currentSelection = "";
    public boolean loaded = false;
    /**
     * Defaults to 5.
     */
    public int itemsPerRow = 5;

    /** Clears the round's progress before a new round loads. */
    public final void resetGame() {
        // Only foundCount and loaded are reset; the round's lists are left as they are.
        this.foundCount = 0;
        this.loaded = false;
    }

    /** Loads the round again for the given artist ("" picks one). */
    public final void reload(String selection) {
        // Does the same as applySelection, so a reload goes through the same load path.
        applySelection(selection);
    }

    /** Starts a round for the given artist ("" picks one). */
    public final void applySelection(String selection) {
        // Stored before the load starts, so the tasks can read which artist was asked for.
        this.currentSelection = selection;
        showLoadArtists(selection);
    }

    /** Static read by the ad listener and the artwork task before they act for this screen. */
    public static int mode;

    /** Records the game's phase and shows its dialog (3 round loaded, 4 all found). */
    public final void setGameState(int newState) {
        // The state is stored before the dialog opens; setGameState(3) shows the round dialog and
        // setGameState(4) the all-found one.
        this.state = newState;
        showGameDialog(newState);
    }
}
