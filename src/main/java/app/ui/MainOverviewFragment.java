/*
 * Runs the main artwork gallery grid, from the first load through paging, feature refreshes,
 * selection menus and handing an artwork to the detail screen. onCreateView binds views, listeners
 * and the banner ad. onActivityCreated then sizes the grid columns from preferences, opens the
 * database, and picks the first load from the launching intent's "feature" extra, the last saved
 * query, or a default or random-artist search. Searches go through loadFromServer, which starts a
 * SearchTask; refreshFeature and loadMore read the "feature_refresh" preference to re-run the same
 * stats, offline, history or plain search. onActivityCreated relies on prefs, gridView and other
 * fields that onCreateView assigns, so onCreateView must run first.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.widget.e3_2;
import androidx.appcompat.widget.j2_2;
import androidx.appcompat.widget.x2_2;
import androidx.fragment.app.Fragment;

import app.core.DispatchHolder;
import app.database.CynorenDatabase;
import app.delegate.HostActivity;
import app.delegate.TaskHolder;
import app.cynoren.util.ArtAppUtils;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import app.worker.DataLoaderThread;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_pager;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import helper.ImageHelper;
import analytics.AnalyticsManager;
import analytics.Tracker;
import analytics.TrackerEventBuilder;
import decoder.DownsampleStrategy;
import listener.ProgressChangeListener;
import options.DecodeOptions;

import request.ImageOptions;
import format.BitmapDecodeFormat;
import bundles.BundleFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MainOverviewFragment extends Fragment {
	/**
	 * Used as the id of each menu's first item and as the empty count in createDialog's movement
	 * and period checks.
	 */
	public static final int NONE = 0;

	public ArrayList titleItems;
	public ArrayList titleVarItems;
	public ArrayList infoShareItems;
	public ArrayList extraArtistItems;
	public ArrayList artistVarItems;
	public ArrayList ratingItems;
	public ArrayList selectedItems;
	/**
	 * Shown in createDialog's "list not ready" toast as a percentage, for example "... - 40%" when
	 * it holds 40.
	 */
	public int loadPercent;
	/**
	 * One of three conditions for the artist dialog in createDialog; artistVars and artistChecked
	 * must also be non-null.
	 */
	public boolean dataReady;

	/**
	 * Names feed the movement and period dialogs in createDialog; a null or empty array gives a
	 * "nothing to show" toast instead of a dialog.
	 */
	public String[] movementNames;
	public String[] movementVars;
	public String[] periodNames;
	public String[] periodVars;

	/**
	 * The refreshable view taken from inside pullToRefresh, not a separate view in the layout.
	 */
	public GridView gridView;  
	/**
	 * Posted on adView by updateAds with a 1000 ms delay; it is removed before each repost, so at
	 * most one copy waits at a time.
	 */
	public final i_2 adRefreshTask;  
	public PullToRefreshGridView pullToRefresh;
	public LinearLayout progressTopLayout;
	/**
	 * Replaced on every showToast call after the previous one is cancelled, so messages replace
	 * each other instead of queuing.
	 */
	public Toast toast;
	public TextView progressTextView;

	/**
	 * Created in onActivityCreated, not onCreateView; onConfigurationChanged calls it without a
	 * null check.
	 */
	public GridAdapter2 galleryAdapter;		
	public ProgressBar progressBar;
	public ProgressBar progressBarTop;
	public EditText searchEditText;
	public LinearLayout searchHandleLayout;

	public RelativeLayout adContainer;
	public AdView adView;
	public Button footerButton;
	public Button gridMinusButton;
	public Button gridPlusButton;
	public ImageButton hidePanelButton;
	public ImageButton hideSearchButton;	
	public ImageButton speechButton;
	/**
	 * Asks for RGB_565 bitmaps under both the downsample and the decode option keys, which halves
	 * memory per pixel compared with ARGB_8888.
	 */
	public ImageOptions imageOptions;
	public FloatingActionButton menuFab;
	/**
	 * Stays null until createDialog case 5 inflates the grid-size dialog; the plus and minus
	 * button fields are filled there too.
	 */
	public SeekBar iconSizeSeekBar;
	public SharedPreferences prefs;
	// Held here: the preferences keep their change listeners only weakly.
	public PrefsListener prefsListener;
	public ImageButton submitSearchButton;

	public boolean adsEnabled;
	/**
	 * Index-parallel to artistVars and artistNames; createDialog clears it and then re-marks
	 * entries from the "list_checked" preference.
	 */
	public boolean[] artistChecked;
	/**
	 * Index-parallel to titleVarList; onGridItemClick flips one entry per tap.
	 */
	public boolean[] selectedFlags;
	/**
	 * Set when the last saved query contains "bookmarked"; it makes the column width come from
	 * "imgWidthBookmarks" instead of "imgWidth".
	 */
	public boolean bookmarksMode;

	/**
	 * Only onDestroy sets this to true; the constructor starts it false.
	 */
	public boolean paused;
	public boolean flagN;
	public boolean loadingFeature;
	public boolean searchActive;
	/**
	 * Every loadFromServer call resets this to false; onGridItemClick toggles selection instead of
	 * opening details only while it is true.
	 */
	public boolean loading;
	public boolean pendingReset;
	/** True while a fetch-offline download runs. */
	public boolean downloadInProgress;
	/** How many suggested artworks a suggestion search shows at most. */
	public int suggestionLimit = 50;
	/** Sort order of the movement search (read, never used). */
	public static int sortOrder = 0;
	/**
	 * Refreshed from the application on each onStart when "sendStats" is on, and null otherwise;
	 * trackEvent skips its tracker part when null.
	 */
	public Tracker tracker;

	public String currentQuery;
	/**
	 * titleList, titleVarList, artistVarList and infoShareList are read together by index in
	 * openSlideshow, so each must be at least as long as titleVarList.
	 */
	public String[] artistNames;
	public String[] artistVars;
	public String[] artistVarList;
	public String[] extraArtists;	
	public String[] extraTitles;
	public String[] infoShareList;
	public String[] titleList;
	public String[] titleVarList;
	/**
	 * Loaded from the "patternSearch" preference when "seeLastQuery" is on; loadMore and the
	 * refreshFeature fallback search it again.
	 */
	public String lastQuery;

	public int[] ratingList;
	/**
	 * Column widths are in pixels. currentColumnWidth is the chosen cell width, and
	 * ArtAppUtils.computeSpacing turns it into the grid's column width for the given screenWidth.
	 */
	public int currentColumnWidth;
	public int customPaintingCount;
	public int defaultColumnWidth;
	/**
	 * Final, set to 150 in the constructor; customPaintingCount falls back to it when a custom
	 * count fails to parse.
	 */
	public final int defaultPaintingCount;
	public int maxColumnWidth;
	public int minColumnWidth;
	public int screenWidth;
	public int thumbWidth;

	public FirebaseAnalytics analytics;

	/**
	 * Filled by checkDatabase; setBookmark and getBookmarkTitles use it without a null check, so
	 * checkDatabase must have run first.
	 */
	public CynorenDatabase database;

	/**
	 * Set by onAttach; the constructor's getActivity() call returns null because the fragment is
	 * not yet attached then.
	 */
	public Activity activity;

	public final AdEventHandler adListener;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// FirebaseAnalytics needs the activity stored by onAttach, which has already run by the
		// time onCreateView is called.
		this.analytics = FirebaseAnalytics.getInstance(activity);

		View view = inflater.inflate(R.layout.main_overview, container, false);
		((HostActivity)activity).getSupportActionBar().hide();

		final Context context = view.getContext();
		// With readAgain false, defaults from prefs_screen are written only the first time, so
		// values the user saved are kept.
		PreferenceManager.setDefaultValues(activity, R.xml.prefs_screen, false);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);				

		this.pullToRefresh = ((PullToRefreshGridView) view.findViewById(R.id.gridViewMain));
		this.gridView = ((GridView)this.pullToRefresh.getRefreshableView());
		HorizontalScrollView scrollView2 = (HorizontalScrollView)view.findViewById(R.id.layoutScrollViewPaletteGallery);
		this.hidePanelButton = ((ImageButton)view.findViewById(R.id.btnHideMainPanel));
		this.footerButton = ((Button)view.findViewById(R.id.imgFooter));
		this.menuFab = ((FloatingActionButton)view.findViewById(R.id.fabMenuGallery));
		this.speechButton = ((ImageButton)view.findViewById(R.id.btnSpeech));
		this.hideSearchButton = ((ImageButton)view.findViewById(R.id.btnHideSearch));
		this.submitSearchButton = ((ImageButton)view.findViewById(R.id.btnSubmitSearch));
		this.progressBar = ((ProgressBar)view.findViewById(R.id.progressBarData));
		this.progressBarTop = ((ProgressBar)view.findViewById(R.id.progressBarDataTop));
		this.searchHandleLayout = ((LinearLayout)view.findViewById(R.id.relativeLayoutHandleSearch));
		this.progressTopLayout = ((LinearLayout)view.findViewById(R.id.llProgressTop));
		this.progressTextView = ((TextView)view.findViewById(R.id.textProgressTop));
		this.adContainer = ((RelativeLayout)view.findViewById(R.id.rLayoutAdview));
		this.searchEditText = ((EditText)view.findViewById(R.id.editTextDataSearch));
		// screenWidth is first read from display metrics and later overwritten by
		// display.getWidth() below; the second value is the one that stays.
		this.screenWidth = MainApplication.instance.getResources().getDisplayMetrics().widthPixels;				

		// The banner is wired only when ArtAppUtils.isFinalKeyAbsent() holds; otherwise the
		// container is hidden and updateAds(false) cancels any pending refresh.
		if (ArtAppUtils.isFinalKeyAbsent()) {
			this.adView = ((AdView)view.findViewById(R.id.adView));
			if (this.adView != null) {
				this.adView.setAdListener(this.adListener);
			}		
			updateAds(true);
		} 
		else {
			this.adContainer.setVisibility(View.GONE);
			updateAds(false);	
		}

		this.prefsListener = new PrefsListener(2, this);
		this.prefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
		this.prefs.getString("search_pattern", "");
		this.toast = new Toast(this.activity);

		Display display = this.activity.getWindowManager().getDefaultDisplay();
		this.screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		this.pullToRefresh.setOnRefreshListener(new ProgressChangeListener(23, this));
		this.gridView.setOnScrollListener(new j2_2(1, this));		
		this.gridView.setOnItemLongClickListener(new ItemLongClickListener(2, this));
		this.gridView.setOnItemClickListener(new e3_2(3, this));		
		// Each MainClickListener gets its own index: 0 to 6 here, while 7 and 8 go to the grid
		// dialog's plus and minus buttons in createDialog.
		this.speechButton.setOnClickListener(new MainClickListener(this, 0));					
		this.progressTopLayout.setOnClickListener(new MainClickListener(this, 1));	
		this.searchEditText.setOnLongClickListener(new LongClickRandomizer(this, 0));
		this.searchEditText.addTextChangedListener(new x2_2(1, this));
		this.searchEditText.setOnKeyListener(new EnterKeyListener(0, this));		
		this.submitSearchButton.setOnClickListener(new MainClickListener(this, 2));
		this.submitSearchButton.setOnLongClickListener(new LongClickRandomizer(this, 1));
		this.hideSearchButton.setOnClickListener(new MainClickListener(this, 3));
		this.hidePanelButton.setOnClickListener(new MainClickListener(this, 4));
		this.menuFab.setOnClickListener(new MainClickListener(this, 5));		
		this.footerButton.setOnClickListener(new MainClickListener(this, 6));

		// The options object is built once per view creation and kept in a field.
		this.imageOptions = (ImageOptions) new ImageOptions()
				.set(DownsampleStrategy.DECODE_FORMAT, BitmapDecodeFormat.PREFER_RGB_565)
				.set(DecodeOptions.DECODE_FORMAT, BitmapDecodeFormat.PREFER_RGB_565);

		// One pulse repeats forever in reverse: alpha goes from 1 to 0.7 over 600 ms, and scale
		// goes from 1 to 1.2 over 800 ms around a pivot at 70% of the view's width and height.
		Animation btnAnim1 = new AlphaAnimation(1f, 0.7f); 
		btnAnim1.setDuration(600);
		btnAnim1.setInterpolator(new LinearInterpolator());
		btnAnim1.setRepeatCount(Animation.INFINITE); 		
		btnAnim1.setRepeatMode(Animation.REVERSE);

		Animation btnAnim2 = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.7f,Animation.RELATIVE_TO_SELF, 0.7f); 
		btnAnim2.setDuration(800);
		btnAnim2.setInterpolator(new LinearInterpolator());
		btnAnim2.setRepeatCount(Animation.INFINITE); 		
		btnAnim2.setRepeatMode(Animation.REVERSE);

		AnimationSet btnAnim = new AnimationSet(false);
		btnAnim.addAnimation(btnAnim1);
		btnAnim.addAnimation(btnAnim2);

		// Rotates from -10 to 45 degrees around the view's centre over 1000 ms, reversing forever;
		// fillAfter false leaves no final rotation applied.
		RotateAnimation btnAnimRot = new RotateAnimation(-10, 45, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
		btnAnimRot.setDuration(1000);
		btnAnimRot.setFillAfter(false);
		btnAnimRot.setRepeatCount(Animation.INFINITE); 		
		btnAnimRot.setRepeatMode(Animation.REVERSE);

		Resources res = MainApplication.instance.getResources();
		BitmapFactory.decodeResource(res, R.drawable.icon_unavailable);

		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			String dataVar = extras.getString("img_data_var");
			// When the launching intent names its source, an event is logged under category
			// "main_gallerydeeplink" with a label such as "intent_from_share" for the value
			// "share".
			String intentFrom = extras.getString("intent_from");
			if (intentFrom != null) {
				intentFrom.contains("deeplink");
				trackEvent(1, "deeplink", "search", "intent_from_" + intentFrom);
			}
		}		
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((main_pager)this.activity).getClass();
		ArtAppUtils.setupDirectories();				

		// The adapter receives this fragment, so it is created only after onCreateView has filled
		// the fields it may read.
		this.galleryAdapter = new GridAdapter2(this);		
		this.gridView.setAdapter(this.galleryAdapter);
		this.screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();
		String dataVar = "";

		// Preference items		
		int imgWidth = this.prefs.getInt("imgWidth", -1);		
		boolean seeLastQuery = this.prefs.getBoolean("seeLastQuery", false);		
		if (seeLastQuery) {
			this.lastQuery = this.prefs.getString("patternSearch", "");
			if (this.lastQuery.contains("bookmarked")) {
				imgWidth = this.prefs.getInt("imgWidthBookmarks", -1);
				this.bookmarksMode = true;
			}	
			else
				this.bookmarksMode = false;
		}	
		if (imgWidth==-1)
			imgWidth = this.defaultColumnWidth;
		this.currentColumnWidth = imgWidth;
		int colWidth = ArtAppUtils.computeSpacing(imgWidth, this.screenWidth);
		this.gridView.setColumnWidth(colWidth);
		
		// The custom count is used only when enabled. Spaces, commas, semicolons and hyphens are
		// stripped, so "1,000" parses as 1000 and "-5" as 5, and no negative can result. Text like
		// "12a" fails, shows an error toast and resets to 150. A string that is empty after
		// stripping leaves the count unchanged.
		boolean isNumberCustom = this.prefs.getBoolean("customNbPaintingsEnabled", false);		
		String pSave = this.prefs.getString("customNbPaintings", String.valueOf(this.defaultPaintingCount));
		if (isNumberCustom) {
			pSave = pSave.replaceAll("\\ ", "");
			pSave = pSave.replaceAll(",", "");
			pSave = pSave.replaceAll(";", "");
			pSave = pSave.replaceAll("-", "");
			if (!pSave.equals("")) {
				try {
					this.customPaintingCount = Integer.parseInt(pSave);
				}
				catch (Exception e) {
					File artistsDir = ArtAppUtils.artistsDir;
					Toast.makeText(this.activity, this.getString(R.string.error_nb_artworks), Toast.LENGTH_SHORT).show();
					this.customPaintingCount = this.defaultPaintingCount;
				}
			}				
		}	

		// "feature_refresh" is seeded with the last activity, and the two artwork keys are
		// cleared. commit() writes synchronously, so refreshFeature below already sees the new
		// value.
		String lastActivity = this.prefs.getString("last_activity", "");		
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString("artwork_view", "");
		editor.putString("artwork_poke", "");		
		editor.putString("feature_refresh", lastActivity);
		editor.commit();
		boolean openApp = true;		
		// An exception from checkDatabase, or a database that stays closed, sets openApp to false.
		// In that case every load below is skipped and the user picks restart, recreate or back.
		try {		
			checkDatabase();
			// checkDatabase's return value is not used; the static isOpen check decides whether
			// loading may go on.
			if (!CynorenDatabase.isOpen())
				throw new IllegalStateException("database not open");
		} 
		catch (Exception e) {
			openApp = false;
			e.toString();
			File artistsDir = ArtAppUtils.artistsDir;			
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
			builder2.setMessage(getString(R.string.an_error_occurred_restart));			
			builder2.setPositiveButton(R.string.restart,  new ChoiceDialogListener(this, 6));
			builder2.setNeutralButton(R.string.recreate_db,  new ChoiceDialogListener(this, 7));
			builder2.setNegativeButton(R.string.back,  new ChoiceDialogListener(this, 8));
			AlertDialog alert2dialog = builder2.create();
			alert2dialog.show();	
		}			
		if (openApp) {
			boolean openFeature = false;	
			String feature = "";
			dataVar = "";
			Bundle extras2 = this.activity.getIntent().getExtras();
			if (extras2 != null) {
				feature = extras2.getString("feature");	
				dataVar = extras2.getString("data");	
				File artistsDir = ArtAppUtils.artistsDir;
				// Two groups of dashboard or featured values set openFeature, which replaces the
				// default first load below.
				if ("featured_artist".equals(feature) || "dashboard_featured_search".equals(feature) || "dashboard_featured_search_ARTWORK".equals(feature)) openFeature = true;
				if ("featured_artist_random".equals(feature) || "dashboard_offline".equals(feature) || "dashboard_art_stats".equals(feature) || "dashboard_art_promoted".equals(feature) || "dashboard_art_suggestion".equals(feature)) {						
					openFeature = true;
				}

				// A dashboard search opens the search bar with the keyboard and runs searchText on
				// the passed text. openFeature is true but no later branch matches this feature,
				// so this is the only load; empty text loads nothing.
				if ("dashboard_search".equals(feature)) {
					openFeature = true;
					trackEvent(0, "from_dash", "input", "search_open");
					searchHandleLayout.setVisibility(View.VISIBLE);								
					this.searchEditText.requestFocus();
					InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(searchEditText, 0);
					searchEditText.setText(dataVar);
					searchText(dataVar);
					dataVar = "";
				}					
			}
			if (openFeature) {
				// Stats features store their kind in "feature_refresh" so that loadMore and
				// refreshFeature repeat it. For example, "dashboard_art_stats" stores "realtime"
				// and starts ArtStatsTask with {"realtime", feature}.
				SharedPreferences.Editor editor2 = this.prefs.edit();
				if ("featured_artist".equals(feature) || "dashboard_featured_search_ARTWORK".equals(feature) || "dashboard_featured_search".equals(feature)) searchQuery(dataVar);
				else if ("featured_artist_random".equals(feature)) searchRandomArtist(); 
				else if ("dashboard_offline".equals(feature)) {
					loadingFeature = true;
					ArtAppUtils.executeParallel(new OfflineScanTask(this), new String[] {""});
				}
				else if ("dashboard_art_stats".equals(feature)) {
					loadingFeature = true;
					editor2.putString("feature_refresh", "realtime");
					editor2.commit();
					ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"realtime", feature});	
				}	
				else if ("dashboard_art_promoted".equals(feature)) {
					loadingFeature = true;
					editor2.putString("feature_refresh", "promoted_by_user");
					editor2.commit();
					ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"promoted_by_user", feature});					
				}
				else if ("dashboard_art_suggestion".equals(feature)) {
					// The suggestion feature is the only one here that leaves loadingFeature
					// unchanged.
					ArtAppUtils.executeParallel(new SearchSuggestTask(this), new String[] {""});					
				}
			}
			else if (seeLastQuery) {					
				// refreshFeature("") re-runs the feature stored from "last_activity", or searches
				// lastQuery when none is stored.
				refreshFeature("");
			}
			else {
				boolean isRandom = this.prefs.getBoolean("launchRandomArtist", false);
				if (!isRandom) searchQuery("");
				else searchRandomArtist();				
			}
			// Started in every path where the database opened, after the first load request has
			// been made.
			DataLoaderThread thread = new DataLoaderThread (2, this);
			thread.start();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {		
		int VOICE_RECOGNITION_REQUEST_CODE = 999;		
		// -1 equals Activity.RESULT_OK; results with any other request code or result code pass
		// straight to super.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == -1) {
			String userQuery = "";
			ArrayList matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
			if (matches != null) {
				int nbMatches = matches.size();
				if (nbMatches > 0)  {					
					for (int i = 0; i < nbMatches - 1; i++) {
						userQuery = userQuery + matches.get(i) + "#";
					}	

					// Only the first match drives the action. Keywords are checked in a fixed
					// order, so "update more" refreshes because refresh is tested before more. Any
					// other phrase is put in the search field and searched only if it has at least
					// 3 characters.
					userQuery = (String)matches.get(0);
					showToast(userQuery);
					if ((userQuery.contains("refresh")) || (userQuery.contains("again")) || (userQuery.contains("update"))) {
						refreshFeature("");						
					}
					else if ((userQuery.contains("more")) || (userQuery.contains("continue"))) {
						loadMore();						
					}					
					else if ((userQuery.contains("slideshow")) || (userQuery.contains("gallery")) || (userQuery.contains("swipe")) || (userQuery.contains("swype"))|| (userQuery.contains("slide"))) {
						openSlideshow("");						
					}
					else {
						if (userQuery.length() >= 3)
							searchText(userQuery);
						searchEditText.setText(userQuery);						
						searchHandleLayout.setVisibility(View.VISIBLE);								
					}
				}
			}
		}		
		super.onActivityResult(requestCode, resultCode, data);		
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both onAttach overloads store the host, so the field is set whichever one the platform
		// calls.
		this.activity = activity;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity || context instanceof HostActivity)
			this.activity = (Activity)context;
	}

	@Override
	public final void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		// The instance is kept across configuration changes, which is why onConfigurationChanged
		// can rebuild the grid from the fields it already holds.
		setRetainInstance(true);
	}

	@Override
	public final void onDestroy() {
		this.paused = true;

		// The banner is destroyed only when the final-version preference is false; its default is
		// true.
		boolean isFinalVersion = this.prefs.getBoolean("cynoren_key_final", true);
		if (!isFinalVersion) {
			AdView uAV = this.adView;			
			if (uAV != null) {
				uAV.destroy();
			}
		}
		super.onDestroy();
	}	

	@Override
	public final void onPause() {	
		// Pausing is not gated, unlike onResume, which resumes the banner only while
		// ArtAppUtils.isFinalKeyAbsent() holds.
		AdView uAV = this.adView;
		if (uAV != null)
			uAV.pause(); 
		super.onPause();
	}

	@Override
	public final void onResume() {	
		if (ArtAppUtils.isFinalKeyAbsent()) {
			AdView uAV = this.adView;
			if (uAV != null)
				uAV.resume(); 
		}
		super.onResume();		
	}	

	@Override
	public final void onSaveInstanceState(Bundle paramBundle) {
	} 

	@Override
	public final void onStart() {		
		super.onStart();
		
		// With "sendStats" on (the default), the screen start is reported and the shared tracker
		// is taken and enabled; with it off, tracker is cleared so trackEvent skips it.
		boolean sendStats = this.prefs.getBoolean("sendStats", true);
		if (sendStats) {
			AnalyticsManager.getInstance(this.activity).reportActivityStart(this.activity);	
			MainApplication app = (MainApplication)this.activity.getApplication();
			this.tracker = app.getTracker();
			this.tracker.enabled = true;
		}		
		else {
			this.tracker = null;
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Any failure while reporting the stop is ignored, so stopping the fragment can never
		// throw from here.
		try {			
			if (this.prefs.getBoolean("sendStats", true)) {
				AnalyticsManager.getInstance(this.activity).reportActivityStop();	
				MainApplication app = (MainApplication)this.activity.getApplication();
				this.tracker = app.getTracker();
				this.tracker.enabled = true;
			}
		}
		catch (Exception e) {
		}
	}
	
	public MainOverviewFragment () {	
		this.activity = this.getActivity();
		this.adsEnabled = true;

		this.tracker = null;
		this.adView = null;
		this.database = null;
		this.iconSizeSeekBar = null;
		this.adRefreshTask = new i_2(19, this);
		this.paused = false;
		this.flagN = false;				
		this.loadingFeature = false;
		this.searchActive = false;
		this.loading = false;
		this.pendingReset = false;
		this.currentQuery = "";				
		this.extraTitles = null;
		this.titleList = null;
		this.titleVarList = null;
		this.infoShareList = null;
		this.extraArtists = null;
		this.artistVarList = null;
		this.ratingList = null;
		this.selectedFlags = null;
		this.titleItems = null;
		this.titleVarItems = null;
		this.infoShareItems = null;
		this.extraArtistItems = null;
		this.artistVarItems = null;
		this.ratingItems = null;
		this.selectedItems = null;
		this.loadPercent = 0;		
		this.dataReady = false;				
		this.movementNames = null;
		this.movementVars = null;
		this.periodNames = null;
		this.periodVars = null;

		// Pixel defaults used until preferences are read: 90 px columns, and a 400 px screen width
		// until onCreateView measures the display.
		this.currentColumnWidth = 90;
		this.defaultColumnWidth = 90;
		this.maxColumnWidth = 90;
		this.screenWidth = 400;			
		this.minColumnWidth = 90;	
		this.bookmarksMode = false;
		this.thumbWidth = 150;
		this.customPaintingCount = 150;
		this.defaultPaintingCount = 150;
		this.lastQuery = "";				
		this.adListener = new AdEventHandler(2, this);
	}	

	/**
	 * Sets the "bookmarked" column to 1 or 0 for the row matching artworkVar, opening the database
	 * first if it is closed. On success, bookmarks.txt under appFolder is rewritten with every
	 * bookmarked title_var. A "done" or "error" toast follows either way.
	 */
	public static boolean setBookmark (MainOverviewFragment fragOverview, String artworkVar, boolean value) {
		boolean updateOk = false;
		String bookmarkFile = "/bookmarks.txt";

		ContentValues updateValues = new ContentValues();
		Integer globalOption;
		if (value) 
			globalOption = 1;
		else
			globalOption = 0;
		updateValues.put("bookmarked", globalOption);

		if (!fragOverview.database.isOpen())
			fragOverview.database.openDatabase();
		updateOk = fragOverview.database.updateArtworks(artworkVar, updateValues);

		if (updateOk) {			
			// The leading slash in "/bookmarks.txt" still resolves under appFolder, because
			// File(parent, child) treats the child as relative to the parent.
			bookmarkFile = new File(ArtAppUtils.appFolder, bookmarkFile).toString();
			ArtAppUtils.writeTextFile(bookmarkFile, fragOverview.getBookmarkTitles());
		}

		int strId = R.string.done;
		Activity activity = fragOverview.activity;
		if (!updateOk) strId = R.string.error;
		Toast.makeText(activity, fragOverview.getString(strId), Toast.LENGTH_SHORT).show();
		return updateOk;
	}

	/**
	 * Same stripping rules as in onActivityCreated, but with no enabled check and no toast; a
	 * parse failure leaves customPaintingCount unchanged instead of resetting it to the default.
	 */
	public static void loadCustomPaintingCount(MainOverviewFragment fragOverview) {
		int defaultPaintingCount = fragOverview.defaultPaintingCount;
		String strNbArtworks = fragOverview.prefs.getString("customNbPaintings", String.valueOf(defaultPaintingCount));
		strNbArtworks = strNbArtworks.replaceAll("\\ ", "");
		strNbArtworks = strNbArtworks.replaceAll(",", "");
		strNbArtworks = strNbArtworks.replaceAll(";", "");
		strNbArtworks = strNbArtworks.replaceAll("-", "");
		if (!strNbArtworks.equals("")) {
			try {
				fragOverview.customPaintingCount = Integer.parseInt(strNbArtworks);
			}
			catch (Exception e) {
				e.toString();
				File artistsDir = ArtAppUtils.artistsDir;
			}
		}
	}	

	/**
	 * Takes the database singleton, opens it if closed, and confirms it with ensureOpen. If that
	 * fails, the whole sequence is retried once, and the second result is returned.
	 */
	public final boolean checkDatabase () {
		boolean result = true;
		this.database = CynorenDatabase.getInstance(this.activity);		
		if (!this.database.isOpen())
			this.database.openDatabase();
		result = this.database.ensureOpen();
		if (!result) {
			File artistsDir = ArtAppUtils.artistsDir;
			this.database = CynorenDatabase.getInstance(this.activity);		
			if (!this.database.isOpen())
				this.database.openDatabase();
			result = this.database.ensureOpen();	
		}
		if (!result) {
			File artistsDir = ArtAppUtils.artistsDir;
		}
		return result;
	}		

	/**
	 * Joins the title_var of every row with bookmarked=1, each followed by a newline; rows "a" and
	 * "b" give "a\nb\n". A null cursor or no rows gives "".
	 */
	public final String getBookmarkTitles() {
		String[] projection = new String[] {"title_var"};
		String selection = "bookmarked=1";
		String selectionArgs = null;
		String groupBy = null;		
		String result = "";		
		int columnIndex; 
		if (!this.database.isOpen())
			this.database.openDatabase();
		Cursor cursor = this.database.queryArtworksOrdered(projection, selection,selectionArgs, groupBy);
		if (cursor != null) {	
			if (cursor.moveToFirst()) {
				columnIndex = cursor.getColumnIndex("title_var");
				do {
					String title = cursor.getString(columnIndex);
					result = result + title + "\n";
				}
				while (cursor.moveToNext());
			}
			cursor.close();	
		}
		return result;
	} 

	public final void searchQuery(String query) {
		// A plain search with no display text and an empty mode; a mode of "more" is passed only
		// by loadMore.
		loadFromServer(query, null, "");
	}

	/**
	 * Prepares directories and bitmap options, leaves selection mode by clearing loading, and
	 * starts a SearchTask with {query, displayQuery, "", mode}. It returns true unconditionally,
	 * whatever the task later does.
	 */
	public final boolean loadFromServer (String query, String displayQuery, String mode) {
		ArtAppUtils.setupDirectories();	
		ArtAppUtils.createBitmapOptions();		
		this.loading = false;		
		if (this.pendingReset) {
			this.pendingReset = false;
		}			
		ArtAppUtils.executeParallel(new SearchTask(this), new String[] {query, displayQuery, "", mode});
		return true;		
	}	

	public final void loadMore () {
		// A stored feature pages through refreshFeature("more"); otherwise lastQuery is searched
		// again with mode "more".
		String featureRefresh = this.prefs.getString("feature_refresh", "");
		if (!featureRefresh.equals(""))
			refreshFeature("more");
		else {
			loadFromServer(this.lastQuery, null, "more");
		}
	}

	public final void hideAds (boolean status) {
		// Only true has an effect; false leaves the banner and its container as they are.
		if (status) {
			if (this.adView != null) {
				this.adView.setVisibility(View.GONE);
				File artistsDir = ArtAppUtils.artistsDir;
			}
			this.adContainer.setVisibility(View.GONE);
		}
	}

	public final void showFeatureMenu (View view) {
		String[] titles = new String[] {
				getString(R.string.stats_live),
				getString(R.string.stats_popular),
				getString(R.string.stats_most_downloaded),
				getString(R.string.promoted_by_users),
				getString(R.string.search),
				getString(R.string.artist),
				getString(R.string.slideshow),
				getString(R.string.suggestion),
				getString(R.string.recent),
				getString(R.string.bookmarks),
				getString(R.string.fetch_offline),
				getString(R.string.manage_grid),
				getString(R.string.dashboard)				
		};

		// Item ids 0 to 12 follow the order of the titles array, and all clicks go through one
		// TaskHolder that also keeps the anchor view.
		MenuItem2 menuItem = new MenuItem2(NONE, titles[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_instant_pressed));
		MenuItem2 menuItem2 = new MenuItem2(1, titles[1], MainApplication.instance.getResources().getDrawable(R.drawable.icon_compass_pressed));
		MenuItem2 menuItem3 = new MenuItem2(2, titles[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_stats));
		MenuItem2 menuItem4 = new MenuItem2(3, titles[3], MainApplication.instance.getResources().getDrawable(R.drawable.icon_btn_like));
		MenuItem2 menuItem5 = new MenuItem2(4, titles[4], MainApplication.instance.getResources().getDrawable(R.drawable.icon_search));
		MenuItem2 menuItem6 = new MenuItem2(5, titles[5], MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
		MenuItem2 menuItem7 = new MenuItem2(6, titles[6], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_slideshow));
		MenuItem2 menuItem8 = new MenuItem2(7, titles[7], MainApplication.instance.getResources().getDrawable(R.drawable.icon_suggestion));
		MenuItem2 menuItem9 = new MenuItem2(8, titles[8], MainApplication.instance.getResources().getDrawable(R.drawable.icon_history));
		MenuItem2 menuItem10 = new MenuItem2(9, titles[9], MainApplication.instance.getResources().getDrawable(android.R.drawable.btn_star_big_off));
		MenuItem2 menuItem11 = new MenuItem2(10, titles[10], MainApplication.instance.getResources().getDrawable(android.R.drawable.stat_sys_download_done));
		MenuItem2 menuItem12 = new MenuItem2(11, titles[11], MainApplication.instance.getResources().getDrawable(R.drawable.icon_grid_pressed));
		MenuItem2 menuItem13 = new MenuItem2(12, titles[12], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));

		PopupMenu popupMenu = new PopupMenu(this.activity);		

		popupMenu.addItem(menuItem);
		popupMenu.addItem(menuItem2);
		popupMenu.addItem(menuItem3);
		popupMenu.addItem(menuItem4);
		popupMenu.addItem(menuItem5);
		popupMenu.addItem(menuItem6);	
		popupMenu.addItem(menuItem7);
		popupMenu.addItem(menuItem8);
		popupMenu.addItem(menuItem9);
		popupMenu.addItem(menuItem10);
		popupMenu.addItem(menuItem11);
		popupMenu.addItem(menuItem12);	
		popupMenu.addItem(menuItem13);	

		popupMenu.itemClickListener = new TaskHolder(this, popupMenu, view, 9, 0);
		popupMenu.show(view);
		popupMenu.animationStyle = 4; 		
	}

	public final void showSelectionMenu (View view) {

		String[] textTitles = new String[] {
				getString(R.string.see_all),
				getString(R.string.share_all),
				getString(R.string.bookmark_all),
				getString(R.string.unbookmark_all),
				getString(R.string.unselect_all),
				getString(R.string.select_all)				
		};

		// Six items with ids 0 to 5 in the order of textTitles; their clicks are routed through a
		// DispatchHolder.
		MenuItem2 menuItem = new MenuItem2(NONE, textTitles[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_view));
		MenuItem2 menuItem2 = new MenuItem2(1, textTitles[1], MainApplication.instance.getResources().getDrawable(android.R.drawable.ic_menu_share));
		MenuItem2 menuItem3 = new MenuItem2(2, textTitles[2], MainApplication.instance.getResources().getDrawable(android.R.drawable.star_on));
		MenuItem2 menuItem4 = new MenuItem2(3, textTitles[3], MainApplication.instance.getResources().getDrawable(android.R.drawable.star_off));
		MenuItem2 menuItem5 = new MenuItem2(4, textTitles[4], MainApplication.instance.getResources().getDrawable(R.drawable.checkbox_off_background));
		MenuItem2 menuItem6 = new MenuItem2(5, textTitles[5], MainApplication.instance.getResources().getDrawable(R.drawable.checkbox_off_background));

		PopupMenu popupMenu = new PopupMenu(this.activity);		

		popupMenu.addItem(menuItem);
		popupMenu.addItem(menuItem2);
		popupMenu.addItem(menuItem3);
		popupMenu.addItem(menuItem4);
		popupMenu.addItem(menuItem5);
		popupMenu.addItem(menuItem6);		

		popupMenu.itemClickListener = new DispatchHolder(24, this);
		popupMenu.show(view);
		popupMenu.animationStyle = 5;
	}

	/**
	 * Builds one of four dialogs by code: 2 for the artist multi-choice, 3 for movements, 4 for
	 * periods and 5 for grid size. Any other code shows nothing.
	 */
	public static void createDialog (MainOverviewFragment fragOverview, int which) {
		AlertDialog.Builder builder;
		AlertDialog alertDialog = null;
		Activity activity = fragOverview.activity;
		switch (which)
		{
		default: break;
		case 2: boolean isListReady = fragOverview.dataReady;
		if (fragOverview.artistVars == null)
			isListReady = false;

		if (fragOverview.artistChecked == null)
			isListReady = false;

		if (isListReady)  {		
			// Checks are rebuilt from "list_checked" with a substring test, so an artistVar that
			// appears anywhere inside the stored string is marked. If artistChecked is longer than
			// artistVars, the index error is caught and the not-ready toast appears instead.
			Arrays.fill(fragOverview.artistChecked, false);
			String preference = fragOverview.prefs.getString("list_checked", "");

			if (!preference.equals("")) {
				try {									
					int nbArtists = fragOverview.artistChecked.length;
					for (int i = 0; i < nbArtists; i++) {

						String artistItem = fragOverview.artistVars[i];
						if (preference.contains(artistItem))
							fragOverview.artistChecked[i] = true;
					}				
				}
				catch (Exception e) {
					isListReady = false;
				}
			}
		}					

		if (!isListReady) {			
			int loadPercent2 = fragOverview.loadPercent;
			String warningTxt = fragOverview.getString(R.string.artist_list_not_ready) + " - " + String.valueOf(loadPercent2) + "%";
			Toast.makeText(activity, warningTxt, Toast.LENGTH_SHORT).show();
		} 
		else {					
			builder = new AlertDialog.Builder(activity);				
			builder.setMultiChoiceItems(fragOverview.artistNames, fragOverview.artistChecked, new SlideshowMultiChoiceListener(2, fragOverview))
			.setPositiveButton(R.string.see, new ChoiceDialogListener(fragOverview, 5))
			.setNegativeButton(R.string.back, new ChoiceDialogListener(fragOverview, 4))
			.setNeutralButton(R.string.clear, new ChoiceDialogListener(fragOverview, 3));
			alertDialog = builder.create();
			alertDialog.getListView().setFastScrollEnabled(true);		
		}			
		break;
		case 3:  {
			int nbMovements = 0;
			if ((fragOverview.movementNames != null) && (fragOverview.movementNames.length > 0))
				nbMovements = fragOverview.movementNames.length;			
			String warningTxt = "";
			if ( nbMovements == NONE ) {
				warningTxt = fragOverview.getString(R.string.nothing_to_show);
				Toast.makeText(activity, warningTxt, Toast.LENGTH_SHORT).show();
			} 
			else {	
				builder = new AlertDialog.Builder(activity); 
				builder.setTitle(fragOverview.getString(R.string.movements_list))
				.setItems(fragOverview.movementNames, new ChoiceDialogListener(fragOverview, 2))
				.setNegativeButton(R.string.back, new ChoiceDialogListener(fragOverview, 1));
				alertDialog = builder.create();
				alertDialog.getListView().setFastScrollEnabled(true);		
			}				
		}
		break;
		case 4: {
			int nbPeriods = 0;
			if ((fragOverview.periodNames != null) && (fragOverview.periodNames.length > 0))
				nbPeriods = fragOverview.periodNames.length;
			String warningTxt = "";
			if ( nbPeriods == NONE ) {
				warningTxt = fragOverview.getString(R.string.nothing_to_show);
				Toast.makeText(activity, warningTxt, Toast.LENGTH_SHORT).show();
			} 
			else {				
				builder = new AlertDialog.Builder(activity); 
				builder.setTitle(fragOverview.getString(R.string.periods_list))
				.setItems(fragOverview.periodNames, new ChoiceDialogListener(fragOverview, 0))
				.setNegativeButton(R.string.back, new ChoiceDialogListener(fragOverview, 10));
				alertDialog = builder.create();
				alertDialog.getListView().setFastScrollEnabled(true);		
			}	
			break;
		}
		case 5: 
			LayoutInflater inflater = activity.getLayoutInflater();
			View layout = inflater.inflate(R.layout.layout_grid_dialog, (ViewGroup)fragOverview.activity.findViewById(R.id.dgGridOptions));			
			fragOverview.iconSizeSeekBar = (SeekBar)layout.findViewById(R.id.sbIconSize);
			TextView textSeek = (TextView) layout.findViewById(R.id.txtIconSize);
			fragOverview.gridPlusButton = (Button) layout.findViewById(R.id.btnStepGridPlus);
			fragOverview.gridMinusButton = (Button) layout.findViewById(R.id.btnStepGridMinus);

			fragOverview.gridPlusButton.setOnClickListener(new MainClickListener(fragOverview, 7));
			fragOverview.gridMinusButton.setOnClickListener(new MainClickListener(fragOverview, 8));
			
			// The seek bar starts at the stored width for the current mode. With no stored width,
			// it starts at currentColumnWidth while the label shows defaultColumnWidth.
			int imgWidth = -1;
			imgWidth = fragOverview.prefs.getInt("imgWidth", -1);				
			if (fragOverview.bookmarksMode)
				imgWidth = fragOverview.prefs.getInt("imgWidthBookmarks", -1);
			if (imgWidth != -1) {
				fragOverview.iconSizeSeekBar.setProgress(imgWidth);
				textSeek.setText(String.valueOf(imgWidth) + " px");
			}
			else {
				String baseWidth = String.valueOf(fragOverview.defaultColumnWidth) + " px";
				textSeek.setText(baseWidth);
				fragOverview.iconSizeSeekBar.setProgress(fragOverview.currentColumnWidth);
			}
			fragOverview.iconSizeSeekBar.setOnSeekBarChangeListener(new ColumnWidthSeekListener2(fragOverview, textSeek));			

			AlertDialog.Builder dg = new AlertDialog.Builder(activity);
			dg.setCancelable(true);
			dg.setView(layout);
			dg.setInverseBackgroundForced(true);		

			// Save and Reset share PrefsSaveListener with modes 0 and 1, and Back uses
			// ChoiceDialogListener code 9.
			dg.setPositiveButton(R.string.save, new PrefsSaveListener(fragOverview, activity, 0));
			dg.setNeutralButton(R.string.reset, new PrefsSaveListener(fragOverview, activity, 1));		
			dg.setNegativeButton(R.string.back, new ChoiceDialogListener(fragOverview, 9));	
			alertDialog = dg.create();
			break;
		}

		// The toast paths leave alertDialog null, so only a built dialog is shown.
		if (alertDialog != null) {					
			alertDialog.show();
		}
	}

	/**
	 * Dispatches on the stored "feature_refresh" value. "load_offline" is cleared before scanning,
	 * so it runs only once. "popular_artworks" and "most_downloaded" map to the "popular" and
	 * "downloads" stats, "recent_artworks" reloads history, and "realtime" and "promoted_by_user"
	 * pass through. An unknown value is cleared without loading, and an empty value searches
	 * lastQuery. queryData becomes the task's second parameter, for example "more" from loadMore.
	 */
	public final void refreshFeature(String queryData) {
		String featureRefresh = this.prefs.getString("feature_refresh", "");

		if (!featureRefresh.equals("")) {				
			this.loadingFeature = true;			
			if (featureRefresh.equals("load_offline")) {
				SharedPreferences.Editor editor = this.prefs.edit();
				editor.putString("feature_refresh", "");
				editor.commit();
				ArtAppUtils.executeParallel(new OfflineScanTask(this), new String[] {"more"});	
			}	
			else if (featureRefresh.equals("popular_artworks"))
				ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"popular", queryData});
			else if (featureRefresh.equals("most_downloaded"))
				ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"downloads", queryData});
			else if (featureRefresh.equals("recent_artworks"))
				searchHistory();
			else if (featureRefresh.equals("realtime"))
				ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"realtime", queryData});
			else if (featureRefresh.equals("promoted_by_user"))
				ArtAppUtils.executeParallel(new ArtStatsTask(this), new String[] {"promoted_by_user", queryData});
			else {
				// loadingFeature was already set to true above and is not reset on this path.
				SharedPreferences.Editor editor = this.prefs.edit();
				editor.putString("feature_refresh", "");
				editor.commit();
			}
		}	
		else
			searchQuery(this.lastQuery);
	}

	/**
	 * Turns the "#"-separated "list_history" into an OR of exact title_var matches, each escaped
	 * and quoted; "a#b" becomes "title_var='a' OR title_var='b'". A disabled history or an empty
	 * list gives a "nothing to show" toast.
	 */
	public final void searchHistory() {
		String historyTitles = "";
		String historyQuery = "";
		String[] resultsList;
		String selectionFrag;
		int nbHistoryTitles;
		boolean validQuery = true;
		boolean enableHistory = this.prefs.getBoolean("enableHistory", true);		
		if (enableHistory) {
			historyTitles = this.prefs.getString("list_history", "");
			if (!historyTitles.equals("")) {
				resultsList = historyTitles.split("#");
				if ((resultsList != null) && (resultsList.length > 0)) {						
					nbHistoryTitles = resultsList.length;
					if (nbHistoryTitles > 0) {
						historyQuery = "title_var=" + DatabaseUtils.sqlEscapeString(resultsList[0]);
						for (int i = 1; i < nbHistoryTitles; i++) {
							selectionFrag = resultsList[i];
							historyQuery = historyQuery + " OR title_var=" + DatabaseUtils.sqlEscapeString(selectionFrag);
						}
					}
				}
				else
					validQuery = false;
			}	
			else
				validQuery = false;
			if (validQuery) {
				if (!historyQuery.equals("")) loadFromServer(historyQuery, null, "");
			}
			else Toast.makeText(activity, getString(R.string.nothing_to_show), Toast.LENGTH_SHORT).show();			
		} 
		else 
			Toast.makeText(activity, getString(R.string.nothing_to_show), Toast.LENGTH_SHORT).show();
	}

	public final void searchText (String textQuery) {
		// TextUtils.isEmpty covers both null and "", so blank input neither searches nor sets
		// searchActive.
		if (!TextUtils.isEmpty(textQuery)) {
			textQuery = ImageHelper.normalize(textQuery);
			this.searchActive = true;
			searchQuery(textQuery);
		}
	}

	/**
	 * Takes one random artist_var and searches with the escaped selection artist_var='...'. A null
	 * cursor, an empty result or a missing column shows a data-error toast instead.
	 */
	public final void searchRandomArtist() {
		String[] projection = new String[] {"artist_var"};
		boolean artErrorToast = true;			
		String randomArtist = "";			

		checkDatabase();
		Cursor cursor = database.queryRandomArtist(null, projection);
		if (cursor != null) {
			if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
				int columnIndex = cursor.getColumnIndex("artist_var");
				if (columnIndex != -1) {
					randomArtist = cursor.getString(columnIndex);
					randomArtist = "artist_var=" + DatabaseUtils.sqlEscapeString(randomArtist);								
					artErrorToast = false;
					loadFromServer(randomArtist, null, "");									
				}						
			}
			cursor.close();						
		}
		if (artErrorToast) {
			showToast(getString(R.string.data_error));
		}			
	}

	/**
	 * The four parallel arrays are joined into "#"-terminated strings, for example titles
	 * {"A","B"} become "A#B#", and passed with the feature to the slideshow. A null list gives a
	 * toast; an empty one starts nothing and shows no message.
	 */
	public final void openSlideshow (String feature) {		
		Activity activity = (Activity)new WeakReference(this.activity).get();
		int RESULT_OK_CODE = main_slideshow.RESULT_OK_CODE;

		Activity context1 = this.activity;
		Intent intent = new Intent(context1, main_slideshow.class);

		Bundle data = new Bundle();
		if (this.titleVarList != null) {
			int len = this.titleVarList.length;
			String strArray = "";
			String strArray2 = "";		
			String strArray3 = "";
			String strArray4 = "";
			for (int iteration = 0; iteration < len; iteration++) {
				strArray = strArray + this.titleList[iteration] + "#";
				strArray2 = strArray2 + this.titleVarList[iteration] + "#";
				strArray3 = strArray3 + this.artistVarList[iteration] + "#";
				strArray4 = strArray4 + this.infoShareList[iteration] + "#";
			}
			if (len > 0) {
				data.putString("array_title", strArray);
				data.putString("array_title_var", strArray2);
				data.putString("array_artist_var", strArray3);
				data.putString("array_infos_share", strArray4);
				data.putString("feature", feature);
				intent.putExtras(data);
				context1.startActivity(intent);
			}
		}
		else {			
			Toast.makeText(this.activity, getString(R.string.nothing_to_show), Toast.LENGTH_SHORT).show();
		}		
	}

	public final void showToast (String toastText) {
		// A custom layout with the app icon is inflated each time; failures while cancelling the
		// previous toast are ignored.
		LayoutInflater inflater = activity.getLayoutInflater(); 
		View layout = inflater.inflate(R.layout.layout_toast, (ViewGroup)activity.findViewById(R.id.toast_layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.imgToast);
		image.setImageResource(R.drawable.icon_tiny);
		TextView text = (TextView) layout.findViewById(R.id.txtToast);
		text.setText(toastText);
		try {
			this.toast.cancel();
		}
		catch (Exception e) {
			File artistsDir = ArtAppUtils.artistsDir;
		}		
		this.toast = new Toast(this.activity);
		this.toast.setGravity(Gravity.BOTTOM, 0, 0);
		this.toast.setDuration(Toast.LENGTH_SHORT);
		this.toast.setView(layout);
		this.toast.show();
	}

	/**
	 * The category is "main_gallery" joined to eventName with no separator, so "view" gives
	 * "main_galleryview". With "sendStats" on, it logs a SELECT_CONTENT event, an ArtAppUtils
	 * event and a custom event named after the category carrying action, label and value. A
	 * tracker screen view and an event with "artStudio_" prefixes follow, and any tracker error is
	 * ignored.
	 */
	public final void trackEvent (long value, String eventName, String action, String label)
	{
		String category = "main_gallery" + eventName;
		boolean statisticsOk = this.prefs.getBoolean("sendStats", true);
		Tracker trackerInstance = null;		
		if (statisticsOk) {			
			if (this.prefs.getBoolean("sendStats", true)) {				
				Bundle params = BundleFactory.createBundle("item_id", category, "item_name", action);
				params.putString("content_type", label);
				if (this.analytics != null) 
					this.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);	
				HashMap<String, String> params2 = new HashMap<>();
				params2.put("name", action);
				params2.put("content", label);
				ArtAppUtils.logEvent(params2, category);				
			}		

			Bundle params = BundleFactory.createBundle("action", action, "label", label);
			params.putLong("value", value);
			FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.instance);
			firebaseAnalytics.logEvent(category, params);	
			try {
				trackerInstance = this.tracker;			
				if (trackerInstance != null) {
					this.tracker.setScreenName("main_gallery");
					this.tracker.send(new TrackerEventBuilder(0).build());
					trackerInstance = this.tracker;					
					TrackerEventBuilder eventBuilder = new TrackerEventBuilder(1);
					eventBuilder.set("&ec", "artStudio_" + eventName);
					eventBuilder.set("&ea", "artStudio_main_gallery_" + action);
					eventBuilder.set("&el", "artStudio_" + label);
					eventBuilder.setValue(value);
					trackerInstance.send(eventBuilder.build());
				}
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * With no network, status is forced to false. Enabling cancels any pending refresh and reposts
	 * it after 1000 ms. Disabling cancels it and hides the banner and its container. The result is
	 * always true.
	 */
	public final boolean updateAds (boolean status) 
	{
		if (!ArtAppUtils.isNetworkConnected())
			status = false;
		i_2 adRefreshTask = this.adRefreshTask;
		if ((status) && (ArtAppUtils.isFinalKeyAbsent())) {			
			if (this.adView != null) {
				this.adView.setEnabled(true);
				this.adView.removeCallbacks(adRefreshTask);
				this.adView.postDelayed(adRefreshTask, 1000L);
			}			
			// The view was just enabled, so this hides the banner only when adView is missing.
			if ((this.adView == null) || (!this.adView.isEnabled())) hideAds(true);

		}
		else {
			if (this.adView != null) {
				this.adView.removeCallbacks(adRefreshTask);
				this.adView.setEnabled(false);				
				this.adView.setVisibility(View.GONE);
			}
			this.adContainer.setVisibility(View.GONE);
		}
		return true;
	}			

	/**
	 * The retained fields survive the change. Screen width and column width are recomputed from
	 * currentColumnWidth, every cell is redrawn, and any pull-to-refresh spinner is ended.
	 */
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {		
		super.onConfigurationChanged(newConfig);		
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		display.getWidth();
		int screenHeight = display.getHeight();
		this.screenWidth = MainApplication.instance.getResources().getDisplayMetrics().widthPixels;
		int columnWidth = ArtAppUtils.computeSpacing(this.currentColumnWidth, this.screenWidth);
		this.gridView.setColumnWidth(columnWidth);

		this.galleryAdapter.notifyDataSetInvalidated();
		this.galleryAdapter.notifyDataSetChanged();
		this.gridView.invalidateViews();
		this.pullToRefresh.onRefreshComplete();
	}	

	/**
	 * Prepends the title and a "#" without removing duplicates; saving "b" onto "a#" gives "b#a#",
	 * and saving "a" again gives "a#b#a#".
	 */
	public final void saveSuggestion(String title_var) {
		String data = this.prefs.getString("data_suggestion", "");
		String data2 = title_var + "#" + data;
		SharedPreferences.Editor prefs_en = this.prefs.edit();
		prefs_en.putString("data_suggestion", data2);
		prefs_en.commit();
	} 

	/**
	 * Logs the view, records the title as a suggestion and stores relatedQuery, then hands both to
	 * the detail fragment found by main_pager.detailTag and switches to tab 1. If that fragment is
	 * missing, the exception is swallowed and only the logging and preference writes take effect.
	 */
	public static void openImageDetails (MainOverviewFragment fragOverview, String relatedQuery, String suggestTitleVar) {			

		boolean sendStats = fragOverview.prefs.getBoolean("sendStats", true);
		if (sendStats) {
			try {								
				Bundle params = new Bundle();
				params.putString("item_name", "main_gallery");
				params.putString("content_type", "view_image");
				params.putString("item_id", suggestTitleVar);
				FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
			}
			catch (Exception e) {
				File artistsDir = ArtAppUtils.artistsDir;
			}		
		}

		fragOverview.trackEvent(1, "view", "view", "overview_show_details");
		fragOverview.trackEvent(1, "view", "details", "intent_from_main_gallery");		
		fragOverview.saveSuggestion(suggestTitleVar);
		((main_pager)fragOverview.activity).getClass();
		String str1 = main_pager.detailTag;
		DetailFragment detailsFragment = (DetailFragment)fragOverview.getActivity().getSupportFragmentManager().findFragmentByTag(str1);
		SharedPreferences.Editor prefs_en = fragOverview.prefs.edit();
		// A null relatedQuery, as passed by onGridItemClick, removes the key. The read below then
		// returns "", so relatedGalleryId2 keeps its old value.
		prefs_en.putString("data_related_gallery", relatedQuery);
		prefs_en.commit();
		try {
			detailsFragment.startState = 0;
			String relatedQuery2 = detailsFragment.sharedPreferences.getString("data_related_gallery", "");
			if (!relatedQuery2.equals("")) detailsFragment.relatedGalleryId2 = relatedQuery2;
			detailsFragment.isPaused = false;
			detailsFragment.showArtwork(relatedQuery, suggestTitleVar);
			main_pager.tabHost.setCurrentTab(1);
		}
		catch (Exception e) {
			File artistsDir = ArtAppUtils.artistsDir;
		}
	}	

	/** The banner refresh posted by updateAds (adRefreshTask): loads a new ad, or hides the banner when none can load. */
	public static void refreshAd(MainOverviewFragment fragOverview) {
		if ((fragOverview.adView == null) || (!fragOverview.adView.isEnabled()) || (!ArtAppUtils.isFinalKeyAbsent()))
			return;
		// Any exception thrown while building or loading the request hides both the banner and its
		// container through hideAds(true).
		try {
			fragOverview.adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}
		catch (Exception e) {
			fragOverview.hideAds(true);
		}
	}

	/** A tap on a gallery cell: toggles its selection in multi-select mode, else opens the artwork's details. */
	public static void onGridItemClick(MainOverviewFragment fragOverview, int position) {
		// Taps outside titleVarList, or taps before any results exist, are ignored.
		if ((fragOverview.titleVarList == null) || (position < 0) || (position >= fragOverview.titleVarList.length))
			return;
		// The toggle path needs loading to be true and a selectedFlags entry at that position;
		// otherwise the tap opens details with no related query.
		if (fragOverview.loading && (fragOverview.selectedFlags != null) && (position < fragOverview.selectedFlags.length)) {
			fragOverview.selectedFlags[position] = !fragOverview.selectedFlags[position];
			if (fragOverview.galleryAdapter != null)
				fragOverview.galleryAdapter.notifyDataSetChanged();
		}
		else
			openImageDetails(fragOverview, null, fragOverview.titleVarList[position]);
	}

	/** Static read by the ad listener (AdEventHandler) before it acts for this screen. */
	public static int mode;

	/** Ad fallback: shows the ad area only while premium is not bought; no ad network is loaded here. */
	public void loadAlternativeAd(boolean show) {
		// Before onCreateView the container is null and the call does nothing.
		if (adContainer != null) {
			adContainer.setVisibility(show && ArtAppUtils.isFinalKeyAbsent() ? View.VISIBLE : View.GONE);
		}
	}
}
