/*
 * Shows the preference screen built from prefs_screen and reacts to two kinds of change: a new
 * "locateRootFolder" value is passed to ArtAppUtils.setRootFolder, and a change to the daily
 * notification toggle or its time reschedules the daily alarm.
 */
package com.velvoria.cynoren;

import app.cynoren.util.ArtAppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Preferences screen of the app.
 */
public class preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		addPreferencesFromResource( R.xml.prefs_screen );

		// Registered again in onResume; registering the same listener twice does not add a
		// duplicate.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener( this );

	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener( this );
	}


	@Override
	public final void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key ) {

		// Values are read from the application's default preferences rather than from the
		// sharedPreferences argument.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( MainApplication.instance );

		if ( "locateRootFolder".equals( key ) ) {
			ArtAppUtils.setRootFolder( prefs.getString( "locateRootFolder", "" ) );
		}

		if ( "customNotificationDailyTime".equals( key ) || "customNotificationDaily".equals( key ) ) {
			// reschedule the daily notification
			boolean enabled = false;
			// enabled follows the stored toggle, defaulting to true, so a time change reschedules
			// with the toggle's current value.
			if ( prefs.getBoolean( "customNotificationDaily", true ) ) {
				enabled = true;
			}
			ArtAppUtils.scheduleDailyAlarm( MainApplication.instance, enabled );
		}

	}


}
