/*
 * Hosts a two-tab screen, a gallery and a detail view, in a ViewPager run by TabPagerHelper, and
 * applies stored preferences to the window. onCreate reads the default SharedPreferences, copies
 * three settings to "_backup" keys, blanks stale related-data strings, sets the fullscreen flags
 * and picks the first tab from saved state or the "feature" extra. onKeyDown turns Back into tab
 * moves and dialogs, including a rating reminder counted in preferences. prefs is assigned in
 * onCreate, and onStart, onActivityResult, onKeyDown and trackClick all read it afterwards.
 */
package com.velvoria.cynoren;

import app.dashboard.PagerDialogClickListener;
import app.dashboard.RateRemindListener;
import app.dashboard.TabPagerHelper;
import delegate.ActionBarHelper;
import app.delegate.HostActivity;
import app.cynoren.util.ArtAppUtils;
import app.ui.DetailFragment;
import app.ui.DialogClickListener;
import app.ui.MainOverviewFragment;
import app.ui.PrefsListener;

import bundles.BundleFactory;

import analytics.AnalyticsManager;
import analytics.Tracker;
import analytics.TrackerEventBuilder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Controls a ViewPager which keeps screens in a horizontal swipe view.
 */
public class main_pager extends HostActivity {

	/**
	 * Null until onCreate assigns the default preferences, so every other handler that reads it
	 * depends on onCreate having run first.
	 */
	public SharedPreferences prefs = null;
	// Held here: the preferences keep their change listeners only weakly.
	public PrefsListener prefsListener;
	/**
	 * Fallback for "customNbPaintings" when it has no stored value; it is stored in string form,
	 * e.g. "100".
	 */
	public final int defaultPaintingCount = 100;

	/**
	 * Set in onStart when "sendStats" is on (default true) and cleared to null otherwise;
	 * trackClick checks for null before sending.
	 */
	public Tracker tracker = null;
	public FirebaseAnalytics firebaseAnalytics;
	public TabPagerHelper tabPagerHelper;

	/**
	 * Static, so it holds the tab host of the most recently created instance; onKeyDown and
	 * onSaveInstanceState read the current tab through it.
	 */
	public static TabHost tabHost;

	/** Width of the grid column. */
	public static int columnWidth = 45;

	/**
	 * Both column values are overwritten in onCreate, with dpToPx(40) and dpToPx(0), so these
	 * initializers hold only until then.
	 */
	public static int columnSpacing = 4;

	/**
	 * Mirrors the "hideTabs" preference (default true) after onCreate; when true, both tab
	 * indicators get empty labels.
	 */
	public static boolean hideTabs = false;

	/**
	 * The tag of the Detail view fragment. Used to retrieve the fragment from
	 * the FragmentManager when necessary.
	 */
	public static String detailTag = null;

	/**
	 * A convenience method to display a toast.
	 *
	 * @param context
	 *            Context
	 * @param msg
	 *            Message to display.
	 */
	public static void showToast( main_pager context, String msg ) {

		Toast toast;
		View layout = context.getLayoutInflater().inflate( R.layout.layout_toast,
				( ViewGroup ) context.findViewById( R.id.toast_layout_root ) );

		// Falls back to a plain text toast when no layout view is obtained.
		if ( layout != null ) {
			ImageView imgToast = ( ImageView ) layout.findViewById( R.id.imgToast );
			imgToast.setImageResource( R.drawable.icon_tiny );

			TextView text = ( TextView ) layout.findViewById( R.id.txtToast );
			text.setText( msg );

			toast = new Toast( context );
			toast.setGravity( Gravity.BOTTOM, 0, 0 );
			toast.setDuration( Toast.LENGTH_SHORT );
			toast.setView( layout );
		} else {
			toast = Toast.makeText( context, msg, Toast.LENGTH_SHORT );
		}

		toast.show();

	}

	@Override
	public final void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
		// Request code 0 reapplies the "mainFullscreen" setting the same way onCreate does; each
		// branch adds one flag and clears its opposite, so the two are never both left set.
		if ( requestCode == 0 ) {
			if ( prefs.getBoolean( "mainFullscreen", true ) ) {
				getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
				getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
			} else {
				getWindow().addFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
				getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
			}
		}
		super.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public final void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		firebaseAnalytics = FirebaseAnalytics.getInstance( this );

		// Fills in the defaults declared in prefs_screen; with readAgain false this runs only
		// once, and it does not overwrite values already stored.
		PreferenceManager.setDefaultValues( this, R.xml.prefs_screen, false );

		ActionBarHelper actionBarHelper = getActionBarHelper();
		if ( actionBarHelper != null ) {
			actionBarHelper.setupBar();
		}

		// The layout must be set before findViewById looks up the tab host and the pager below.
		this.setContentView( R.layout.fragment_tabs_pager );

        /*
         * Get the preferences for this.
         */
		prefs = PreferenceManager.getDefaultSharedPreferences( this );
		boolean mainFullscreen = prefs.getBoolean( "mainFullscreen", true );
		boolean customNbPaintingsEnabled = prefs.getBoolean( "customNbPaintingsEnabled", false );
		String customNbPaintings = prefs.getString( "customNbPaintings", String.valueOf( defaultPaintingCount ) );

		SharedPreferences.Editor editPrefs = prefs.edit();
		// Snapshots these three settings under "_backup" keys on every creation; commit writes
		// them synchronously.
		editPrefs.putBoolean( "mainFullscreen_backup", mainFullscreen );
		editPrefs.putBoolean( "customNbPaintingsEnabled_backup", customNbPaintingsEnabled );
		editPrefs.putString( "customNbPaintings_backup", customNbPaintings );
		editPrefs.commit();

		if ( mainFullscreen ) {
			getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
		} else {
			getWindow().addFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
		}

        /*
         * Set up the tabs and view pager.
         */
		tabHost = ( TabHost ) findViewById( android.R.id.tabhost );
		// setup() must run before any tab is added when the TabHost is found by id rather than
		// hosted by a TabActivity.
		tabHost.setup();
		ViewPager viewPager = ( ViewPager ) findViewById( R.id.pager );
		tabPagerHelper = new TabPagerHelper( this, tabHost, viewPager );

        /*
         * Clear any potential (stale) preferences.
         */
		editPrefs = prefs.edit();
		// An empty string is the cleared state for these related-data keys, so lists from an
		// earlier session are not carried over.
		editPrefs.putString( "data_list_previous_related", "" );
		editPrefs.putString( "data_related_gallery", "" );
		editPrefs.putString( "swipe_data_related", "" );

		boolean doSlideShow = prefs.getBoolean( "seeSlideShow", false );
		if ( doSlideShow ) {
			// Only sets the activated flag; nothing in this method clears it.
			editPrefs.putBoolean( "seeSlideShowActivated", true );
		}

		editPrefs.commit();

		columnWidth = ArtAppUtils.dpToPx( 40 );
		columnSpacing = ArtAppUtils.dpToPx( 0 );

		Bundle extras = getIntent().getExtras();

		String origin = "";
		if ( extras != null ) {
			// origin stays "" when there are no extras but becomes null when the extras lack
			// "feature"; the constant.equals(origin) checks below accept null.
			origin = extras.getString( "feature" );
		}

		hideTabs = prefs.getBoolean( "hideTabs", true );

		// Tab order matters: gallery is index 0 and detail_view is index 1, which setCurrentTab
		// and onKeyDown rely on.
		if ( hideTabs ) {
			tabPagerHelper.addTab( tabHost.newTabSpec( "gallery" ).setIndicator( "" ),
					MainOverviewFragment.class, extras );
			tabPagerHelper.addTab( tabHost.newTabSpec( "detail_view" ).setIndicator( "" ), DetailFragment.class,
					extras );
		} else {
			tabPagerHelper.addTab( tabHost.newTabSpec( "gallery" ).setIndicator( "Gallery" ),
					MainOverviewFragment.class, extras );
			tabPagerHelper.addTab( tabHost.newTabSpec( "detail_view" ).setIndicator( "View" ), DetailFragment.class,
					extras );
		}

		// setCurrentTab below runs only when there is no saved state, so the tab restored here is
		// kept.
		if ( savedInstanceState != null ) {
			// Restore the tab that we were on the last time we were doing something.
			tabHost.setCurrentTabByTag( savedInstanceState.getString( "tab" ) );
		}

		// With no saved state, an origin among the five featured values opens the detail tab, and
		// any other origin, including null, opens the gallery.
		if ( savedInstanceState == null && ( "dashboard_featured_search".equals( origin ) || "featured_artist".equals( origin )
				|| "featured_artwork".equals( origin ) || "featured_artworks".equals( origin )
				|| "dashboard_featured_frequency".equals( origin ) ) ) {
			tabHost.setCurrentTab( 1 );
		} else if ( savedInstanceState == null ) {
			tabHost.setCurrentTab( 0 );
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
	}

	@Override
	public final boolean onKeyDown( int keyCode, KeyEvent event ) {

		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			// on the detail view go back to the gallery, on the gallery offer to return to the dashboard
			if ( tabHost.getCurrentTab() == 1 || tabHost.getCurrentTab() == 2 ) {
				if ( tabHost.getCurrentTab() == 1 ) {
					// The fragment is found through the static detailTag and is used only when
					// DetailFragment.fromDeeplink is set.
					DetailFragment detailFragment = ( DetailFragment ) getSupportFragmentManager().findFragmentByTag(
							detailTag );
					boolean original;
					if ( keyCode == KeyEvent.KEYCODE_BACK && DetailFragment.fromDeeplink ) {
						// opened from a deep link: ask where to go
						AlertDialog.Builder builder = new AlertDialog.Builder( detailFragment.activity );
						builder.setMessage( detailFragment.getString( R.string.quiting_from_deeplink ) );
						builder.setPositiveButton( R.string.continue_option, new DialogClickListener( detailFragment, 0 ) );
						builder.setNeutralButton( R.string.dashboard, new DialogClickListener( detailFragment, 1 ) );
						builder.setNegativeButton( R.string.quit, new DialogClickListener( detailFragment, 2 ) );
						builder.create().show();
						// original records that the dialog took over this Back press, so the tab
						// stays as it is and the chosen button decides what follows.
						original = true;
					} else {
						original = false;
					}
					if ( !original ) {
						// not handled by the detail view: go back to the gallery
						tabHost.setCurrentTab( 0 );
					}
				} else {
					// Moves to the gallery first, then may show the rating reminder.
					tabHost.setCurrentTab( 0 );
					boolean reminderLater = prefs.getBoolean( "rateRemindLater", false );
					boolean reminderSet = prefs.getBoolean( "rateRemindDone", false );
					boolean reminderNever = prefs.getBoolean( "rateRemindNever", false );
					// The reminder runs only while neither "never" nor "done" is set;
					// "rateRemindLater" is read but does not change this path.
					if ( !reminderNever && !reminderSet ) {
						// see if qualifies to show rate and review after certain number of times
						int rateRemindCount = prefs.getInt( "rateRemindCount", 1 );
						// The count starts at 1 when unset, so the dialog appears when the stored
						// count is 10, 20, 30 and so on: a stored 9 shows nothing and becomes 10,
						// and the next press shows the dialog and stores 11.
						if ( rateRemindCount % 10 == 0 ) {
							// show rating and review after every 10 times
							AlertDialog.Builder builder = new AlertDialog.Builder( this );
							builder.setMessage( Html.fromHtml( getString( R.string.msg_remind_rate ) ) );
							builder.setPositiveButton( R.string.okay, new RateRemindListener( this,
									rateRemindCount, 1 ) );
							builder.setNeutralButton( R.string.remind_later, new PagerDialogClickListener( this,
									5 ) );
							builder.setNegativeButton( R.string.remind_never, new PagerDialogClickListener( this,
									6 ) );

							Dialog dlg = builder.create();
							dlg.show();
						}
						// increment the count as long as neither "never" nor "done" was chosen
						SharedPreferences.Editor editPrefs = prefs.edit();
						// Incremented on every qualifying press, whether or not the dialog was
						// shown.
						editPrefs.putInt( "rateRemindCount", rateRemindCount + 1 );
						editPrefs.commit();
					}
				}
			} else {
				// tab == 0
				AlertDialog.Builder builder = new AlertDialog.Builder( this );

				builder = new AlertDialog.Builder( this );
				builder.setCancelable( true );
				// The message is wrapped in a font tag and parsed with Html.fromHtml to tint it
				// grey.
				builder.setMessage( Html.fromHtml( "<font color='#A4A4A4'>" + getString( R.string.msg_return_dashboard ) ) );
				builder.setPositiveButton( R.string.dashboard, new PagerDialogClickListener( this,
						0 ) );
				builder.setNegativeButton( R.string.cancel, new PagerDialogClickListener( this,
						1 ) );
				AlertDialog dlgAlert = builder.create();
				// Touching outside, like Back, dismisses the dialog without picking either button.
				dlgAlert.setCanceledOnTouchOutside( true );
				dlgAlert.show();
			}

			// Back is always consumed here, so the default Back handling never runs for this
			// activity.
			return true;

			// let everything else go through since not prepared to manage
		} else {
			return super.onKeyDown( keyCode, event );
		}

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
	public final void onSaveInstanceState( Bundle outState ) {
		super.onSaveInstanceState( outState );

		// Saves the current tab tag, which onCreate restores with setCurrentTabByTag.
		outState.putString( "tab", tabHost.getCurrentTabTag() ); // save the tab selected
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Analytics are set up on each start while "sendStats" is on; otherwise the tracker is
		// cleared, so trackClick sends no tracker hits.
		if ( prefs.getBoolean( "sendStats", true ) ) {
			// Get tracker.
			AnalyticsManager.getInstance( this ).initialize( this );
			tracker = ( ( MainApplication ) getApplication() ).getTracker();
			tracker.enabled = true;
		} else {
			tracker = null;
		}

		// A new listener replaces the field at each start and is registered with the preferences.
		prefsListener = new PrefsListener( 5, this );
		prefs.registerOnSharedPreferenceChangeListener( prefsListener );
	}

	@Override
	public final void onStop() {
		super.onStop();

		// Any exception while reporting the stop is swallowed, so onStop still completes.
		try {
			if ( prefs.getBoolean( "sendStats", true ) ) {
				AnalyticsManager.getInstance( this ).reportActivityStop();
				tracker = ( ( MainApplication ) getApplication() ).getTracker();
				tracker.enabled = true;
			}
		} catch ( Exception e ) {
		}
	}

	@Override
	public final void onWindowFocusChanged( boolean hasFocus ) {
		// full screen functionality
		if ( hasFocus && prefs.getBoolean( "mainFullscreen", true ) ) {
			// Sticky immersive mode hides the status and navigation bars each time the window
			// regains focus with "mainFullscreen" on.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
		}
	}

	/**
	 * Track button presses.
	 ***/
	public final void trackClick( long id, String name, String shortName, String imageName ) {

		// Logs each click to Firebase and through ArtAppUtils.logEvent under the id
		// "main_pagerinput", with imageName as the content.
		if ( prefs.getBoolean( "sendStats", true ) ) {
			// track stats
			if ( prefs.getBoolean( "sendStats", true ) ) {
				Bundle bundle = BundleFactory.createBundle( FirebaseAnalytics.Param.ITEM_ID, "main_pager" + "input",
						FirebaseAnalytics.Param.ITEM_NAME, "click" );
				bundle.putString( FirebaseAnalytics.Param.CONTENT_TYPE, imageName );
				// firebaseAnalytics is assigned in onCreate; the null check covers calls made
				// before that.
				if ( firebaseAnalytics != null )
					firebaseAnalytics.logEvent( FirebaseAnalytics.Event.SELECT_CONTENT, bundle );

				HashMap<String, String> logMaps = new HashMap<String, String>();
				logMaps.put( "name", "click" );
				logMaps.put( "content", imageName );
				ArtAppUtils.logEvent( logMaps, "main_pager" + "input" );
			}

			try {
				// A null tracker means "sendStats" was off at the last onStart or onStart has not
				// run; any exception while sending is ignored.
				if ( tracker != null ) {
					tracker.setScreenName( "main_pager" );
					// Two hits are sent: one built from type 0 with nothing set, then a type 1 hit
					// carrying the Measurement Protocol event category (&ec), action (&ea) and
					// label (&el), e.g. label "artStudio_star" for imageName "star", with value 1.
					tracker.send( new TrackerEventBuilder( 0 ).build() );
					TrackerEventBuilder eventBuilder = new TrackerEventBuilder( 1 );
					eventBuilder.set( "&ec", "artStudio_input" );
					eventBuilder.set( "&ea", "artStudio_main_pager_click" );
					eventBuilder.set( "&el", "artStudio_" + imageName );
					eventBuilder.setValue( 1L );
					tracker.send( eventBuilder.build() );
				}
			} catch ( Exception e ) {
			}
		}
	}

}
