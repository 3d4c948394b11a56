/*
 * Runs a full-screen artwork slideshow. onCreate picks a layout with or without an ad banner and
 * splits '#'-delimited title and artist lists from the launching intent into parallel arrays. It
 * then configures the shared image loader, starts a data loader thread, and either starts or stops
 * the slide timer, opens a random artist, or launches a search task. The slide timer is a
 * java.util.Timer running a DelayedTask at a rate taken from delayValues; startSlideshow cancels
 * any earlier timer first, and onPause and onStop stop it. Menu, popup and back-key choices open
 * dialogs whose listeners receive this activity and an integer code, and settings returned from
 * the preferences screen re-apply fullscreen mode and the artwork count.
 */
package com.velvoria.cynoren.main;

import app.ui.SlideshowSearchTask;
import app.ui.SlideshowRunnable;
import app.ui.SlideshowPagerAdapter;
import app.ui.SlideshowDialogClickListener;
import app.ui.SlideshowMultiChoiceListener;
import app.ui.ValueHolder;
import app.ui.DelayedTask;
import app.ui.AdEventHandler;
import app.ui.DialogActionListener;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import app.database.CynorenDatabase;
import app.delegate.HostActivity;
import androidx.appcompat.app.ActionBar;
import app.cynoren.util.ArtAppUtils;
import app.worker.DataLoaderThread;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.preferences;
import com.velvoria.cynoren.view.ViewPagerTemp;
import com.facebook.e0_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;
import analytics.TrackerEventBuilder;

import bundles.BundleFactory;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.dispatch.ViewerState;

public class main_slideshow extends HostActivity {

	public FirebaseAnalytics firebaseAnalytics;
	
	/**
	 * Request code passed to startActivityForResult for the settings screen; onActivityResult
	 * handles only this value.
	 */
	public static final int RESULT_OK_CODE = 0;
	
	/**
	 * Created during construction, which Android performs on the main thread, so it posts to the
	 * main looper.
	 */
	public final Handler handler = new Handler();
	
	/** Slideshow duration labels and their values in milliseconds */
	public final String[] delayLabels = {"5 s", "10 s (default)", "15 s", "30 s", "45 s", "1 min", "2 min", "5 min", "10 min", "15 min", "30 min", "45 min", "1 h"};
	/**
	 * Parallel to delayLabels, both 13 long; the "slideshow_duration" preference indexes this
	 * array, e.g. index 1 gives 10000 ms, matching "10 s (default)", and index 5 gives 60000 ms
	 * ("1 min").
	 */
	public final int[] delayValues = {5000, 10000,15000,30000,45000,60000,120000,300000,600000,900000,1800000,2700000,3600000};
	
	public RelativeLayout adLayout;
	public AdView adView = null;
	
	/**
	 * Must be as long as artistVars, because the artist dialog loops over checkedItems.length and
	 * reads artistVars[i] at each index.
	 */
	public boolean[] checkedItems;
	public String[] artistNames;
	public String[] artistVars;
	public AnalyticsTracker analyticsTracker = null;
	
	public int maxArtworks = 100000;
	/**
	 * Replaced in onActivityResult from the "customNbPaintings" preference, and reset to
	 * defaultArtworkCount when that text does not parse.
	 */
	public int artworkCount = 500;
	public final int defaultArtworkCount = 500;
	
	public String lastView = "";
	/**
	 * When true, the artist dialog assumes checkedItems, artistNames and artistVars are filled;
	 * while false it shows a toast instead.
	 */
	public boolean artistListReady = false;
	
	public ProgressBar progressBar;	

	// For the slideshow feature	
	public String[] titles = null;            // Titles array	
	/**
	 * Split from the intent extra "array_title_var"; its length sizes checkedFlags and shareFlags
	 * and is the slide count used by the artworks list dialog.
	 */
	public String[] titleVars = null;         // Title variables array	
	public String[] artistVarsList = null;    // Artist names(variables) array	
	public String[] infosShare = null;        // Sharing purposes	
	/**
	 * One flag per entry of titleVars, all false at start.
	 */
	public boolean[] checkedFlags = null;     // List of checked images
	public boolean[] shareFlags = null;       // List of shared images
	
	/**
	 * Created in onCreate before the intent arrays are parsed, so notifyDataSetChanged is called
	 * again once they are set.
	 */
	public SlideshowPagerAdapter slideAdapter = null;  // Adapter for the slides of the viewpager
	public int currentIndex = 0;
	public boolean started = false;
	/**
	 * Delay before the first timer tick; later ticks use period.
	 */
	public final int initialDelay = 10000;
    /**
     * Overwritten by startSlideshow from delayValues before each schedule.
     */
    public int period = 10000;
	/**
	 * Null whenever no slideshow is running; stopSlideshow cancels it and resets it to null.
	 */
	public Timer timer = null;    	
	public ViewPagerTemp viewPager = null;
	public SharedPreferences preferences;

	public HashMap<?, ?> map = new HashMap<>();
			
	/** Advertising handlers **/
	public final SlideshowRunnable adListener      = new SlideshowRunnable(this,0);
	/**
	 * Reset to 0 in onCreate.
	 */
	public int durationIndex = 0;
	public Bitmap defaultBitmap;
	public CynorenDatabase dbHelper = null;
	/**
	 * Posted on the AdView one second after onCreate when the network is connected; earlier posts
	 * are removed first, so only one is queued.
	 */
	public final SlideshowRunnable adRunnable      = new SlideshowRunnable(this,1);
	/**
	 * Attached as the AdView's ad listener in onCreate.
	 */
	public final AdEventHandler adErrorHandler     = new AdEventHandler(4, this);
	
	@Override
	public final void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only the settings request code is handled, and the result code is ignored, so settings
		// are re-applied however the screen was left.
		switch (requestCode) { // when came back from preferencesActivity
		 	case main_slideshow.RESULT_OK_CODE:
 				// Reloading preferences after preferenceView ends
		 		boolean fullscreen = preferences.getBoolean("mainFullscreen", true);
		 		
				// Adding one flag and clearing the opposite one keeps both fullscreen flags from
				// being set together.
				if (fullscreen) {
					getWindow().addFlags(      WindowManager.LayoutParams.FLAG_FULLSCREEN);
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				} 
				else {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
					getWindow().clearFlags(      WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
				boolean customNbEnabled = preferences.getBoolean("customNbPaintingsEnabled", false);
				// With the custom count disabled, the default string "500" is parsed below, so
				// artworkCount goes back to 500.
				String customNbPaintings   = customNbEnabled ? preferences.getString("customNbPaintings", String.valueOf(defaultArtworkCount)) : String.valueOf(defaultArtworkCount);
				
				// Make integer value of the customNbPainting preference string	
				String myString = customNbPaintings.replaceAll("\\ ", "").replaceAll(",", "").replaceAll(";", "").replaceAll("-", "");
				// Spaces, commas, semicolons and hyphens are stripped first, so "1 000" becomes
				// 1000 and "-20" becomes 20. Text left empty by stripping keeps the previous
				// artworkCount, while text that still fails to parse, such as "abc" or a value
				// beyond int range, shows an error toast and restores 500.
				if (!myString.equals("")){
					try{
						artworkCount = Integer.parseInt(myString); 
					}
					catch(Exception nfe){
						// If there is a problem while parsing, reinitialize artworkCount to default
						Toast.makeText(this, getString(R.string.error_nb_artworks), Toast.LENGTH_SHORT).show(); 
						artworkCount = defaultArtworkCount;
					}
				}
				
				break;
		}
		
		super.onActivityResult(requestCode,resultCode,data);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, which follows
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  		
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.hide();
		}
			
		// Read before any lifecycle method that uses it; onStart, onPause, onStop and
		// onWindowFocusChanged all dereference it.
		preferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
		
		adView = null; 
		new StringBuilder().append("KS0EbKweozaMmdKVIPDMbIbOszClXmGgn9UANB").reverse();
		// This check selects the layout that holds the ad banner and its container; the other
		// layout has no AdView, so adView stays null and each later ad call is guarded.
		if (ArtAppUtils.isFinalKeyAbsent()) {
			setContentView(R.layout.main_slideshow_gen);
			MobileAds.initialize(this, new ValueHolder(0));
						
			// Activating Ads Banner if enabled	
			adLayout = (RelativeLayout)findViewById(R.id.rLayoutAdview);	
			adView = (AdView)findViewById(R.id.adView);	
			
			if(adView != null) {
				adView.setAdListener(adErrorHandler);
			}
			
			// The banner is enabled and its runnable posted only with a connection; otherwise both
			// the banner and its container are hidden.
			if (ArtAppUtils.isNetworkConnected() && ArtAppUtils.isFinalKeyAbsent()) {
				if (adView != null){
					adView.setEnabled(true);
					adView.removeCallbacks(adRunnable);
					adView.postDelayed(adRunnable, 1000);
				}
				if(adView != null){
					adView.isEnabled();
				}
	        }
	        else {
	        	if(adView != null) { 
	        		adView.removeCallbacks(adRunnable);	            	
	        		adView.setEnabled(false); 
	        		adView.setVisibility(View.GONE);
	        	}
	        	// adLayout is not null-checked here, so the banner layout must contain
	        	// rLayoutAdview.
	        	adLayout.setVisibility(View.GONE);
	        } 
		}
        else {
        	setContentView(R.layout.main_slideshow);
        }
        	
		progressBar = (ProgressBar) findViewById(R.id.progressBarData);				
		progressBar = (ProgressBar) findViewById(R.id.progressBarDataSlideshow);
		
		// Setting up the screen design	

		TextView textLegende = (TextView) findViewById(R.id.textLegend);	
		
		RelativeLayout rLayoutSlideshow = (RelativeLayout) findViewById(R.id.rLayoutSlideshow);		
		
		// ViewPager		
		viewPager = (ViewPagerTemp) findViewById(R.id.view_pager);
		// The pager is bound to an adapter that starts without slide arrays; notifyDataSetChanged
		// below refreshes it once they are parsed.
		slideAdapter = new SlideshowPagerAdapter(this, viewPager);
		viewPager.setAdapter(slideAdapter);

		// Getting the screen dimensions		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getWidth();
		display.getHeight();
	    
		// Only the fullscreen case is applied here; when the setting is off the window keeps its
		// default flags.
		if (preferences.getBoolean("mainFullscreen", true)) {
			getWindow().addFlags(      WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}	
		
		ArtAppUtils.setupDirectories();
		durationIndex = 0;
		
		// Decoded once from the application resources and kept for the activity's lifetime.
		defaultBitmap  = BitmapFactory.decodeResource(MainApplication.instance.getResources(), R.drawable.icon_large);
		
		// First check if the db is there and open
		hasDatabase();
		// Stored below as "startSlideShow"; it becomes false only when the intent carries
		// '#'-delimited titles and a feature other than "slide", or no feature at all.
		boolean masterStartSlideShow = true;

		boolean startFeature = false;
	  
		String feature = "";
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// Getting the compressed titles with '#' as delimiter
			String arrayTitle = extras.getString("array_title");
			String arrayTitleVar = extras.getString("array_title_var");
			String arrayArtistVar = extras.getString("array_artist_var");

			String arrayInfosShare = extras.getString("array_infos_share");

			// Getting feature
			feature = extras.getString("feature");

			// A title string without '#' is ignored, leaving every slide array null and
			// startFeature false. "A#B#C" splits into three titles, and because String.split drops
			// trailing empty strings, "A#B#" gives two.
			if (arrayTitle != null) {
				if (arrayTitle.contains("#")) {
					titles = arrayTitle.split("#"); // convert it to Array

					if (arrayTitleVar != null)
						titleVars = arrayTitleVar.split("#");
					if (arrayArtistVar != null)
						artistVarsList = arrayArtistVar.split("#");

					if(arrayInfosShare != null)	infosShare = arrayInfosShare.split("#");
					
					// Sized from titleVars, so "array_title_var" must be present whenever
					// "array_title" contains '#'.
					checkedFlags = new boolean[titleVars.length];
					Arrays.fill(checkedFlags, false);
					shareFlags = new boolean[titleVars.length];
					Arrays.fill(shareFlags, false);					

					startFeature = true;
					// "slide" stores false, any other feature stores true, and a missing feature
					// stores false and becomes "" for startByFeature.
					if (feature != null) {
						masterStartSlideShow = !feature.equals("slide");
					}
					else {
						masterStartSlideShow = false;
						feature = "";
					}
				}
			}
		}
		slideAdapter.notifyDataSetChanged();
		
	 	// Store the start state in the preferences
		SharedPreferences.Editor editor    = preferences.edit();
		// Each creation overwrites both keys; "artwork_view" is cleared to an empty string.
		editor.putBoolean("startSlideShow", masterStartSlideShow);
		editor.putString("artwork_view", "");
		editor.apply();

		ViewerState.active = false;

		DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder();
		defaultOptions.showImageOnLoading(R.drawable.icon_loading);
		defaultOptions.showImageForEmptyUri(R.drawable.icon_large);
		defaultOptions.showImageOnFail(R.drawable.icon_large);
        defaultOptions.cacheInMemory(true);
        defaultOptions.cacheOnDisk(true);
		defaultOptions.bitmapConfig(Bitmap.Config.RGB_565);
		defaultOptions.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		defaultOptions.build();
		// The image loader config: decoding at thread priority NORM_PRIORITY - 2, which is 3, and
		// LIFO queueing so the latest request is served first. The disk cache holds 50 * 1024 *
		// 1024 = 52,428,800 bytes under MD5 file names, and the memory LRU cache holds 2,097,152
		// bytes (2 MB).
		ImageLoaderConfiguration.Builder imageConfig = new ImageLoaderConfiguration.Builder(MainApplication.instance);
		
		imageConfig.threadPriority(Thread.NORM_PRIORITY - 2);
		imageConfig.denyCacheImageMultipleSizesInMemory();
		imageConfig.tasksProcessingOrder(QueueProcessingType.LIFO);
		imageConfig.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		imageConfig.diskCacheSize(50 * 1024 * 1024);		 
        imageConfig.memoryCache(new LruMemoryCache(2097152));
		imageConfig.writeDebugLogs();
		ImageLoaderConfiguration config = imageConfig.build();

		// The Universal Image Loader singleton must be initialised before any image is displayed
		// through it.
		ImageLoader.getInstance().init(config);
        DataLoaderThread exec_thread = new DataLoaderThread(3,this);
		exec_thread.start();
		
	    // Exactly one start path runs: intent slides go to startByFeature, the
	    // "launchRandomArtist" setting picks a random artist, and otherwise a search task runs
	    // with an empty first parameter and a null second one.
	    if (startFeature == true) 
	    	startByFeature(feature);
	    else if (preferences.getBoolean("launchRandomArtist",false) == true) {    		
			openRandomArtist();
	    }
		else {
			ArtAppUtils.setupDirectories();
			ArtAppUtils.createNoMediaFiles();
			String params[] = {"",null,"",""};
			ArtAppUtils.executeParallel(new SlideshowSearchTask(main_slideshow.this), params);			
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Item ids are ITEMID plus an offset (8 artists, 12 random artist, 13 random artworks, 5
		// slideshow, 7 artworks list, 9 settings), matching the case labels in
		// onOptionsItemSelected.
		final int GROUPID=0;
		final int ITEMID=1;
		menu.add(GROUPID, ITEMID+7, 0, getString(R.string.artists)       ).setIcon(R.drawable.icon_artist_menu_tiny);
		menu.add(GROUPID, ITEMID+11, 0, getString(R.string.random_artist)).setIcon(R.drawable.icon_random);
		menu.add(GROUPID, ITEMID+12, 0, getString(R.string.random_artworks)).setIcon(R.drawable.icon_random);
		menu.add(GROUPID, ITEMID+4, 0, getString(R.string.slideshow)     ).setIcon(android.R.drawable.ic_media_play);
		menu.add(GROUPID, ITEMID+6, 0, getString(R.string.artworks_list) ).setIcon(R.drawable.icon_tiny);
		menu.add(GROUPID, ITEMID+8, 0, getString(R.string.settings)      ).setIcon(R.drawable.icon_settings_related);

		return true;
	}

	@Override
	public final void onDestroy() {
		// Mirrors the layout choice in onCreate, so the AdView is destroyed only when the banner
		// layout was used.
		if (ArtAppUtils.isFinalKeyAbsent()) {
			if (adView != null) {
				adView.destroy();
			}
		}
		super.onDestroy();
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and a confirmation dialog shown; its buttons carry listener
		// codes 5 (quit) and 6 (cancel).
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setMessage(Html.fromHtml("<font color='#A4A4A4'>" + getString(R.string.msg_quit_slideshow)));
			builder.setInverseBackgroundForced(true);
			
			// Dialog listeners
			builder.setPositiveButton(R.string.quit,   new SlideshowDialogClickListener(this,5));
			builder.setNegativeButton(R.string.cancel, new SlideshowDialogClickListener(this,6));
			
			// Create and show
			AlertDialog alert = builder.create();
			alert.show();	
	
			return true;
		}	
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Cases that break leave a dialog here for the show call at the end; cases that return
		// handle everything themselves and show nothing.
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (item.getItemId()) {
			case 8 /*Artists list*/: {
		    	// Checks are rebuilt from the "list_checked" preference by substring match: an
		    	// artist is checked when its artistVars entry occurs anywhere in the stored
		    	// string.
		    	if (artistListReady) { // Do not try to open artist list if it is not ready
		    		Arrays.fill(checkedItems, false);
					String list_checked = preferences.getString("list_checked","");
					if (!list_checked.equals("")) {						
						int checkedLength = checkedItems.length;
						for (int i = 0; i < checkedLength; i++) {
							if (list_checked.contains(artistVars[i]))
		 						checkedItems[i] = true;
						}
					}
					
					// Create the dialog and listeners
					dialog = new AlertDialog.Builder(this)
					.setMultiChoiceItems(artistNames,checkedItems,new SlideshowMultiChoiceListener(1,this))
					.setPositiveButton(R.string.see,new SlideshowDialogClickListener(this,9))
					.setNegativeButton(R.string.back, new SlideshowDialogClickListener(this,8))
					.setNeutralButton(R.string.clear, new SlideshowDialogClickListener(this,7))
					.create();
				}
				else {
					Toast.makeText(this, getString(R.string.artist_list_not_ready), Toast.LENGTH_SHORT).show();
					return false;
				}
				break;
			}
			case 9 /*Settings*/: {
				// The settings screen's result returns to onActivityResult with RESULT_OK_CODE.
				startActivityForResult(new Intent(this, preferences.class), main_slideshow.RESULT_OK_CODE);
				return false;
			}
			case 5 /*slideShow*/: {
				builder.setTitle(R.string.settings);
				
				// The five labels are passed in this order, so their indexes 0 to 4 are what the
				// DialogActionListener built with code 3 receives.
				final String[] ChooseSettings = new String[5];
				ChooseSettings[0] = getString(R.string.stop_slideshow);			
				ChooseSettings[1] = getString(R.string.start_resume_slideshow);
				ChooseSettings[2] = getString(R.string.go_to_beginning);
				ChooseSettings[3] = getString(R.string.go_to_end);
				ChooseSettings[4] = getString(R.string.duration);
				
				builder.setItems(
					ChooseSettings, 
		    		new DialogActionListener(this,3,this) 
		    	);
	    		dialog = builder.create();
		        break;
			}
			// Starts the same default search as onCreate, with an empty first parameter and a null
			// second one.
			case 13/*Random Artworks*/: {
				ArtAppUtils.setupDirectories();
				ArtAppUtils.createNoMediaFiles();
				String[] params = {"",null,"",""};
			 	ArtAppUtils.executeParallel(new SlideshowSearchTask(main_slideshow.this),params);		 	
				return false;
			}
			case 12/*Random Artist*/: {
		    	openRandomArtist();
	    		return false;
		   	}
			case 7 /*Slideshow artworks list*/: {
				builder.setTitle(R.string.artworks_slides);
				
				// Requires titleVars and infosShare from the launching intent, with infosShare at
				// least as long as titleVars; entries are numbered from 1, e.g. "1 : " followed by
				// the first share text.
				int infosLength = titleVars.length; // Number of images
				String[] infos = new String[infosLength];
				for (int i = 0; i < infosLength; i++) {
					infos[i] = (i + 1) + " : " + infosShare[i];
				}
					    
				builder.setItems(infos, new SlideshowDialogClickListener(this,10));		         
		        dialog = builder.create();
				break;
			}
			// Item ids 3 and 4 are not added by onCreateOptionsMenu.
			case  3 /*end*/ : {
				finish();
				return true;
			}		
			case 4 /*fullscreen*/: {
				// Each selection flips the window's current mode, stores the new state in
				// "fullscreenDisplayOk" and applies it; commit() writes it synchronously.
				boolean currentFullscreen = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("fullscreenDisplayOk", !currentFullscreen);
				editor.commit();
				
				if (!currentFullscreen) {
					getWindow().addFlags(      WindowManager.LayoutParams.FLAG_FULLSCREEN);
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				}
				else {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
					getWindow().clearFlags(      WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
		        return true;
			}
			default:
				return false;
		}
		// Processing of dialogs
		dialog.show();
		return false;
	}
	
	@Override
	public final void onPause() {
		// Cancels the timer so slides do not advance while the activity is in the background.
		stopSlideshow();
		// This pause guard reads the "cynoren_key_final" preference directly, while onCreate,
		// onResume and onDestroy call ArtAppUtils.isFinalKeyAbsent().
		if (!preferences.getBoolean("cynoren_key_final", false)) {
			if (adView != null) {
				adView.pause();
			}
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		if (ArtAppUtils.isFinalKeyAbsent() && (adView != null)) {
			adView.resume();
		}
	
		super.onResume();
	}	
	
	@Override
	public final void onStart() {
		// With statistics off, the tracker is set to null, and trackEvent skips the tracker calls.
		if (preferences.getBoolean("sendStats", true)) {
			AnalyticsManager.getInstance(this).reportActivity(this);
			this.analyticsTracker = ((MainApplication) getApplication()).getTracker();
			analyticsTracker.enabled = true;
		}
		else {
			this.analyticsTracker = null;
		}
		super.onStart();
	}
	
	@Override
	public final void onStop() {
		stopSlideshow();
		// Any exception from the analytics calls is swallowed, so super.onStop still runs.
		try {
			if (preferences.getBoolean("sendStats", true)) {
				AnalyticsManager.getInstance(this).reportActivityStop();
				this.analyticsTracker = ((MainApplication) getApplication()).getTracker();
				analyticsTracker.enabled = true;
			}
		}
		catch (Exception e) {}
		super.onStop();
	}

	/**
	 * Hides the system bars when the window gains focus and the fullscreen setting is on
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
	    // Applied on every focus gain, such as when a dialog closes; with sticky immersive mode,
	    // bars shown by a swipe hide again on their own.
	    if(hasFocus && preferences.getBoolean("mainFullscreen", true)) {
	    	getWindow().getDecorView().setSystemUiVisibility(
	    			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	    			| View.SYSTEM_UI_FLAG_FULLSCREEN
	    			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
	    	);
	    }
	}
	
	/**
	 * Returns whether the database reports itself open after at most two attempts, each fetching
	 * the instance, opening it if closed and calling ensureOpen; dbHelper keeps the last instance
	 * fetched.
	 */
	public final boolean hasDatabase() {
		dbHelper = CynorenDatabase.getInstance(this);
		// Make sure database exists and is open for reading
		if(!(CynorenDatabase.isOpen())) {
			dbHelper.openDatabase();
		}
		boolean available = dbHelper.ensureOpen();
		if(!available) {
			File dir = ArtAppUtils.dataDir;
			// Retry once with a fresh instance
		    dbHelper = CynorenDatabase.getInstance(this);
			if(!(CynorenDatabase.isOpen())) {
				dbHelper.openDatabase();
		    }
			available = dbHelper.ensureOpen();
			if(!available) { 
	    	  	File failedDir = ArtAppUtils.dataDir;
			}
		}		
		return available;		
	}
	
	public final void showToast(String s) {
		LayoutInflater inflater = getLayoutInflater(); // Get the layout inflater

		/* Inflate the layout and set the TextView of the custom toast. 
		 * Because a custom toast can contain any View, you must manually inflate the 
		 * layout in order to pass it to the Toast object.
		 */
		View layout = inflater.inflate(R.layout.layout_toast,
		                               (ViewGroup) findViewById(R.id.toast_layout_root));

		// Set the image in the Toast
		ImageView image = (ImageView) layout.findViewById(R.id.imgToast);
		image.setImageResource(R.drawable.icon_tiny);
		
		// Set the message in the Toast
		TextView text = (TextView) layout.findViewById(R.id.txtToast); 
		text.setText((s));
		
		// Cancel the previous toast, then show a new one with the custom layout
		try { toast.cancel(); } catch (Exception e) { File dir = ArtAppUtils.dataDir; }
		// Each call cancels the toast held in the field and replaces it, so rapid messages do not
		// queue. On the first call the field is still null, and the resulting exception is caught
		// above.
		toast = new Toast(this);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);		
		toast.setView(layout);
		toast.show();		
	}
	
	public Toast toast;
	
	/**
	 * "slide" stops the slideshow; any other value, including null and "", starts it.
	 */
	public final void startByFeature (String feature) {
		if (feature == null) {
			feature = "";
		}
		
		if (feature.equals("slide")) {
			stopSlideshow();
		}
		else {
			startSlideshow();
		}
	}
	
	public final void startSlideshow() {
		// Cancelling first keeps a single timer running however often this is called.
		stopSlideshow();
		timer = new Timer();
        int index = preferences.getInt("slideshow_duration", 1);
        // An index outside 0 to 12 would throw ArrayIndexOutOfBoundsException. With index 5 the
        // first tick comes at 10 s, then every 60 s (70 s, 130 s and so on).
        period = delayValues[index];
        // The task runs on the Timer's own thread, not the main thread.
        timer.scheduleAtFixedRate(new DelayedTask(0,this), initialDelay, period);
				
		slideAdapter.notifyDataSetChanged();	
	}

	public final void openRandomArtist() {
		String[] columns     = {"artist_var"};
		hasDatabase();
		// Only the first row of the random query is used, read from the "artist_var" column.
		Cursor cursor        = CynorenDatabase.queryRandomArtist(null, columns);
		
		int rowcount = 0;
		boolean randomArtistSeen = false;
		if (cursor != null) {	// If we have data
			rowcount = cursor.getCount();
			String selection = null;
			if (rowcount > 0) {
				if (cursor.moveToFirst()) {
					int j = cursor.getColumnIndex("artist_var");
					if (j >= 0) {
						String artistVar = cursor.getString(j);
						if (artistVar != null) {
							// Escape quotes for the SQL string literal
							artistVar = artistVar.replace("'", "''");
						}
						selection = "artist_var" + "=\'" + artistVar + "\'";
						String params[] = {selection, null,"",""};
						ArtAppUtils.setupDirectories();
						ArtAppUtils.createNoMediaFiles();
						ArtAppUtils.executeParallel(new SlideshowSearchTask(main_slideshow.this),params);

						randomArtistSeen = true;
					}
				}						       
			}			
		}
		// The cursor is closed on every path before the result is checked.
		if (cursor != null) {
			cursor.close();
		}
		// The error toast appears when there is no cursor, no rows, or no "artist_var" column.
		if (!randomArtistSeen) {
			showToast(getString(R.string.data_error));
		}
	}
	
	/**
	 * Can be called whether or not a timer exists; it always refreshes the adapter.
	 */
	public final void stopSlideshow() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}		
		slideAdapter.notifyDataSetChanged();
	}
	
	public void launchQuickActionMenu(View anchor) {
		// Get string Arrays into Strings
		final String [] lessM = {
				getString(R.string.start_stop_slideshow),
				getString(R.string.slideshow),
				getString(R.string.share),
				getString(R.string.set_wallpaper),
				getString(R.string.artworks_list),
				getString(R.string.artists_list),
				getString(R.string.random_artist),
				getString(R.string.reload),
				getString(R.string.fullscreen),
				getString(R.string.settings)
		};
		
        // Each item id equals its label's index in lessM, from 0 to 9.
        MenuItem2 lessItemStartStop = new MenuItem2(0, lessM[0], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_media_pause));
        MenuItem2 lessItemSlideshow = new MenuItem2(1, lessM[1], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_media_play));
        MenuItem2 lessItemShare = new MenuItem2(2, lessM[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_share_classic));
        MenuItem2 lessItemWallpaper = new MenuItem2(3, lessM[3], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_gallery));
        MenuItem2 lessItemArtworks = new MenuItem2(4, lessM[4], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 lessItemArtists = new MenuItem2(5, lessM[5], MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
        MenuItem2 lessItemRandomArtist = new MenuItem2(6, lessM[6], MainApplication.instance.getResources().getDrawable(R.drawable.icon_random));
        MenuItem2 lessItemDefault  = new MenuItem2(7, lessM[7],MainApplication.instance.getResources().getDrawable(R.drawable.icon_refresh_tiny));
        MenuItem2 lessItemDarkmode = new MenuItem2(8, lessM[8], MainApplication.instance.getResources().getDrawable(R.drawable.icon_fullscreen));
        MenuItem2 lessItemPreferences    = new MenuItem2(9, lessM[9], MainApplication.instance.getResources().getDrawable(R.drawable.icon_settings_related));
		
		// Pop actions
        PopupMenu lessQuickAction = new PopupMenu(this);
     	 lessQuickAction.addItem(lessItemStartStop);
     	 lessQuickAction.addItem(lessItemSlideshow);
     	 lessQuickAction.addItem(lessItemShare);
     	 lessQuickAction.addItem(lessItemWallpaper);
     	 lessQuickAction.addItem(lessItemArtworks);
     	 lessQuickAction.addItem(lessItemArtists);
     	 lessQuickAction.addItem(lessItemRandomArtist);
     	 lessQuickAction.addItem(lessItemDefault);
     	 lessQuickAction.addItem(lessItemDarkmode);
     	 lessQuickAction.addItem(lessItemPreferences);			 

		// Set listener for action item clicked
     	 lessQuickAction.itemClickListener = new app.action.ActionDispatcher(this,lessQuickAction,viewPager.getCurrentItem(),3);
				 			
		// Show quick action popup
		lessQuickAction.show(anchor);		
		lessQuickAction.animationStyle = 4;
	}	
	
	/**
	 * Sends one Firebase SELECT_CONTENT event, the app's own log entry and a second Firebase event
	 * named after intAction with value 1. When a tracker was set in onStart, it also sends a
	 * screen hit and an event hit. With intExtra "_share" the event id is "main_slideshow_share".
	 */
	public final void trackEvent(long code, String intExtra, String intAction, String intItem) {

		if (preferences.getBoolean("sendStats", true) == true) {
			String firebaseAnalyticsIdPrefix = "main_slideshow";
			String eventId = firebaseAnalyticsIdPrefix.concat(intExtra);

			if(preferences.getBoolean("sendStats", true) == true) {		    
				// log into firebase analytics
				Bundle bundle = BundleFactory.createBundle(FirebaseAnalytics.Param.ITEM_ID, eventId, FirebaseAnalytics.Param.ITEM_NAME, intAction);
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, intItem);

				if (firebaseAnalytics != null)
					firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

				// log into our statistics if any
				HashMap<String, String> eventParameters = new HashMap<>();
				eventParameters.put("name", intAction);
				eventParameters.put("content", intItem);
				ArtAppUtils.logEvent(eventParameters, eventId);
			}

			Bundle GAbundle = BundleFactory.createBundle("action", intAction, "label", intItem);
			GAbundle.putLong("value", 1);

			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainApplication.instance);
			analytics.logEvent(intAction, GAbundle);

			// Tracker failures are swallowed so that tracking never interrupts the caller.
			try {
				if (analyticsTracker != null) {
					analyticsTracker.setScreenName("main_slideshow"); 
					analyticsTracker.send(new TrackerEventBuilder(0).build());
					
					TrackerEventBuilder eventBuilder = new TrackerEventBuilder(1);
					eventBuilder.set("&ec", "artStudio_".concat(intExtra));  // category
					eventBuilder.set("&ea", "artStudio_main_slideshow_" + intAction);  // action 
					eventBuilder.set("&el", "artStudio_".concat(intItem));   // label
					eventBuilder.setValue(1);           // value
					analyticsTracker.send(eventBuilder.build()); //send event
				} 
			} catch (Exception e) {}
		}
	}	

	// Older slideshow timer API used by the pager's info button: the time the loop started and
	// the pause between slides in seconds.
	public long loopStarted = 0;
	/**
	 * Pause between slides in seconds, 10 by default.
	 */
	public int durPause = 10;
	/**
	 * Static fields are shared by every instance of the activity and outlive any single instance.
	 */
	public static int mode;
	public static int sessionCount;
	public static int activeCount;
	public static int startIndex;

	/** Hides the legend text bar five seconds after it was shown. */
	public final void startHideTextbarThread() {
		final View legend = findViewById(R.id.textLegend);
		if (legend != null) {
			// Posted on the legend view itself, so it runs on the UI thread; calling this again
			// does not cancel earlier posts.
			legend.postDelayed(new Runnable() {
				@Override
				public void run() {
					legend.setVisibility(View.GONE);
				}
			}, 5000);
		}
	}

	/** Advances the pager by one slide, as the slideshow timer's task does. */
	public class RemindTask extends TimerTask {
		@Override
		public void run() {
			// Builds a fresh DelayedTask with code 0 on each tick, the same task startSlideshow
			// schedules, and runs it on the Timer's thread.
			new DelayedTask(0, main_slideshow.this).run();
		}
	}
}
