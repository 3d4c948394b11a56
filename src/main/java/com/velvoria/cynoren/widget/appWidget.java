/*
 * Drives a home-screen picture widget. Each widget id gets its own click PendingIntents and its
 * own repeating alarm. The alarm broadcasts ALARM_UPDATE back to this provider, and onReceive
 * turns it into work queued on UpdateService. Every per-widget intent carries a data URI built
 * from the id, so intents for different widgets never match each other. The same URI lets
 * onDeleted rebuild the exact alarm intent in order to cancel it. Per-widget settings live in
 * default SharedPreferences under keys built from the id, which preferences_widget writes and
 * onDeleted removes.
 */
package com.velvoria.cynoren.widget;

import bundles.BundleFactory;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_pager;

import java.io.File;

import app.cynoren.util.ArtAppUtils;
import app.database.CynorenDatabase;

public class appWidget extends AppWidgetProvider {

    /**
     * Stays null until openDatabase runs. A provider instance is created for each broadcast, so
     * this field is not kept between broadcasts.
     */
    public CynorenDatabase database = null;
    // Retries once with a fresh instance when the database is not usable.
    public final void openDatabase(Context context) {
        if (database == null) {
            File dir = ArtAppUtils.artistsDir;
            database = CynorenDatabase.getInstance(context);
            if (!CynorenDatabase.isOpen()) {
                database.openDatabase();
            }
        }
        // ensureOpen is checked even when the instance was just created, because getInstance may
        // return an instance that is already there but unusable.
        boolean success = database.ensureOpen();
        if (!success) {
            File dir = ArtAppUtils.artistsDir;
            database = CynorenDatabase.getInstance(context);
            if (!CynorenDatabase.isOpen()) {
                database.openDatabase();
            }
            success = database.ensureOpen();
        }
        if (!success) {
            File dir = ArtAppUtils.artistsDir;
        }
    }

    public static void triggerUpdate(Context context, int id) {
        // Uses the literal "appWidgetIds", which is the value of
        // AppWidgetManager.EXTRA_APPWIDGET_IDS, so UpdateService sees the same extra as with
        // requestUpdate.
        Intent alarmIntent = new Intent(MainApplication.instance, UpdateService.class);
        alarmIntent.putExtra("appWidgetIds", new int[]{id});
        UpdateService.enqueueWork(context, alarmIntent);
    }

    public static void requestUpdate(Context context, int id) {
        Intent intent = new Intent(MainApplication.instance, UpdateService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        UpdateService.enqueueWork(context, intent);
    }

    public static PendingIntent createChangePictureIntent(Context context, int id) {
        Intent changeIntent = new Intent(context.getApplicationContext(), appWidget.class);
        changeIntent.setAction("app.intent.action.CHANGE_PICTURE");
        changeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        changeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        changeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        // Intent matching ignores extras but compares the data, so this per-id URI keeps each
        // widget's PendingIntent separate. FLAG_UPDATE_CURRENT then refreshes the extras of an
        // existing one. The id is also used as the request code.
        changeIntent.setData(Uri.withAppendedPath(Uri.parse("imgwidget://widget/id/"), String.valueOf(id)));
        return PendingIntent.getBroadcast(context, id, changeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static PendingIntent createOptionsIntent(Context context, int id) {
        Intent settingIntent = new Intent(context, preferences_widget.class);
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        settingIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        return PendingIntent.getActivity(context, id, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static PendingIntent createFeaturedIntent(Context context, int id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // When the widget has no stored image variable, the extra passed on is an empty string
        // rather than a missing one.
        String img_data_var = prefs.getString("widgetImgVar_" + id, "");

        Bundle bundle = BundleFactory.createBundle("feature", "featured_artwork", "img_data_var", img_data_var);
        bundle.putString("intent_from", "widget");
        Intent intent = new Intent(context, main_pager.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static void scheduleUpdates(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {

            // ids and the URI below must stay identical to what onDeleted builds; otherwise its
            // cancel would not find this alarm.
            int[] ids = new int[]{id};

            Intent serviceIntent = new Intent(context, UpdateService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
            // Requests an immediate update, so the widget does not wait for the first alarm.
            UpdateService.enqueueWork(context, serviceIntent);

            Intent widgetIntent = new Intent(context, appWidget.class);
            widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            widgetIntent.setData(Uri.withAppendedPath(Uri.parse("imgwidget://widget/id/"), String.valueOf(id)));
            widgetIntent.setAction("app.intent.action.ALARM_UPDATE");
            PendingIntent operation = PendingIntent.getBroadcast(context, id, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The stored value is minutes as a string, and it defaults to "60" when unset. For
            // example, "15" gives 15 * 60 * 1000 = 900000 ms, and the default gives 3600000 ms. A
            // non-numeric value throws NumberFormatException.
            long time = Long.valueOf(prefs.getString("widget_" + id + "_time", "60")) * 60 * 1000;
            if (alarmManager != null) {
                // ELAPSED_REALTIME does not wake the device, so a firing that falls due while
                // asleep is delivered at the next wake-up. Setting an alarm with a matching
                // PendingIntent replaces the earlier one, so calling this again only changes the
                // interval and does not add alarms.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + time, time, operation);
            } else {
                File dir = ArtAppUtils.artistsDir;
            }

        }
    }

    public static void showWidget(Context context, int id) {
        // Starts from a fresh RemoteViews and a full updateAppWidget, so only the three click
        // targets set here stay attached.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        remoteViews.setOnClickPendingIntent(R.id.txtTitle, createChangePictureIntent(context, id));
        remoteViews.setOnClickPendingIntent(R.id.widget_image, createFeaturedIntent(context, id));
        remoteViews.setOnClickPendingIntent(R.id.widget_options, createOptionsIntent(context, id));
        pushViews(context, remoteViews, id);
    }

    public static void pushViews(Context context, RemoteViews remoteViews, int id) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(id, remoteViews);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (int id : appWidgetIds) {

            int[] ids = new int[]{id};

            // Removes the same three per-widget keys that preferences_widget writes.
            String key = "widget_" + id + "_time";
            editor.remove(key);
            editor.remove("widget_" + id + "_setWallPaper");
            editor.remove("widget_" + id + "_bookmarksOnly");
            Intent widgetIntent = new Intent(context, appWidget.class);
            widgetIntent.setAction("app.intent.action.ALARM_UPDATE");
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            widgetIntent.setData(Uri.withAppendedPath(Uri.parse("imgwidget://widget/id/"), String.valueOf(id)));
            // Rebuilds the alarm intent with the same action, data and request code used in
            // scheduleUpdates, so cancel matches that widget's repeating alarm.
            PendingIntent operation = PendingIntent.getBroadcast(context, id, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(operation);
            editor.commit();
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onDisabled(Context context) {
        // Cancels only alarms whose PendingIntent is an APPWIDGET_UPDATE broadcast with request
        // code 0. The per-widget ALARM_UPDATE alarms are cancelled in onDeleted.
        Intent intent = new Intent(context, appWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pIntent);
        alarmManager.cancel(operation);
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        try {
            openDatabase(context);
            ComponentName componentName = new ComponentName(context, UpdateService.class);
            // Enables the UpdateService component with DONT_KILL_APP, so the app process is not
            // stopped by the change.
            context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, appWidget.class);
            // Reschedules every widget of this provider that already exists, not only a new one.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            scheduleUpdates(context, appWidgetIds);
        } catch (Exception e) {
            // A failure anywhere above is swallowed, which can leave alarms unscheduled without
            // any error surfacing.
            e.toString();
            File dir = ArtAppUtils.artistsDir;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only intents with a single valid widget id are routed here. Intents carrying only
        // EXTRA_APPWIDGET_IDS fall through to AppWidgetProvider, which dispatches them to
        // onUpdate, onDeleted, onEnabled or onDisabled.
        int id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (id != AppWidgetManager.INVALID_APPWIDGET_ID) {
            String action = intent.getAction();
            // CHANGE_PICTURE comes from a tap on the title, set up by createChangePictureIntent.
            if ("app.intent.action.CHANGE_PICTURE".equals(action) || "app.intent.action.PACKAGE_REPLACED".equals(action)) {
                triggerUpdate(context, id);
            } else if ("app.intent.action.SETTINGS".equals(action)) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
                remoteViews.setOnClickPendingIntent(R.id.widget_options, createOptionsIntent(context, id));
                pushViews(context, remoteViews, id);
            } else if ("app.intent.action.ALARM_UPDATE".equals(action)) {
                requestUpdate(context, id);
            } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
                // Click handlers are reattached before the update request, because the update work
                // may push views without them.
                showWidget(context, id);
                requestUpdate(context, id);
            } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
                onDeleted(context, new int[]{id});
            }
            if (intent.getDataString() != null && intent.getData().getSchemeSpecificPart().equals(context.getPackageName())) {
                showWidget(context, id);
                requestUpdate(context, id);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Calling scheduleUpdates on every update re-arms each alarm with the current interval.
        // This is also how preferences_widget applies a changed time.
        scheduleUpdates(context, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
