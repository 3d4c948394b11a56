/*
 * Static helpers shared across the app, built around a few pieces of shared state. Storage paths
 * live in static File fields: resolveRootFolderPath fills in the default root under the app's
 * external files directory, and setupDirectories lets a root stored in preferences override it,
 * derives every subfolder from that root and creates the folders when storage is writeable, so
 * those fields are null or out of date until setupDirectories has run. A small pool of
 * BufferSegment objects, guarded by the class lock, is filled by recycleSegment and drained by
 * obtainSegment. Other helpers schedule the daily alarm and post its notification, inspect running
 * processes, open HTTP streams, check that a theme supplies required attributes, and convert
 * colors and sizes. Most of them reach the application through MainApplication.instance and its
 * default SharedPreferences, so that instance must be set before they are called.
 */
package app.cynoren.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import compat.ContentFileOpener;

import com.velvoria.cynoren.AlarmReceiver;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.google.android.gms.internal.ads.db0;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.protobuf.g1_2;
import com.google.protobuf.h1_2;

import state.BooleanFlag;
import state.ValueWrapper;
import state.WrappedValue;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import process.ProcessInfo;

import collections.CollectionUtils;
import collections.EmptyList;

import lists.ListUtils;

import checks.KotlinIntrinsics;

import app.dispatch.AdsState;
import app.dispatch.EventLogger;

import app.database.CynorenDatabase;

import feature.FeatureEvent;

import app.ui.dashboard.BackgroundTask;

import sdk.SdkVersion;


import notifications.NotificationBuilder;
import notifications.NotificationStyle;

/**
 * Holds only static members; the mutable static fields below are shared by every caller in the
 * process.
 */
public abstract class ArtAppUtils {
    /**
     * Head of a singly linked list of recycled segments; it is read and changed only inside blocks
     * synchronized on ArtAppUtils.class.
     */
    public static BufferSegment poolHead;
    /**
     * Bytes held by the pool, counted as 8192 per segment and kept at or below 65536 by
     * recycleSegment, so at most 8 segments are pooled.
     */
    public static long poolSize;
    public static final is0 BITMAP_SMALL_CACHE = new is0(10);
    public static final is0 BITMAP_LARGE_CACHE = new is0(25);
    public static final db0 OBJECT_SMALL_CACHE = new db0(10);
    public static final db0 OBJECT_LARGE_CACHE = new db0(25);
    /**
     * The directory fields below are assigned by setupDirectories and resolveRootFolderPath and
     * stay null until one of them has run.
     */
    public static File ldpiDir;
    public static File appFolder;
    public static File processingDir;
    public static File collectionDir;
    public static File hdpiDir;
    public static File mdpiDir;
    public static File databasesDir;
    public static File cynorenDatabaseDir;
    public static File artistsDir;
    public static File drawingsDir;
    public static File externalFilesDir;
    public static File rootFolder;
    public static File logFile;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final g1_2 EMPTY_REGISTRY = new g1_2();
    public static final h1_2 EMPTY_REGISTRY_LITE = new h1_2();
    public static final symbols.Symbol COMPLETING_ALREADY = new symbols.Symbol("COMPLETING_ALREADY");
    public static final symbols.Symbol COMPLETING_WAITING_CHILDREN = new symbols.Symbol("COMPLETING_WAITING_CHILDREN");
    public static final symbols.Symbol COMPLETING_RETRY = new symbols.Symbol("COMPLETING_RETRY");
    public static final symbols.Symbol TOO_LATE_TO_CANCEL = new symbols.Symbol("TOO_LATE_TO_CANCEL");
    public static final symbols.Symbol SEALED = new symbols.Symbol("SEALED");
    public static final BooleanFlag FALSE = new BooleanFlag(false);
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    /**
     * Checked by checkThemeStyle on every validated component: the theme must define colorPrimary
     * or the component is rejected as not an AppCompat theme.
     */
    public static final int[] APP_COMPAT_ATTRS = {R.attr.colorPrimary};
    /**
     * Required only when the layout asks for a Material theme check and the theme does not declare
     * isMaterialTheme as true.
     */
    public static final int[] MATERIAL_COMPONENTS_ATTRS = {R.attr.colorPrimaryVariant};
    /**
     * Parallel to deprecatedParamNamesReplacement: entry i here is replaced by entry i there, for
     * example "first_open_time" becomes "_fot"; both "ga_session_number" and "session_number" map
     * to "_sno".
     */
    public static final String[] deprecatedParamNamesMap = {
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
            "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "gbraid", "session_number",
            "session_id"};

    /**
     * Must keep the same length and order as deprecatedParamNamesMap, since the two arrays are
     * matched only by index.
     */
    public static final String[] deprecatedParamNamesReplacement = {
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte",
            "_se", "_npa", "_sno", "_sid", "_lgclid", "_gbraid", "_sno", "_sid"};


    /**
     * Overwrites the file with text in the platform default charset; every exception is swallowed,
     * so a missing folder or an unwritable path leaves the caller with no signal. An empty text
     * produces an empty file, which createNoMediaFiles relies on.
     */
    public static void writeTextFile(String file, String text) {
        FileOutputStream fos = null;
        try {
            File archivo = new File(file);
            // Passing false truncates any existing content instead of appending.
            fos = new FileOutputStream(archivo, false);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(text);
            osw.flush();
            osw.close();
        } catch (Exception ex) {
            ex.toString();
        } finally {
            // Closing the writer above already closes fos; this second close makes sure the
            // descriptor is released when write or flush threw before it.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    /**
     * Returns true until "cynoren_key_final" is stored as true, and a missing key counts as
     * absent.
     */
    public static boolean isFinalKeyAbsent() {
        String finalKey = String.valueOf(!PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).getBoolean("cynoren_key_final", false));
        return (!PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).getBoolean("cynoren_key_final", false));
    }

    /**
     * Lists the running processes that share this app's uid and turns each into a ProcessInfo. It
     * works in two passes: first filtering RunningAppProcessInfo entries by uid, then mapping each
     * survivor, marking as main only the process whose name equals the application's default
     * process name.
     */
    public static ArrayList getAppProcesses(Context context) {
        int myUid = context.getApplicationInfo().uid;
        String myProcessName = context.getApplicationInfo().processName;
        // The instanceof test also covers a null service, so a missing ActivityManager yields an
        // empty result instead of an exception.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;

        // A null list from getRunningAppProcesses is replaced by the empty list, so the loops
        // below simply produce an empty ArrayList.
        List processInfoList = CollectionUtils.toList((Iterable) (appProcesses == null ? EmptyList.INSTANCE : appProcesses));
        ArrayList filteredList = new ArrayList();
        Iterator it = processInfoList.iterator();

        while (it.hasNext()) {
            Object element = it.next();
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) element;

            // Processes of other apps are skipped; only entries with the same uid reach the
            // mapping pass.
            if (info.uid == myUid) {
                filteredList.add(element);
            }
        }

        int size = ListUtils.collectionSize(filteredList);
        ArrayList resultList = new ArrayList(size);
        it = filteredList.iterator();

        while (it.hasNext()) {
            Object element = it.next();
            ActivityManager.RunningAppProcessInfo rai = (ActivityManager.RunningAppProcessInfo) element;

            String processName = rai.processName;
            KotlinIntrinsics.checkNotNull("runningAppProcessInfo.processName", processName);
            // The last argument is true only on an exact name match, so for an app whose process
            // is "pkg" a secondary process named "pkg:remote" is marked false.
            resultList.add(new ProcessInfo(rai.pid, rai.importance, processName, KotlinIntrinsics.areEqual(rai.processName, myProcessName)));
        }

        return resultList;
    }

    /**
     * Dispatches evt through EventLogger only on devices passing isMinSdkSupported; older devices
     * return silently, and a null evt is reported with priority 6, the value of Log.ERROR, instead
     * of being logged.
     */
    public static void logEvent(HashMap params, String evt) {
        if (!isMinSdkSupported()) {
            return;
        }

        if (evt == null) {
            p0_2.c(6, "String eventId passed to logEvent was null.");
        } else {
            EventLogger dispatchLogger = EventLogger.getInstance();
            dispatchLogger.log(evt, 2, params, false, false);
        }
    }

    /**
     * Looks up this process by pid in getAppProcesses; when the system list does not contain it, a
     * ProcessInfo with importance 0 and main flag false is built from whichever process name
     * source is available.
     */
    public static ProcessInfo getCurrentProcess(Context context) {
        int myPid = Process.myPid();
        ArrayList processes = getAppProcesses(context);
        Iterator it = processes.iterator();
        Object current;
        while (true) {
            if (!it.hasNext()) {
                current = null;
                break;
            }
            Object element = it.next();
            ProcessInfo info = (ProcessInfo) element;
            if (info.pid == myPid) {
                current = element;
                break;
            }
        }
        ProcessInfo pi = (ProcessInfo) current;

        if (pi == null) {
            String processNameVar;
            // From API 33 the name comes straight from Process.myProcessName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                processNameVar = Process.myProcessName();
                KotlinIntrinsics.checkNotNull("myProcessName()", processNameVar);

            } else {
                // On API 28 to 32 Application.getProcessName is tried; below API 28 the value
                // starts null and falls through to AdsState, and finally to the empty string so
                // the ProcessInfo never receives a null name.
                processNameVar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
                if (processNameVar == null) {
                    processNameVar = AdsState.getProcessName();
                    if (processNameVar == null) {
                        processNameVar = "";
                    }
                }
            }

            pi = new ProcessInfo(myPid, 0, processNameVar, false);
        }

        return pi;
    }

    /**
     * Turns the two negative "doNotKeep" preferences into positive flags; both default to false,
     * so on a fresh install the map holds KEEP_ARTWORK=true and KEEP_THUMBS=true.
     */
    public static HashMap getKeepSettings() {
        HashMap map = new HashMap();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
        boolean doNotKeepArtwork = pref.getBoolean("doNotKeepArtwork", false);
        boolean doNotKeepThumbs = pref.getBoolean("doNotKeepThumbs", false);
        map.put("KEEP_ARTWORK", !doNotKeepArtwork);
        map.put("KEEP_THUMBS", !doNotKeepThumbs);

        return map;
    }

    @SuppressLint("MissingPermission")
    public static void showArtNotification(Context context, FeatureEvent ev) {
        String event = MainApplication.instance.getString(R.string.featDailyArt_notification);
        if (ev != null && !TextUtils.isEmpty(ev.value)) {
            if ("search".equals(ev.type)) {
                event = ev.label;
            }
        }

        long when = System.currentTimeMillis();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent(context, main_dashboard.class);
        // NEW_TASK is needed because the activity is started from a notification, and CLEAR_TOP
        // reuses an existing dashboard rather than stacking another.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("notification_alarm", "daily_art");
        if (ev != null && !TextUtils.isEmpty(ev.value)) {
            if ("search".equals(ev.type)) {
                i.putExtra("notification_alarm", "search");
                i.putExtra("notification_alarm_feat_value", ev.value);
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means each call rewrites the extras of the same
        // PendingIntent, so only the latest search value is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        NotificationBuilder mBuilder = new NotificationBuilder(context, null);
        Notification notification = mBuilder.notification;
        notification.icon = R.drawable.icon_tiny;
        String name = MainApplication.instance.getString(R.string.app_name_full);
        mBuilder.contentTitle = NotificationBuilder.truncate(name);
        mBuilder.contentText = NotificationBuilder.truncate(event);
        NotificationStyle style = new NotificationStyle();
        style.bigText = NotificationBuilder.truncate(event);
        mBuilder.setStyle(style);
        notification.when = when;
        // -1 matches Notification.PRIORITY_LOW, the pre-channel counterpart of the channel
        // importance below.
        mBuilder.priority = -1;
        mBuilder.contentIntent = pendingIntent;
        // The same string serves as channel id and as the user-visible channel name.
        CharSequence channel = "Art_314159265358";
        // 2 is NotificationManager.IMPORTANCE_LOW.
        final int IMPORTANCE = 2;
        NotificationChannel notificationChannel = new NotificationChannel((String) channel, (String) channel, IMPORTANCE);
        mBuilder.channelId = (String) channel;
        if (nm != null) {
            nm.createNotificationChannel(notificationChannel);
        }

        if (nm != null) {
            // A fixed id makes each new notification replace the previous one; scheduleDailyAlarm
            // cancels this same id 17.
            int INDEVIDUAL_ID = 17;
            nm.notify(INDEVIDUAL_ID, mBuilder.build());
        }
    }

    /**
     * Starts a background task for id at most once per 180000 ms, three minutes, storing the last
     * start time under the key id. Example: stored 1,000,000 and now 1,150,000 give 150,000, which
     * is not above 180,000, so nothing runs; a missing key reads as 0 and the task starts.
     */
    public static void runIfDue(String id) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
        long now = System.currentTimeMillis();
        boolean DUE = now - settings.getLong(id, 0) > 180000L;
        if (!DUE) {
            return;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(id, now);
        // The new timestamp is committed synchronously before the task starts, so a call right
        // after this one already sees it and returns early.
        editor.commit();
        int BACKGROUND = 2;
        BackgroundTask bTask = new BackgroundTask(BACKGROUND, id);
        bTask.start();

    }

    /**
     * Reports only whether an active network exists and is connected; a missing
     * ConnectivityManager or no active network yields false.
     */
    public static boolean isNetworkConnected() {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) MainApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            isConnected = true;
        }

        return isConnected;
    }

    /**
     * True on release builds of API 31 and up, and on preview builds of API 30 and up whose
     * codename sorts at or after "S". Example: SDK 30 with codename "S" compares equal and returns
     * true, while SDK 30 with codename "REL" returns false.
     */
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }

        // Preview builds report the upcoming release only through their codename
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !"REL".equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Same pattern as isAtLeastS for API 33: release builds pass on SDK_INT, and preview builds
     * from API 32 pass when their upper-cased codename sorts at or after "TIRAMISU".
     */
    public static boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        // Preview builds report the upcoming release only through their codename
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
                && !"REL".equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when setup must run again: the database folder is missing, the one-shot
     * "reconfig" flag is set, opening or querying the database throws, or the version read from
     * the "infos" table is anything other than 9.
     */
    public static boolean needsReconfigure() {
        // Called first so cynorenDatabaseDir reflects the current stored root before it is tested.
        setupDirectories();
        if (cynorenDatabaseDir == null || !cynorenDatabaseDir.exists()) {
            return true;
        }

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
        if (settings.getBoolean("reconfig", false)) {
            // The flag is cleared as it is read, so a single request triggers exactly one
            // reconfiguration.
            settings.edit().putBoolean("reconfig", false).commit();
            return true;
        }

        int dbVersion = -1;
        try {
            CynorenDatabase esdb = CynorenDatabase.getInstance(MainApplication.instance);
            if (!CynorenDatabase.isOpen()) {
                esdb.openDatabase();
            }

            if (CynorenDatabase.isOpen()) {
                Cursor c = null;
                try {
                    // A failing query leaves c null, so dbVersion stays -1 and the method returns
                    // true.
                    c = CynorenDatabase.database.query(true, "infos", new String[]{"version"}, null, null,
                            null, null, null, null);
                } catch (Exception ex) {
                    ex.toString();
                }

                // An empty table also leaves dbVersion at -1.
                if (c != null ? c.moveToFirst() : false) {
                    dbVersion = c.getInt(c.getColumnIndex("version"));
                }

                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception ex) {
            ex.toString();
            return true;
        }

        // Only a stored version of exactly 9 lets the method return false.
        return dbVersion == -1 || dbVersion != 9;
    }

    /**
     * Restarts the app by scheduling its launch intent 500 ms ahead on AlarmManager and then
     * ending the process with System.exit, so the relaunch happens in a fresh process. Without a
     * PackageManager or launch intent nothing happens, and exceptions are swallowed.
     */
    public static void restartApp(ContextWrapper context) {
        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();

                if (packageManager != null) {
                    Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());

                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // FLAG_CANCEL_CURRENT drops any earlier pending restart with the same
                        // request code before this one is registered.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1234567, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent);
                        System.exit(0);
                    }
                }

            }

        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Turns commas, periods, hyphens and whitespace runs into ";" and then collapses repeated ";".
     * Example: " red, blue - green " is trimmed, becomes "red;;blue;;;green" after the whitespace
     * step, and ends as "red;blue;green". Null returns "", and a separator at either end stays as
     * a single ";".
     */
    public static String normalizeSeparators(String obj) {
        if (obj == null) {
            return "";
        }
        if (obj.equals("")) {
            return obj;
        }

        final String normSeparator = ";";
        String stringObj = new String(obj).trim();
        stringObj = stringObj.replaceAll("\\,", ";");
        stringObj = stringObj.replaceAll("\\.", ";");
        stringObj = stringObj.replaceAll(";", ";");
        stringObj = stringObj.replaceAll("\\-", ";");
        stringObj = stringObj.replaceAll("\\s+", ";");
        stringObj = stringObj.replaceAll(String.format("%s+", normSeparator), normSeparator);

        return stringObj;
    }

    /**
     * Accepts devices at SDK 16 or newer; older ones get a priority-6 log line and false.
     */
    public static boolean isMinSdkSupported() {
        boolean isSupported = false;

        if (!SdkVersion.isAtLeast(16)) {
            p0_2.c(6, String.format(Locale.getDefault(), "Device SDK Version older than %d", new Object[]{16}));
            return isSupported;
        }

        isSupported = true;
        return isSupported;
    }

    /**
     * Stores path as the storage root and rebuilds the folder layout, returning the
     * setupDirectories result. An empty or null path falls back to the default root from
     * resolveRootFolderPath.
     */
    public static boolean setRootFolder(String path) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
        SharedPreferences.Editor edit = settings.edit();
        if (TextUtils.isEmpty(path)) {
            edit.putString("locateRootFolder", "");
            edit.commit();
            path = resolveRootFolderPath();
        }

        edit.putString("locateRootFolder", path);
        edit.commit();
        return setupDirectories();
    }

    /**
     * Besides returning the default root path, this overwrites externalFilesDir and rootFolder, so
     * calling it discards any root that setupDirectories had loaded from preferences.
     */
    public static String resolveRootFolderPath() {
        externalFilesDir = MainApplication.instance.getExternalFilesDir(null);
        rootFolder = new File(externalFilesDir, "velvoria");
        return rootFolder.getAbsolutePath();
    }

    /**
     * Rebuilds every directory field: the default root first, then a non-empty stored
     * "locateRootFolder" in its place, then the fixed subfolders under root/cynoren. Folders are
     * created only when external storage is writeable, and the result is true only when the root
     * already existed or could be created.
     */
    public static boolean setupDirectories() {
        boolean isReady = false;
        HashMap map = getStorageStateMap();
        // The map from getStorageStateMap always holds "writeable", so this unboxing has a value
        // to read.
        boolean wrAl = (Boolean) map.get("writeable");

        // Called before reading the preference so externalFilesDir and the default rootFolder are
        // set even when a stored root replaces it.
        resolveRootFolderPath();
        String storedRoot = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).getString("locateRootFolder", "");
        if (!TextUtils.isEmpty(storedRoot)) {
            rootFolder = new File(storedRoot);
        }
        appFolder = new File(rootFolder, "cynoren");
        processingDir = new File(appFolder, "processing");
        collectionDir = new File(appFolder, "collection");
        hdpiDir = new File(appFolder, "hdpi");
        mdpiDir = new File(appFolder, "mdpi");
        drawingsDir = new File(appFolder, "drawings");
        artistsDir = new File(appFolder, "artists");
        ldpiDir = new File(appFolder, "ldpi");
        databasesDir = new File(appFolder, "databases");
        // Only the path is built here; the loop below creates databasesDir but not this folder,
        // and needsReconfigure treats its absence as a reason to reconfigure.
        cynorenDatabaseDir = new File(databasesDir, "cynoren");

        if (wrAl) {
            try {
                boolean rootReady;
                // When the root cannot be created, the stored root is reset to the default, the
                // default root is created, and this call reports false; the next call derives the
                // subfolders from the default root.
                if (!rootFolder.exists() && !rootFolder.mkdirs()) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putString("locateRootFolder", "");
                    edit.commit();
                    edit.putString("locateRootFolder", resolveRootFolderPath());
                    edit.commit();
                    rootFolder.getAbsolutePath();
                    resolveRootFolderPath();
                    rootFolder.mkdirs();
                    rootReady = false;
                } else {
                    rootReady = true;
                }

                if (!appFolder.exists()) {
                    appFolder.mkdirs();
                }

                if (!processingDir.exists()) {
                    processingDir.mkdirs();
                }

                if (!collectionDir.exists()) {
                    collectionDir.mkdirs();
                }

                if (!hdpiDir.exists()) {
                    hdpiDir.mkdirs();
                }

                if (!mdpiDir.exists()) {
                    mdpiDir.mkdirs();
                }

                if (!artistsDir.exists()) {
                    artistsDir.mkdirs();
                }

                if (!drawingsDir.exists()) {
                    drawingsDir.mkdirs();
                }

                if (!ldpiDir.exists()) {
                    ldpiDir.mkdirs();
                }

                if (!databasesDir.exists()) {
                    databasesDir.mkdirs();
                }

                // Runs after the folders exist so the .nomedia files have a parent to be created
                // in.
                createNoMediaFiles();
                isReady = rootReady;
            } catch (Exception ex) {
                ex.toString();
            }
        }

        return isReady;
    }

    /**
     * Maps the external storage state to two flags: mounted gives both true, mounted read-only
     * gives readable only, and every other state leaves both false.
     */
    public static HashMap getStorageStateMap() {
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        }

        HashMap map = new HashMap();
        map.put("readable", mExternalStorageAvailable);
        map.put("writeable", mExternalStorageWriteable);

        return map;
    }

    /**
     * Places an empty ".nomedia" file in the ldpi folder and in the app folder; both fields come
     * from setupDirectories, which must have run first. The leading slash in the child name is
     * joined onto the parent, giving a path such as appFolder/.nomedia.
     */
    public static void createNoMediaFiles() {
        File ldpiNoMedia = new File(ldpiDir, "/.nomedia");
        File appFolderNoMedia = new File(appFolder, "/.nomedia");

        if (!ldpiNoMedia.exists()) {
            try {
                ldpiNoMedia.createNewFile();
                String ldpiPath = ldpiNoMedia.toString();
                String txt = "";
                // Rewrites the file just created as empty through writeTextFile.
                writeTextFile(ldpiPath, txt);
            } catch (Exception ex) {
                ex.toString();
            }
        }

        if (!appFolderNoMedia.exists()) {
            try {
                appFolderNoMedia.createNewFile();
                String appFolderPath = appFolderNoMedia.toString();
                String txt = "";
                writeTextFile(appFolderPath, txt);
            } catch (Exception ex) {
                ex.toString();
            }
        }

    }

    // Deletes every file below the given path; directories themselves are left in place
    public static void deleteFilesRecursively(File file) {
        // A directory whose listFiles returns null is skipped without error.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFilesRecursively(child);
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * Runs the task on the shared thread pool so it does not wait behind other tasks on
     * AsyncTask's default serial executor.
     */
    public static void executeParallel(AsyncTask task, Object... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Schedules or cancels the repeating daily alarm. The hour comes from the
     * "customNotificationDailyTime" string, with 18 used when it is missing, unparsable or outside
     * 0 to 23. With b true the old alarm is cancelled, a new one repeats every day at that hour,
     * the receiver is enabled again and notification 17 is removed; with b false the alarm is only
     * cancelled.
     */
    public static void scheduleDailyAlarm(Context context, boolean b) {
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        final int DEFAULT_NOTIFICATION_DAILY_TIME = 18;
        int strvalue = DEFAULT_NOTIFICATION_DAILY_TIME;
        try {
            // When parsing throws, strvalue keeps its earlier value of 18.
            strvalue = Integer.parseInt(sPrefs.getString("customNotificationDailyTime", String.valueOf(DEFAULT_NOTIFICATION_DAILY_TIME)).trim());
            // Example: "24" or "-1" is parsed but replaced by 18.
            if (strvalue < 0 || strvalue >= 24) {
                strvalue = DEFAULT_NOTIFICATION_DAILY_TIME;
            }
        } catch (Exception ex) {
            ex.toString();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, strvalue);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Example: hour 18 while the clock reads 19:30 puts today's target in the past, so one day
        // is added and the first alarm fires tomorrow at 18:00.
        Date time = Calendar.getInstance().getTime();
        long now = time.getTime();
        long millis = calendar.getTime().getTime();
        if (now > millis) {
            millis += AlarmManager.INTERVAL_DAY;
        }
        // yesterday plus diff equals millis, so the trigger time is the computed target.
        long diff = millis - now;
        long yesterday = now;
        Intent ai = new Intent(context, AlarmReceiver.class);
        // This PendingIntent must equal the one originally registered (same receiver and request
        // code 0) for cancelDailyAlarm to match and remove it.
        PendingIntent arIntent = PendingIntent.getBroadcast(context, 0, ai, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager manager = (AlarmManager) MainApplication.instance.getSystemService(Context.ALARM_SERVICE);

        if (b) {
            if (manager != null) {
                // cancelDailyAlarm also disables AlarmReceiver, so it has to run before the enable
                // call below; in the other order the receiver would stay disabled.
                cancelDailyAlarm(MainApplication.instance, arIntent);
                manager.setRepeating(AlarmManager.RTC, yesterday + diff, AlarmManager.INTERVAL_DAY, arIntent);
                Context ctx = MainApplication.instance;
                ComponentName receiver = new ComponentName(ctx, AlarmReceiver.class);
                PackageManager pm = ctx.getPackageManager();
                final int ENABLED = 1;
                int DONTABORT = 1;
                // 1 and 1 are COMPONENT_ENABLED_STATE_ENABLED and PackageManager.DONT_KILL_APP, so
                // enabling the receiver does not stop the running app.
                pm.setComponentEnabledSetting(receiver, ENABLED, DONTABORT);
                int INDIVIDUAL_ALARM_ID = 17;
                NotificationManager nm = (NotificationManager) MainApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(INDIVIDUAL_ALARM_ID);
            }
        } else if (manager != null) {
            cancelDailyAlarm(MainApplication.instance, arIntent);
        }
    }

    /**
     * Removes the alarm matching arIntent and disables AlarmReceiver so it gets no broadcasts
     * until scheduleDailyAlarm enables it again.
     */
    public static void cancelDailyAlarm(MainApplication ctx, PendingIntent arIntent) {
        AlarmManager am = (AlarmManager) MainApplication.instance.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(arIntent);
        }

        ComponentName receiver = new ComponentName(ctx, AlarmReceiver.class);
        PackageManager pm = ctx.getPackageManager();
        // 2 is COMPONENT_ENABLED_STATE_DISABLED.
        final int DISABLED = 2;
        final int DONTABORT = 1;
        pm.setComponentEnabledSetting(receiver, DISABLED, DONTABORT);
    }

    /**
     * Pops the pool head under the class lock and lowers poolSize by one segment; an empty pool
     * yields a newly created segment outside the lock.
     */
    public static BufferSegment obtainSegment() {
        synchronized (ArtAppUtils.class) {
            if (poolHead != null) {
                BufferSegment segment = poolHead;
                poolHead = segment.next;
                segment.next = null;
                poolSize -= 8192L;
                return segment;
            }
        }

        return new BufferSegment();
    }

    /**
     * Returns a detached segment to the pool. Linked segments are rejected with
     * IllegalArgumentException and shared segments are dropped. Example: at 57344 pooled bytes,
     * adding 8192 reaches exactly 65536 and is accepted; the next one would reach 73728 and is
     * dropped.
     */
    public static void recycleSegment(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }

        if (segment.shared) {
            return;
        }
        synchronized (ArtAppUtils.class) {
            if (poolSize + 8192L > 65536L) {
                return;
            }

            poolSize += 8192L;
            segment.next = poolHead;
            // pos and limit are reset so a reused segment starts empty.
            segment.pos = segment.limit = 0;
            poolHead = segment;
        }
    }

    // Returns the wrapped value when o is a ValueWrapper holding one, else o itself
    public static final Object unwrapValue(Object o) {
        ValueWrapper wrapper = o instanceof ValueWrapper ? (ValueWrapper) o : null;
        if (wrapper != null) {
            WrappedValue value = wrapper.value;
            if (value != null) {
                return value;
            }
        }
        return o;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        // Because of erasure the cast does nothing at run time, so the original checked exception
        // propagates; callers write "throw rethrowUnchecked(ex)" so the compiler sees a
        // RuntimeException being thrown.
        throw (T) thr;
    }

    /**
     * Maps the whole content behind fileUri read-only into memory. The stream and descriptor are
     * closed on return, while the returned mapping stays usable after its channel is closed; a
     * null descriptor or any IOException yields null.
     */
    public static MappedByteBuffer mapUriToBuffer(Context c, Uri fileUri) {
        ContentResolver resolver = c.getContentResolver();
        try (ParcelFileDescriptor fd = ContentFileOpener.openFileDescriptor(resolver, fileUri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fs = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = fs.getChannel();
                long len = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, len);
            }
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Runs both theme checks, which throw IllegalArgumentException on failure, before obtaining
     * the styled attributes, so a failed check never leaves a TypedArray open; the caller must
     * recycle the returned array.
     */
    public static TypedArray obtainValidatedStyledAttributes(Context context, AttributeSet attrs, int[] expectedRootTag, int onlyForAndroidSdkAtLeast18, int s, int... requiresOneOfAttrs) {
        checkThemeAttributes(context, attrs, onlyForAndroidSdkAtLeast18, s);
        checkTextAppearance(context, attrs, expectedRootTag, onlyForAndroidSdkAtLeast18, s, requiresOneOfAttrs);
        return context.obtainStyledAttributes(attrs, expectedRootTag, onlyForAndroidSdkAtLeast18, s);
    }

    /**
     * Reads index 1 of THEME_CHECK_ATTRS; when it is set and the theme does not resolve
     * isMaterialTheme to a true value, MATERIAL_COMPONENTS_ATTRS must be present. APP_COMPAT_ATTRS
     * is then checked in every case.
     */
    public static void checkThemeAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styles.MaterialStyleables.THEME_CHECK_ATTRS, defStyleAttr, defStyleRes);
        boolean isMaterialTheme = a.getBoolean(1, false);
        a.recycle();
        if (isMaterialTheme) {
            TypedValue tv = new TypedValue();
            // Fails when the attribute is not found at all, or is found as a boolean with data 0.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, tv, true) || tv.type == TypedValue.TYPE_INT_BOOLEAN && tv.data == 0) {
                checkThemeStyle(context, MATERIAL_COMPONENTS_ATTRS, "Theme.MaterialComponents");
            }

        }
        checkThemeStyle(context, APP_COMPAT_ATTRS, "Theme.AppCompat");
    }

    /**
     * Validates only when index 2 of THEME_CHECK_ATTRS is set. With no requiresOneOfAttrs, index 0
     * must hold a resource id; otherwise every listed index must resolve in expectedRootTag and
     * the first one without a resource id fails the check.
     */
    public static void checkTextAppearance(Context context, AttributeSet attrs, int[] expectedRootTag, int onlyForAndroidSdkAtLeast18, int s, int... requiresOneOfAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styles.MaterialStyleables.THEME_CHECK_ATTRS, onlyForAndroidSdkAtLeast18, s);
        boolean validated = true;
        boolean usesTextAppearance = a.getBoolean(2, false);
        if (usesTextAppearance) {
            boolean hasRequiredAttribute = true;
            if (requiresOneOfAttrs.length == 0) {
                hasRequiredAttribute = a.getResourceId(0, -1) != -1;
            } else {
                TypedArray testArray = context.obtainStyledAttributes(attrs, expectedRootTag, onlyForAndroidSdkAtLeast18, s);

                for (int attr : requiresOneOfAttrs) {
                    // Each attr is an index into expectedRootTag, not an attribute resource id; -1
                    // serves as the not-found marker.
                    if (testArray.getResourceId(attr, -1) == -1) {
                        hasRequiredAttribute = false;
                        break;
                    }
                }

                testArray.recycle();
            }

            if (!hasRequiredAttribute) {
                validated = false;
            }

        }
        // Recycled before the possible throw so the array is released on both outcomes.
        a.recycle();

        if (!validated) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Requires every attribute in expectedAttrs to have a value in the current theme, recycling
     * the array before the result is decided; an empty array passes.
     */
    public static void checkThemeStyle(Context context, int[] expectedAttrs, String expectedThemeName) {
        TypedArray a = context.obtainStyledAttributes(expectedAttrs);
        int i = 0;

        boolean valid;
        while (true) {
            if (i < expectedAttrs.length) {
                if (a.hasValue(i)) {
                    ++i;
                    continue;
                }

                a.recycle();
                valid = false;
                break;
            }

            a.recycle();
            valid = true;
            break;
        }
        if (!valid) {
            throw new IllegalArgumentException("The style on this component requires your app theme to be " + expectedThemeName + " (or a descendant).");
        }
    }

    public static void walkParents(View view, final EditorInfo editorInfo, final InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }

        }
    }

    /**
     * Shows message with the custom toast layout at the bottom of the screen, falling back to a
     * standard text toast when inflation gives null; type is passed straight through as the toast
     * duration.
     */
    public static void showToast(String message, int type, Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_toast, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
        Toast toast;

        if (layout != null) {
            ImageView image = (ImageView) layout.findViewById(R.id.imgToast);
            image.setImageResource(R.drawable.icon_tiny);
            TextView textViewMessage = (TextView) layout.findViewById(R.id.txtToast);
            textViewMessage.setText(message);
            toast = new Toast(activity);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(type);
            toast.setView(layout);
        } else {
            toast = Toast.makeText(activity, message, type);
        }

        toast.show();
    }

    /**
     * Copies a raw resource into destFile, and the finally block closes the resource stream
     * whether the copy succeeds or fails.
     */
    public static boolean copyRawResourceToFile(File destFile, Resources res, int resId) {
        InputStream inputStream = null;
        try {
            inputStream = res.openRawResource(resId);
            return copyStreamToFile(destFile, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Overwrites destFile with the stream in 1024-byte chunks and returns false on IOException.
     * StrictMode disk writes are allowed for the copy and the previous policy is restored in
     * finally; inputStream stays open, and the caller must close it.
     */
    public static boolean copyStreamToFile(File destFile, InputStream inputStream) {
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destFile, false);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * A null argument is ignored and IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Opens an HTTP GET with a 30-second connect timeout and returns the body stream only for
     * response 200. Offline devices and other status codes get null, and failures during connect
     * are swallowed as null. IOException from the URL, from opening the connection or from a
     * non-HTTP scheme is rethrown unchecked. On success the connection is left open because the
     * stream depends on it, and the caller must close the stream.
     */
    public static InputStream openUrlStream(String url) {
        InputStream is = null;
        if (!isNetworkConnected()) {
            return null;
        }

        final int TIMEOUT = 30000;
        URL connectUrl = null;
        URLConnection urlConnection;
        HttpURLConnection connection;
        try {
            connectUrl = new URL(url);
            java.net.URL url2 = connectUrl;
            String paramDescriptor = MainApplication.userAgentName + " - From Art Studio/Android API Commons-HttpClient/3.1";
            // The connection is wrapped by Firebase Performance before being configured.
            urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
            urlConnection.setConnectTimeout(TIMEOUT);
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Not an HTTP connection");
            }

            try {
                connection = (HttpURLConnection) urlConnection;
                URLConnection candidateConnection = urlConnection;
                candidateConnection.setConnectTimeout(TIMEOUT);
                connection.setAllowUserInteraction(false);
                // Redirects are followed, so the response code checked below belongs to the final
                // response.
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setRequestProperty("User-Agent", paramDescriptor);
                connection.setRequestProperty("Accept", "image/jpeg, image/png, text/html");
                connection.setRequestProperty("Content-Type", "image/jpeg");
                connection.setRequestProperty("Expect", "100-continue");
                connection.connect();
                final int OK = 200;
                final int responseCode = connection.getResponseCode();
                // Example: 304 or 404 disconnects and returns null.
                if (responseCode == OK) {
                    is = connection.getInputStream();
                } else {
                    connection.disconnect();
                }
            } catch (Exception ex) {
                is = null;
                ((HttpURLConnection) urlConnection).disconnect();
                ex.toString();
            }
        } catch (IOException ex) {
            throw rethrowUnchecked(ex);
        }

        return is;
    }

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" into {r, g, b}. Example: "#80FF8000" becomes "80FF8000", the
     * alpha pair is skipped and the result is {255, 128, 0}. Other lengths such as "#FFF" give {0,
     * 0, 0}, while invalid hex digits or a null str give null.
     */
    public static int[] parseHexColor(String str) {
        int[] color = null;
        char HASH_TAG = '#';
        try {
            String endPart = str.replace(String.valueOf(HASH_TAG), "");
            color = new int[3];
            Arrays.fill(color, 0);
            int downFrom = 8;
            int downTo = 2;
            if (endPart.length() == downFrom) {
                int r = Integer.parseInt(endPart.substring(downTo, 4), 16);
                // downFrom is reused here as the radix 16 for the green component.
                downFrom = 16;
                int g = Integer.parseInt(endPart.substring(4, 6), downFrom);
                int b = Integer.parseInt(endPart.substring(6, 8), 16);

                color[0] = r;
                color[1] = g;
                color[2] = b;
            } else if (endPart.length() == 6) {
                int r = Integer.parseInt(endPart.substring(0, downTo), 16);
                int g = Integer.parseInt(endPart.substring(downTo, 4), 16);
                int b = Integer.parseInt(endPart.substring(4, 6), 16);
                color[0] = r;
                color[1] = g;
                color[2] = b;
            }
        } catch (Exception ex) {
            color = null;
            ex.toString();
        }

        return color;
    }

    /**
     * Converts dp to pixels with the current display density and truncates toward zero. Example:
     * at density 1.5, 10 dp gives 15 px and 3 dp gives 4.5, returned as 4.
     */
    public static int dpToPx(int i) {
        Resources resources = MainApplication.instance.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, metrics);

        return (int) px;
    }

    /**
     * Widens targetSize so whole cells fill containerSize with no gap. Example at density 2: 100
     * dp is 200 px; 1080 / 200 = 5.4, so 5 cells fit, and the 80 px left over adds 16 each, giving
     * 216. A container smaller than one cell yields at least 1 cell, so 150 px returns 150.
     */
    public static int computeSpacing(int targetSize, int containerSize) {
        int itemSize = dpToPx(targetSize);
        double itemSizeFloat = (double) containerSize / itemSize;
        int itemsFit = Math.max(1, (int) Math.floor(itemSizeFloat));
        double roundedUp = Math.ceil(itemSizeFloat);
        // The leftover is computed in float so the division below keeps its fraction until the
        // final cast.
        float size2 = containerSize - itemsFit * itemSize;

        return (int) ((size2 / itemsFit) + itemSize);
    }

    /**
     * Decodes at full size into RGB_565, two bytes per pixel and no alpha, with dithering and an 8
     * KB decode buffer created fresh for each options object.
     */
    public static BitmapFactory.Options createBitmapOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDither = true;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        options.inPreferredConfig = config;
        options.inSampleSize = 1;
        options.inTempStorage = new byte[8 * 1024];

        return options;
    }

    /**
     * Create a temp file in CacheDir folder for fonts operations
     *
     * @param context android context
     * @return File
     */
    public static File createTempFontFile(Context context) {
        // Names take the form ".font<pid>-<tid>-<n>" with n from 0 to 99; createNewFile succeeds
        // only for a name not yet on disk, so taken names are skipped. Example: pid 1234 and tid
        // 5678 first try ".font1234-5678-0". Null comes back when there is no cache dir or all 100
        // names exist; the caller owns and deletes the file.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int count = 0; count < 100; count++) {
            File file = new File(cacheDir, prefix + count);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Ignore, retry
            }
        }
        return null;
    }

    public static void sendCrashToDropBox(Context context, Throwable throwable) {
        try {
            KotlinIntrinsics.requireNonNull(context);
        } catch (Exception ex) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ex);
        }
    }
    // Read only by dummy reads in the screens; never assigned.
    public static File dataDir;

    /** After the storage root changed: lays out the app folders again under the new root. */
    public static void onRootPathChanged(Activity activity) {
        // The boolean from setupDirectories is discarded, so callers cannot see whether the new
        // root could be created.
        setupDirectories();
    }

    /** Read only as a placeholder by the loading tasks. */
    public static File cacheRoot;
    public static File sourcesDir;

    /** The edge of one grid cell when itemsPerRow cells share containerSize pixels. */
    public static int computeItemSize(int containerSize, int itemsPerRow) {
        // Math.max keeps the divisor at least 1, so 0 or a negative itemsPerRow yields the whole
        // width; integer division drops the remainder, so 1080 over 7 gives 154.
        return containerSize / Math.max(1, itemsPerRow);
    }
}
