/*
 * Edits the settings of one widget instance and applies them when the user presses back. The
 * refresh interval is read from and written to "widget_<id>_time". The global setWallPaper and
 * bookmarksOnly values are copied into per-widget keys. appWidget's onUpdate is then called
 * directly, so the alarm is rescheduled with the new interval at once.
 */
package com.velvoria.cynoren.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.velvoria.cynoren.R;

public class preferences_widget extends PreferenceActivity {
    public ListPreference timePreference;
    public SharedPreferences prefs;
    public int widgetId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that any exit other than onBackPressed reports RESULT_CANCELED to the
        // caller.
        setResult(RESULT_CANCELED);
        addPreferencesFromResource(R.xml.prefs_widget);
        timePreference = (ListPreference) findPreference("widget_time");
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // AppWidgetManager.INVALID_APPWIDGET_ID is 0, so this also catches the case with no
        // extras, where widgetId keeps its initial 0. finish() does not return from onCreate, so
        // the rest of the method still runs.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.contains("widget_" + widgetId + "_time")) {

            timePreference.setValue(prefs.getString("widget_" + widgetId + "_time", ""));
        } else {
            // Matches the "60" default that appWidget.scheduleUpdates uses when the key is absent.
            timePreference.setValue("60");
        }
    }

    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("widget_" + widgetId + "_time", timePreference.getValue());
        edit.putBoolean("widget_" + widgetId + "_setWallPaper", prefs.getBoolean("setWallPaper", false));
        edit.putBoolean("widget_" + widgetId + "_bookmarksOnly", prefs.getBoolean("bookmarksOnly", false));
        // commit writes synchronously, so scheduleUpdates, called below, reads the new interval
        // instead of the old one.
        edit.commit();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        RemoteViews views = new RemoteViews(getPackageName(),
                R.layout.layout_widget);
        appWidgetManager.updateAppWidget(widgetId, views);

        Intent resultValue = new Intent(this, appWidget.class);
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        resultValue.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultValue.setData(Uri.withAppendedPath(Uri.parse("imgwidget://widget/id/"),
                String.valueOf(widgetId)));
        resultValue.setAction("app.intent.action.ALARM_UPDATE");

        // The result intent carries the same ALARM_UPDATE action and per-id data URI as the alarm
        // intents.
        setResult(RESULT_OK, resultValue);

        appWidget myWidget = new appWidget();

        // A fresh provider instance is enough, because onUpdate only needs the context and the
        // ids.
        myWidget.onUpdate(this, AppWidgetManager.getInstance(this),
                new int[]{widgetId});

        super.finish();
        super.onBackPressed();

    }
}
