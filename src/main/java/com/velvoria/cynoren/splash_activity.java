package com.velvoria.cynoren;

import app.ui.ValueHolder;
import app.dashboard.LaunchTask;
import app.dashboard.SplashDialogListener;
import app.database.CynorenDatabase;
import delegate.ActionBarHelper;
import app.delegate.HostActivity;
import app.cynoren.util.ArtAppUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.MobileAds;

import java.util.Map;

public class splash_activity extends HostActivity {

	public static final int DEFAULT_FLAG = 0;
	public SharedPreferences prefs = null;
	public ProgressBar loadProgressBar;
	public ProgressBar spinProgressBar;
	public CynorenDatabase database;

	// Configuration dialogs and progress dialog.
	public ProgressDialog configSpinnerDialog;
	public ProgressDialog configBarDialog;
	public ProgressDialog connectingDialog;

	@Override
	public final void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );

		// Request code 11 rechecks storage permission on return. Still denied leads either to a
		// rationale dialog or to a fresh request with code 1, which is handled in
		// onRequestPermissionsResult.
		if ( requestCode == 11 ) {
			if ( checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ) {
				// Cannot write to external storage, cannot continue.

				// Display a message saying so and ask to go to permissions page in the dialog
				if ( shouldShowRequestPermissionRationale( Manifest.permission.WRITE_EXTERNAL_STORAGE ) ) {
					AlertDialog.Builder builder = new AlertDialog.Builder( this );
					builder.setMessage( getString( R.string.permission_explanation_write_external_storage ) )
							.setNegativeButton( R.string.cancel, new SplashDialogListener( this, 4 ) )
							.setPositiveButton( R.string.settings , new SplashDialogListener( this, 3 ) );
					AlertDialog dialog = builder.create();
					dialog.show();
				} else {
					ActivityCompat.requestPermissions( splash_activity.this, new String[] {
							Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1 );
					// The launch waits for onRequestPermissionsResult.
					return;
				}
			} else {
				// OK. Permission granted!
				launchApp( ArtAppUtils.needsReconfigure() );
			}

		}
	}

	@Override
	public final void onConfigurationChanged( Configuration newConfig ) {
		super.onConfigurationChanged( newConfig );
		// The splash layout is inflated again after a configuration change.
		this.setContentView( R.layout.splash );
	}

	@Override
	public final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.splash );

		loadProgressBar = ( ProgressBar ) findViewById( R.id.progressbarLoad );
		spinProgressBar = ( ProgressBar ) findViewById( R.id.progressBarSpin );

		this.prefs = PreferenceManager.getDefaultSharedPreferences( this );
		ArtAppUtils.scheduleDailyAlarm( MainApplication.instance, prefs.getBoolean( "customNotificationDaily", true ) );

		/*
		 * Clear the first-run flag.
		 */
		boolean firstRun = prefs.getBoolean( "firstRunCynoren", true );

		// A missing key counts as a first run. The flag is written as false immediately.
		if ( firstRun ) {
			SharedPreferences.Editor prefEditor = this.prefs.edit();
			prefEditor.putBoolean( "firstRunCynoren", false );
			prefEditor.commit();
		}

		new StringBuilder().append( "KS0EbKweozaMmdKVIPDMbIbOszClXmGgn9UANB" ).reverse();

		// The home button is the program icon on the leftside far top corner that goes back to the main view.
		// Set up the home button.
		ActionBarHelper actionBarHelper = getActionBarHelper();
		if ( actionBarHelper != null ) {
			actionBarHelper.setupHome();
			actionBarHelper.setHomeButtonEnabled( true );
		}

		if ( ArtAppUtils.isFinalKeyAbsent() ) {
			// initialize the ads SDK
			MobileAds.initialize( this, new ValueHolder( 2 ) );
		}

		// Either shows the storage warning or launches. Nothing else in onCreate runs after this.
		checkStorageAndLaunch();

	}

	@Override
	public final Dialog onCreateDialog( int id ) {
		// Only ids 2, 3 and 4 create dialogs; any other id yields null. The two cancel buttons use
		// listener codes 1 and 0 to tell the bar and the spinner apart.
		switch ( id ) {
			case 2:
				configBarDialog = new ProgressDialog( this );

				configBarDialog.setMessage( getString( R.string.processing_config ) );

				configBarDialog.setCancelable( true );
				configBarDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );

				configBarDialog.setButton( DialogInterface.BUTTON_NEGATIVE, getString( R.string.cancel ),
						new SplashDialogListener( this, 1 ) );

				return configBarDialog;
			case 3:
				connectingDialog = new ProgressDialog( this );

				connectingDialog.setTitle( getString( R.string.connecting_server ) );

				// Create a string of HTML text
				String msg = "<i><font color='#FE9A2E'>" + getString( R.string.connecting_server ) + "..."
						+ "</font></i>";
				// The message is orange italic HTML ending in "...".
				Spanned msgSpanned = Html.fromHtml( msg );

				connectingDialog.setMessage( msgSpanned );

				connectingDialog.setCancelable( true );
				connectingDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );

				return connectingDialog;
			case 4:
				configSpinnerDialog = new ProgressDialog( this );

				configSpinnerDialog.setMessage( getString( R.string.processing_config ) );

				configSpinnerDialog.setCancelable( true );
				configSpinnerDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );

				configSpinnerDialog.setButton( DialogInterface.BUTTON_NEGATIVE, getString( R.string.cancel ),
						new SplashDialogListener( this, 0 ) );

				return configSpinnerDialog;
		}
		return null;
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
	public final void onPrepareDialog( int id, Dialog dialog ) {
		super.onPrepareDialog( id, dialog );
	}

	
	/**
	 * Used for when initialized storage permission.
	 */
	@Override
	public final void onRequestPermissionsResult( int requestCode,
			 String permissions[],  int[] grantResults ) {
		super.onRequestPermissionsResult( requestCode, permissions, grantResults );
		switch ( requestCode ) {
			case 1: {
				// An empty grantResults array counts as a denial, so the activity finishes.
				if ( grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
					// OK. Permission granted!
					checkStorageAndLaunch();
				} else {
					// Permission denied: close.
					finish();
				}
				return;
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	/**
	 * Setup the database. Returns <code>true</code> if it was successful, <code>false</code> if otherwise.
	 */
	public final boolean prepareDatabase() {

		/*
		 * Before anything, set up the directories.
		 */
		ArtAppUtils.setupDirectories();

		boolean success = false;

		try {

			this.database = CynorenDatabase.getInstance( this );

			// Opens the database only when it is not already open, then installs it.
			if ( !CynorenDatabase.isOpen() ) {
				database.openDatabase();
			}

			success = database.installDatabase();
			// A new file replaces any one the open handle still reads, so it is opened again.
			if ( success ) {
				database.close();
				database.openDatabase();
			}
		} catch ( Exception e ) {
			// Any exception while opening or installing is reported as false.
			success = false;
		}

		return success;

	}

	/**
	 * Check for sdcard write status and proceed.
	 */
	public final void checkStorageAndLaunch() {
		Map state = ArtAppUtils.getStorageStateMap();

		// The map must contain "writeable". A missing value unboxes to null and throws
		// NullPointerException.
		if ( !( Boolean ) state.get( "writeable" ) ) {
			// show dialog explaining can't write to external storage
			AlertDialog.Builder warning = new AlertDialog.Builder( this );
			warning.setMessage(
							Html.fromHtml( getString( R.string.sd_unavailable ) ) )
					.setPositiveButton( R.string.ok, new SplashDialogListener( this, 2 ) );

			warning.create().show();
		} else {
			// Start up the app.
			launchApp( ArtAppUtils.needsReconfigure() );
		}
	
	}

	/**
	 * Launch the app once a check has been done for sane external storage.
	 *
	 * @param needsConfig
	 *            Boolean. Pass true to configure first, else, false.
	 */
	public final void launchApp( boolean needsConfig ) {

		ArtAppUtils.setupDirectories();

		if ( needsConfig ) {

			/*
			 * Before anything, set up the directories.
			 */
			ArtAppUtils.setupDirectories();
			// After a failed install, the root folder is reset and the install is tried once more.
			// "dbInstalled" records whether the install succeeded.
			boolean install = prepareDatabase();
			if ( !install ) {
				// Failed: restore the default directory and try again.
				ArtAppUtils.setRootFolder("");
				String text = getString( R.string.default_path_restored );
				Toast.makeText( splash_activity.this, text, Toast.LENGTH_LONG ).show();
				install = prepareDatabase();
			}

			SharedPreferences.Editor prefEditor = this.prefs.edit();
			prefEditor.putBoolean( "dbInstalled", install );
			prefEditor.commit();
		}

		// Launch.
		new LaunchTask(this).execute( needsConfig ? "launch_restart" : "launch_intent" );

	}
	

}
