/*
 * Sets up the featured-frequency screen: it applies the toolbar and the fullscreen preference,
 * turns analytics on or off from the "sendStats" preference, opens the shared database, configures
 * the image loader and starts a background load for "dashboard_featured_frequency".
 * sharedPreferences is assigned in onCreate and read again in onStart and trackFeaturedClick, so
 * both rely on onCreate having run first. tracker is shared between onCreate, onStart and the
 * click tracker. Its null or non-null value decides whether the tracker events are sent.
 */
package com.velvoria.cynoren.main;

import analytics.AnalyticsManager;
import app.database.CynorenDatabase;
import app.delegate.HostActivity;
import app.cynoren.util.ArtAppUtils;
import app.ui.FrequencyLoadTask;
import app.ui.ImagePagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.cynoren.MainApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import d6.f_2;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import androidx.core.app.NavUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import bundles.BundleFactory;

public class main_frequency extends HostActivity {
	public static ImagePagerAdapter defaultListener;
	public ImageLoader imageLoader;
	/**
	 * Static, so every instance shares it. Each onCreate that opens the database rebuilds and
	 * overwrites it.
	 */
	public static DisplayImageOptions imageOptions;
	public ViewPager mainPager;
	public ArrayList firstList = null;
	public ArrayList secondList = null;
	public ArrayList thirdList = null;
	public ArrayList fourthList = null;
	public SharedPreferences sharedPreferences;
	public FirebaseAnalytics firebaseAnalytics;
	/**
	 * Stays null while stats are off. onStart sets it back to null when the preference is off, and
	 * trackFeaturedClick checks for null before using it.
	 */
	public f_2 tracker = null;
	public CynorenDatabase configLoader = null;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velvoria.cynoren.R.layout.app_bar_main_frequency);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = (Toolbar) findViewById(com.velvoria.cynoren.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(com.velvoria.cynoren.R.drawable.icon_tiny);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so each block guards its calls.
        if (actionBar != null) {
        	actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayUseLogoEnabled(true);
		}
        mainPager = (ViewPager) findViewById(com.velvoria.cynoren.R.id.mainPager);
        LinearLayout featuredLayout = (LinearLayout) findViewById(com.velvoria.cynoren.R.id.layoutMainFrequency);
        PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(com.velvoria.cynoren.R.id.pagerTab);
        TabLayout tabLayout = (TabLayout) findViewById(com.velvoria.cynoren.R.id.tabLayoutPager);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as true, so the screen starts fullscreen by default. Each branch
        // sets one flag and clears the opposite one so the two are never both set.
        boolean useFullscreen = sharedPreferences.getBoolean("mainFullscreen", true);
        if (useFullscreen) {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
        try {
        	boolean useStats = sharedPreferences.getBoolean("sendStats", true);
        	// This runs whatever the preference says, so turning "sendStats" off also switches the
        	// manager off, not just the calls below.
        	AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(useStats);
			if (useStats) {
				AnalyticsManager.getInstance(this).reportActivityStart(this);
				tracker = ((MainApplication)getApplication()).getTracker();
				tracker.t = true;
			}
        } catch (Exception ignore) {
        	File directory = ArtAppUtils.rootFolder;
        }
        // Runs even if the stats block threw.
        ArtAppUtils.setupDirectories();
        boolean signalsOpen = false;
        // signalsOpen becomes true only if both the constructor and openDatabase succeed. On
        // failure nothing below runs, imageLoader stays null, and the static imageOptions keeps
        // any value from an earlier instance. The app-wide handle is opened only when it is not
        // open yet, so the one other screens opened is not replaced and left open.
        try {
        	configLoader = new CynorenDatabase(this);
        	if (!CynorenDatabase.isOpen()) configLoader.openDatabase();
        	signalsOpen = true;
        } catch (Exception e) {
        	Log.e("main_frequency", "Database open failed", e);
        	Toast.makeText(this, getString(com.velvoria.cynoren.R.string.error), Toast.LENGTH_LONG).show();
        }
        if (signalsOpen) {
        	Context appContext = this.getApplicationContext();
        	// Three placeholders cover the three cases: loading in progress, a null or empty URI,
        	// and a failed load.
        	DisplayImageOptions.Builder displayOptions = new DisplayImageOptions.Builder();
			displayOptions.showImageOnLoading(com.velvoria.cynoren.R.drawable.icon_large);
			displayOptions.showImageForEmptyUri(com.velvoria.cynoren.R.drawable.icon_refresh);
			displayOptions.showImageOnFail(com.velvoria.cynoren.R.drawable.icon_unavailable);
			displayOptions.cacheInMemory(true);
			displayOptions.cacheOnDisk(true);
			// RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory but dropping
			// alpha.
			displayOptions.bitmapConfig(Bitmap.Config.RGB_565);
			// Decodes with a subsampling factor that is a power of two (1, 2, 4, ...), so large
			// images are shrunk while decoding.
			displayOptions.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
			imageOptions = displayOptions.build();
        	ImageLoaderConfiguration.Builder imageLoaderConfig = new ImageLoaderConfiguration.Builder(appContext);
        	// NORM_PRIORITY is 5, so loader threads run at priority 3, below the UI thread.
        	imageLoaderConfig.threadPriority(Thread.NORM_PRIORITY - 2);
        	imageLoaderConfig.denyCacheImageMultipleSizesInMemory();
        	// LIFO serves the most recent request first, so images just scrolled into view load
        	// before older queued ones.
        	imageLoaderConfig.tasksProcessingOrder(QueueProcessingType.LIFO);
        	imageLoaderConfig.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        	// 50 * 1024 * 1024 = 52,428,800 bytes, a 50 MiB disk cache.
        	imageLoaderConfig.diskCacheSize(50 * 1024 * 1024);
        	// 2097152 bytes is a 2 MiB in-memory LRU cache.
        	imageLoaderConfig.memoryCache(new LruMemoryCache(2097152));
			imageLoaderConfig.writeDebugLogs();
			ImageLoaderConfiguration imageLoaderOptions = imageLoaderConfig.build();
			// ImageLoader is a process-wide singleton. Once it has been initialised, later init
			// calls are ignored, so the configuration from the first successful screen stays in
			// effect.
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(imageLoaderOptions);
			// Starts only after the database is open and the loader is configured, with the single
			// key string as its argument.
			FrequencyLoadTask art = new FrequencyLoadTask(this);
			ArtAppUtils.executeParallel(art, new String[]{"dashboard_featured_frequency"});
		}
    }
	
	@Override
    public final void onDestroy() {
        super.onDestroy();
    }
	
    @Override
    public final boolean onOptionsItemSelected(MenuItem artItem) {
        switch (artItem.getItemId()) {
        	case android.R.id.home:
        		// Returns to the parent activity declared for this screen and finishes this one.
        		NavUtils.navigateUpFromSameTask(this);
        		break;
        }
        // Returning true for every item means no selection, handled or not, reaches the superclass
        // handler.
        return true;
    }
    
    @Override
	public final void onPause() {
        super.onPause();
    }

    @Override
	public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onSaveInstanceState(Bundle state)  {
        super.onSaveInstanceState(state);
    }
    
    @Override
	public final void onStart() {
		super.onStart();
		// The preference is read again on each start, so a change made on another screen takes
		// effect when this one becomes visible again.
		boolean useStats = sharedPreferences.getBoolean("sendStats", true);
		if (useStats) {
			AnalyticsManager.getInstance(this).reportActivityStart(this);
			tracker = ((MainApplication) getApplication()).getTracker();
			tracker.t = true;
		} else {
			// Clearing the tracker here turns off the tracker branch in trackFeaturedClick until
			// stats are enabled again.
			tracker = null;
		}
	}
    
	@Override
	public final void onStop() {
		super.onStop();
	}
	
	/**
	 * Does nothing when "sendStats" is off. Otherwise it sends a SELECT_CONTENT event and a map
	 * through ArtAppUtils, both carrying signalMsg. It then sends a "featured" event, and finally
	 * the tracker events if a tracker is set. Only signalMsg feeds the events.
	 */
	public final void trackFeaturedClick(long artistId, String signalType, String defaultMsg, String signalMsg) {
		boolean useStats = sharedPreferences.getBoolean("sendStats", true);
    	if (useStats) {
    		if (useStats) {
				// Example: signalMsg "poster" gives item_id "MainDashboardboardfrequency",
				// item_name "featured" and content_type "poster".
				Bundle bundle = BundleFactory.createBundle(FirebaseAnalytics.Param.ITEM_ID, "MainDashboardboardfrequency", FirebaseAnalytics.Param.ITEM_NAME, "featured");
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, signalMsg);
				if (firebaseAnalytics != null) firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", "featured");
				map.put("content", signalMsg);
				ArtAppUtils.logEvent(map, "MainDashboardboardfrequency");
			}
    		// Logged through the application-wide instance rather than the firebaseAnalytics
    		// field, with a fixed value of 1 per click.
    		Bundle bundle = BundleFactory.createBundle("action", "featured", "label", signalMsg);
			bundle.putLong("value", 1);
	    	FirebaseAnalytics.getInstance(MainApplication.instance).logEvent("featured", bundle);
    		// Exceptions from the tracker calls are dropped, so a tracker failure never interrupts
    		// the click.
    		try {
        		if (tracker != null) {
    		       	tracker.d("MainDashboardboard");
    		       	tracker.a(new d6.c_2(0).a());
    		       	d6.c_2 eventBuilder = new d6.c_2(1);
    		       	eventBuilder.b("&ec", "artStudio_frequency");
    		       	eventBuilder.b("&ea", "artStudio_MainDashboardboard_featured");
    		       	// Example: signalMsg "poster" gives "artStudio_poster".
    		       	eventBuilder.b("&el", "artStudio_" + signalMsg);
    		       	eventBuilder.c(1L);
               		tracker.a(eventBuilder.a());
        		}
    		} catch (Exception ignore) {}
		}
	}

}
