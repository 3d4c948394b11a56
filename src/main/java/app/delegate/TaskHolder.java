/*
 * Groups many unrelated helpers into one class. The int kind, set by each constructor, decides
 * what the slots first, second and third hold, and each role's methods cast those slots back to
 * the types they expect. The Database constructor supplies the query, insert and delete methods.
 * The URL constructor supplies parseSettingsResponse, and the LifecycleOwner constructor supplies
 * postOnFrontOfQueue. Builder setters such as setBackendName and setPriority fill slots that
 * buildTransportContext later checks for null. Image-loading callbacks and the seek-bar and menu
 * listeners update screens reached through the slots.
 */
package app.delegate;

import adlog.AdLogger;
import app.dashboard.DashboardLoadTask;
import app.dispatch.MultiRoleHandler;
import app.dispatch.TaggedHolder;
import app.encoding.DeliveryPriority;
import app.cynoren.util.ArtAppUtils;
import app.ui.DetailFragment;
import app.ui.ArtStatsTask;
import app.ui.MainOverviewFragment;
import app.ui.SearchSuggestTask;
import app.ui.ThumbnailDownloadTask;
import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;
import async.SuccessStep;
import async.Work;
import async.WorkResult;
import asyncutil.WorkUtils;
import bitmaps.BitmapHolder;
import crashreport.InstallIdProvider;
import crashreport.ReportSender;
import crashreport.ReportTasks;
import cursors.CursorHelper;
import events.EventTarget;
import gif.AnimatedGifDrawable;
import http.HttpResult;
import listeners.ForwardingListener;
import loaders.QuickSearchTask;
import logging.ProgressChangeListener;
import network.RequestFactory;
import options.LoadOptions;
import pool.BitmapCache;
import reporting.ReportCoordinator;
import reportmodel.ThreadInfo;
import requests.RequestInfo;
import resource.ResourceHolder;
import roomdb.CopyOpenHelper;
import roomdb.Database;
import roomdb.InsertAdapter;
import roomdb.RoomQuery;
import roomdb.SharedStatement;
import scheduling.ScheduleConfig;
import sdk.SdkValidator;
import settings.AppSettings;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;
import sqlstatement.Statement;
import tokens.TokenStoreFactory;
import transcode.Transcoder;
import transport.BackendContext;
import video.LifecycleCallbacksWrapper;
import video.VideoControllerBinder;
import workdb.EntityAdapter;
import workdb.SharedQuery;
import workdb.SystemIdRecord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.view.DrawingView;
import com.google.android.gms.internal.ads.ra0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONObject;

/**
 * One class serves many unrelated roles, chosen by kind. The fields first, second and third hold
 * different types in each role, and each method casts them to what its own role expects. Calling a
 * method on a holder built for another role fails with a ClassCastException. Only
 * onProgressChanged, onItemSelected and clone check kind themselves.
 */
public class TaskHolder implements OpenHelperFactory, Transcoder, ImageLoadingListener, ActionCallback, DiscreteSeekBar.OnProgressChangeListener,
        SuccessStep {
    public static TaskHolder instance;
    /** Selects which of the roles below this instance serves; set by each constructor. */
    public int kind;
    /**
     * Slot contents depend on the role: a lock for setVideoController, the Database for the query,
     * insert and delete methods, the URL for parseSettingsResponse and a LifecycleRegistry for
     * postOnFrontOfQueue; second and third follow the same per-role pattern.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kinds 15, 16, 20, 23 and 25 leave every slot null. Kind 17 only creates a lock object in
     * first, and kind 19 starts two new d_2 values and an empty list. Any value not listed here
     * falls to the default branch.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                return;
            case 16:
                return;
            case 17:
                this.first = new Object();
                return;
            case 19:
                this.first = new com.google.android.gms.internal.measurement.d_2("", 0L, null);
                this.second = new com.google.android.gms.internal.measurement.d_2("", 0L, null);
                this.third = new ArrayList<>();
                return;
            case 20:
                return;
            case 23:
                return;
            case 25:
                return;
            default:
                // Any unlisted kind is rewritten to 13, so new TaskHolder(0) reports kind 13 with
                // the same slot shape as the SharedPreferences constructor;
                // SdkValidator.ensureInitialized runs before the preferences are looked up.
                SdkValidator.ensureInitialized();
                this.kind = 13;
                this.first = com.facebook.p_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                this.second = new TokenStoreFactory(0);
                return;
        }
    }

    /**
     * Kind 1: keeps the context and the location manager for findLastKnownLocation, which reads
     * second; third starts as a new TwilightState.
     */
    public TaskHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.third = new TwilightState();
        this.first = context;
        this.second = locationManager;
    }

    public TaskHolder(SharedPreferences preferences, TokenStoreFactory storeFactory) {
        this.kind = 13;
        this.first = preferences;
        this.second = storeFactory;
    }

    /**
     * Kind 14: second keeps str and first holds a ProgressChangeListener built from the same
     * activity and str.
     */
    public TaskHolder(FragmentActivity activity, String str) {
        this.kind = 14;
        this.second = str;
        this.first = new ProgressChangeListener(activity, str);
        try {
            // third stays null when there is no package manager or the lookup throws, so readers
            // of third must allow null.
            PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
                if (packageInfo != null) {
                    this.third = packageInfo.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the Facebook app is not installed
        }
    }

    /**
     * Kind 3: the no-argument Handler binds to the constructing thread's Looper, so this must run
     * on a thread that has one; postOnFrontOfQueue posts through it.
     */
    public TaskHolder(LifecycleOwner provider) {
        this.kind = 3;
        this.first = new LifecycleRegistry(provider);
        this.second = new Handler();
    }

    /**
     * The same as new TaskHolder(20), with every field null.
     */
    public TaskHolder() {
        this(20);
    }

    /**
     * Kind 19: second starts as its own clone of current rather than the same reference, and third
     * is an empty list that clone copies item by item.
     */
    public TaskHolder(com.google.android.gms.internal.measurement.d_2 current) {
        this.kind = 19;
        this.first = current;
        this.second = (com.google.android.gms.internal.measurement.d_2) current.clone();
        this.third = new ArrayList<>();
    }

    /**
     * Kind 26 with only first set; second and third stay null.
     */
    public TaskHolder(Object obj) {
        this.kind = 26;
        this.first = obj;
    }

    /**
     * Stores the three values in order and takes kind from the caller.
     */
    public TaskHolder(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The trailing int only tells this overload apart from the one above; the slots are rotated,
     * so obj goes to third, obj2 to first and obj3 to second.
     */
    public TaskHolder(Object obj, Object obj2, Object obj3, int kind, int unused) {
        this.kind = kind;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Kind 2: first keeps the runnable, second is a CopyOnWriteArrayList that can be iterated
     * while others add to it, and third is an empty HashMap.
     */
    public TaskHolder(Runnable runnable) {
        this.kind = 2;
        this.second = new CopyOnWriteArrayList<>();
        this.third = new HashMap<>();
        this.first = runnable;
    }

    public TaskHolder(String str, RequestFactory requestFactory) {
        // Delegates with flags set to 0.
        this(str, requestFactory, 0);
    }

    /**
     * Kind 24, read by parseSettingsResponse: first holds the URL, second the request factory and
     * third the logger taken from q0_2.K.
     */
    public TaskHolder(String str, RequestFactory requestFactory, int flags) {
        com.google.android.gms.internal.measurement.q0_2 logger = com.google.android.gms.internal.measurement.q0_2.K;
        this.kind = 24;
        // A null URL is rejected before any slot is written.
        if (str == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.third = logger;
        this.second = requestFactory;
        this.first = str;
    }

    /**
     * Kind 5: first is the database that the query, insert and delete methods check and transact
     * on; the adapter and query objects are built with this holder and the same database.
     */
    public TaskHolder(Database roomDatabase) {
        this.kind = 5;
        this.first = roomDatabase;
        this.second = new EntityAdapter(this, roomDatabase, 2);
        this.third = new SharedQuery(this, roomDatabase, 2);
    }

    /**
     * Kind 21: the ForwardingListener wraps this holder and is stored in third before
     * handler.registerListener runs, so third already holds it during registration.
     */
    public TaskHolder(MultiRoleHandler handler, EventTarget target) {
        this.kind = 21;
        this.first = target;
        this.second = handler;
        ForwardingListener listener = new ForwardingListener(1, this);
        this.third = listener;
        handler.registerListener(listener);
    }

    /**
     * putHeader drops any null value, so a missing app id, device model or OS version leaves that
     * header out. The installation id comes from the provider's current() result, so
     * installIdProvider must be set.
     */
    public static void addAppHeaders(com.facebook.e0_2 request, RequestInfo info) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", (String) info.googleAppId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.0");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", (String) info.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", (String) info.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", info.osDisplayVersion);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) info.installIdProvider).current().id);
    }

    /**
     * A null value is skipped, so no key is written for it; a non-null value replaces any earlier
     * value under the same key.
     */
    public static void putHeader(com.facebook.e0_2 request, String str, String str2) {
        if (str2 != null) {
            ((Map) request.w).put(str, str2);
        }
    }

    /**
     * source is turned into text, for example 3 becomes "3"; instance is added only when
     * instanceId is neither null nor empty.
     */
    public static HashMap buildReportMetadata(RequestInfo info) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", (String) info.buildVersion);
        hashMap.put("display_version", (String) info.displayVersion);
        hashMap.put("source", Integer.toString(info.source));
        String str = info.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    /**
     * Fills the current time in milliseconds and the given logger id, and sets every other field
     * to an empty string so readers find each key present.
     */
    public static Bundle createAuthLoggerBundle(String str) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", str);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    /**
     * first is the monitor for both steps and must be a non-null object, such as the lock kind 17
     * creates, or synchronized throws NullPointerException. Callbacks already stored in third are
     * attached to the new controller at once; when third is null, nothing is attached.
     */
    public final void setVideoController(VideoControllerBinder controller) {
        synchronized (this.first) {
            this.second = controller;
            ra0 callbacks = (ra0) this.third;
            if (callbacks != null) {
                // Java monitors are reentrant, so taking first again inside the outer block does
                // not deadlock.
                synchronized (this.first) {
                    this.third = callbacks;
                    VideoControllerBinder current = (VideoControllerBinder) this.second;
                    if (current != null) {
                        try {
                            current.setLifecycleCallbacks(new LifecycleCallbacksWrapper(callbacks));
                        } catch (RemoteException e) {
                            // A RemoteException from the controller is logged and swallowed, and
                            // the controller stays stored in second.
                            AdLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the helper that the factory in third builds from the same description. CopyOpenHelper
     * also gets the name in first, the file in second and the schema version from the
     * description's callback.
     */
    @Override
    public final OpenHelper create(OpenHelperConfig description) {
        String str = (String) this.first;
        File file = (File) this.second;
        return new CopyOpenHelper(description.context, str, file, description.callback.version,
                ((OpenHelperFactory) this.third).create(description));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 19: {
                // Kind 19 gets a copy with first cloned, that clone cloned again into the new
                // holder's second by its constructor, and each list item cloned into the new empty
                // list. The copy's second therefore comes from this.first, not from this.second.
                TaskHolder taskHolder = new TaskHolder((com.google.android.gms.internal.measurement.d_2) ((com.google.android.gms.internal.measurement.d_2) this.first).clone());
                for (com.google.android.gms.internal.measurement.d_2 item : (List<com.google.android.gms.internal.measurement.d_2>) this.third) {
                    ((List) taskHolder.third).add((com.google.android.gms.internal.measurement.d_2) item.clone());
                }
                return taskHolder;
            }
            default:
                // Every other kind falls back to Object.clone, which, when it succeeds, copies the
                // slot references rather than the objects they point to.
                return super.clone();
        }
    }

    /**
     * Touch start needs no action; only progress changes repaint.
     */
    @Override
    public final void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Collects the names of null required slots into one message, while second, the byte array,
     * may stay null. With first and third both null, the message reads "Missing required
     * properties: backendName priority".
     */
    public final BackendContext buildTransportContext() {
        String str = "";
        if (this.first == null) {
            str = " backendName";
        }
        if (this.third == null) {
            str = str + " priority";
        }
        if (str.isEmpty()) {
            return new BackendContext((String) this.first, (byte[]) this.second, (DeliveryPriority) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Same check over three slots: with only second missing, the message is "Missing required
     * properties: maxAllowedDelay".
     */
    public final ScheduleConfig buildScheduleConfig() {
        String str = this.first == null ? " delta" : "";
        if (this.second == null) {
            str = str.concat(" maxAllowedDelay");
        }
        if (this.third == null) {
            str = str + " flags";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ScheduleConfig((Long) this.first, (Long) this.second, (Set) this.third);
    }

    /**
     * Same check for the thread record; the slots hold name, importance and frames, in that order.
     */
    public final ThreadInfo buildThread() {
        String str = this.first == null ? " name" : "";
        if (this.second == null) {
            str = str.concat(" importance");
        }
        if (this.third == null) {
            str = str + " frames";
        }
        if (str.isEmpty()) {
            return new ThreadInfo((String) this.first, (Integer) this.second, (List) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Null settings give an already-completed result holding null, and no report work is started.
     */
    @Override
    public final WorkResult processSettings(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return WorkUtils.completed(null);
        }
        // Two jobs run together: logging exception events, and sending stored reports on the
        // executor in first. The returned work finishes when both do.
        Work[] works = new Work[2];
        works[0] = ReportTasks.logExceptionEvents(((ReportSender) this.third).controller);
        ReportSender sender = (ReportSender) this.third;
        ReportCoordinator coordinator = sender.controller.reportCoordinator;
        Executor executor = (Executor) this.first;
        // The session id in second is passed only when the sender's attachSessionId flag is set;
        // otherwise null is passed.
        works[1] = coordinator.sendReports(sender.attachSessionId ? (String) this.second : null, executor);
        return WorkUtils.whenAll((List) Arrays.asList(works));
    }

    /**
     * Returns null both when the provider is disabled and when the lookup throws, for example a
     * SecurityException without location permission. Callers cannot tell these cases apart from
     * having no last fix.
     */
    public final Location findLastKnownLocation(String str) {
        try {
            if (((LocationManager) this.second).isProviderEnabled(str)) {
                return ((LocationManager) this.second).getLastKnownLocation(str);
            }
            return null;
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
            return null;
        }
    }

    /**
     * Touch end needs no action either.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * The seek bar's progress, expected to be 0 to 100, becomes an alpha fraction, so 40 gives
     * 0.4f. The colour is applied over the image view's current width and height.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int alpha, boolean fromUser) {
        // Kind 8 picks the colour through DetailFragment; every other kind uses main_sketch's
        // white-with-alpha colour.
        if (this.kind == 8) {
            int color = DetailFragment.alphaToColor(((float) alpha) / 100.0f);
            int height = ((GestureImageView) this.first).getHeight();
            int width = ((GestureImageView) this.first).getWidth();
            ((DrawingView) this.second).applyColor(color, width, height);
            return;
        }
        int color2 = main_sketch.whiteWithAlpha(((float) alpha) / 100.0f);
        int height2 = ((GestureImageView) this.first).getHeight();
        int width2 = ((GestureImageView) this.first).getWidth();
        ((DrawingView) this.second).applyColor(color2, width2, height2);
    }

    /**
     * A cancelled load hides the sketch screen's progress bar, as a failed one does.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ((main_sketch) ((e3_2) this.third).u).progressBar.setVisibility(View.GONE);
    }

    /**
     * Binds the id as the single parameter, or SQL NULL when it is null; work_spec_id=NULL matches
     * no row, so that case returns null.
     */
    public final SystemIdRecord findSystemIdInfo(String str) {
        RoomQuery query = RoomQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((Database) this.first).assertNotMainThread();
        // assertNotMainThread runs before the cursor is opened, so callers must be on a background
        // thread.
        Cursor cursor = ((Database) this.first).query(query);
        // Only the first row is read, and no row leaves record null. The finally block closes the
        // cursor and releases the query even when reading throws.
        try {
            int idColumn = CursorHelper.columnIndex(cursor, "work_spec_id");
            int systemIdColumn = CursorHelper.columnIndex(cursor, "system_id");
            SystemIdRecord record = null;
            if (cursor.moveToFirst()) {
                String string = cursor.getString(idColumn);
                int i = cursor.getInt(systemIdColumn);
                record = new SystemIdRecord(i, string);
            }
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Only status codes 200 to 203 count as success, and their body is parsed as JSON. A body that
     * fails to parse is logged with the URL in first and the raw body, then null is returned. Any
     * other code may log the status and URL, and also returns null.
     */
    public final JSONObject parseSettingsResponse(HttpResult result) {
        int i = result.code;
        com.google.android.gms.internal.measurement.q0_2 logger = (com.google.android.gms.internal.measurement.q0_2) this.third;
        logger.o("Settings response code was: " + i);
        if (i == 200 || i == 201 || i == 202 || i == 203) {
            String str = result.body;
            try {
                return new JSONObject(str);
            } catch (Exception e) {
                ((com.google.android.gms.internal.measurement.q0_2) this.third).p("Failed to parse settings JSON from " + ((String) this.first), e);
                ((com.google.android.gms.internal.measurement.q0_2) this.third).p("Settings response " + str, null);
            }
        } else {
            com.google.android.gms.internal.measurement.q0_2 failureLogger = (com.google.android.gms.internal.measurement.q0_2) this.third;
            String message = "Settings request failed; (status: " + i + ") from " + ((String) this.first);
            if (failureLogger.k(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
        }
        return null;
    }

    /**
     * setTransactionSuccessful runs only if insert returns, so an insert that throws is rolled
     * back when endTransaction runs in finally.
     */
    public final void insertSystemIdInfo(SystemIdRecord systemIdInfo) {
        ((Database) this.first).assertNotMainThread();
        ((Database) this.first).beginTransaction();
        try {
            ((InsertAdapter) this.second).insert(systemIdInfo);
            ((Database) this.first).setTransactionSuccessful();
        } finally {
            ((Database) this.first).endTransaction();
        }
    }

    /**
     * Runs the previous dispatch still held in third, if any. It then stores a new dispatch for
     * event and posts it at the front of the handler's queue, ahead of messages already waiting.
     */
    public final void postOnFrontOfQueue(Lifecycle.Event event) {
        androidx.lifecycle.l0_2 pending = (androidx.lifecycle.l0_2) this.third;
        if (pending != null) {
            pending.run();
        }
        androidx.lifecycle.l0_2 dispatch = new androidx.lifecycle.l0_2((LifecycleRegistry) this.first, event);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    /**
     * Reuses the shared statement from third and binds the id, or NULL when it is null. The
     * statement is released in finally after the transaction ends, whether execute succeeded or
     * threw.
     */
    public final void deleteWorkSpecId(final String workSpecId) {
        ((Database) this.first).assertNotMainThread();
        final Statement statement = ((SharedStatement) this.third).acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        ((Database) this.first).beginTransaction();
        try {
            statement.execute();
            ((Database) this.first).setTransactionSuccessful();
        } finally {
            ((Database) this.first).endTransaction();
            ((SharedStatement) this.third).release(statement);
        }
    }

    /**
     * Null is rejected here at once rather than surfacing later as a missing property in
     * buildTransportContext.
     */
    public final void setBackendName(String str) {
        if (str != null) {
            this.first = str;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    /**
     * Saves the loaded bitmap as a quality-100 JPEG named after second, inside the folder named by
     * first under mdpiDir. For example, first "a" and second "7" give mdpiDir/a/7.jpg. It then
     * shows the result on the sketch screen reached through third.
     */
    @Override
    public void onLoadingComplete(String imageUri, View v, Bitmap loadedBitmap) {
        ((main_sketch) ((e3_2) this.third).u).progressBar.setVisibility(View.GONE);
        ImageLoader loader = ((main_sketch) ((e3_2) this.third).u).imageLoader;
        // getDiskCache checks that the loader is configured before the cache is read.
        File cachedFile = loader.getDiskCache().get(imageUri);
        // The disk cache entry is read before anything is written; the screen's imageUri ends up
        // pointing at this cached copy, not at the saved JPEG.
        String absolutePath = cachedFile.getAbsolutePath();
        File file = new File(ArtAppUtils.mdpiDir, (String) this.first);
        // Creates the folder and any missing parents on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, (String) this.second + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file2);
            // Write failures are printed and ignored, and the screen is still updated below.
            loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    // imagePath and the new sketchResult, a TaggedHolder built with 11 that
                    // carries the bitmap and the cached path, are set only once the stream was
                    // opened and closed without an IOException.
                    fileOutputStream.close();
                    ((main_sketch) ((e3_2) this.third).u).imagePath = file2.getAbsolutePath();
                    ((main_sketch) ((e3_2) this.third).u).sketchResult = new TaggedHolder(11);
                    ((main_sketch) ((e3_2) this.third).u).sketchResult.second = loadedBitmap;
                    ((main_sketch) ((e3_2) this.third).u).sketchResult.first = cachedFile.getAbsolutePath();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        ((main_sketch) ((e3_2) this.third).u).imageUri = "file://" + absolutePath;
        ((main_sketch) ((e3_2) this.third).u).sketchImageView.setVisibility(View.VISIBLE);
        ((main_sketch) ((e3_2) this.third).u).fabDraw.setVisibility(View.VISIBLE);
        ((main_sketch) ((e3_2) this.third).u).fabShare.setVisibility(View.VISIBLE);
        ((main_sketch) ((e3_2) this.third).u).applyBitmapEffect(loadedBitmap);
    }

    /**
     * A BitmapDrawable is unwrapped to its bitmap, wrapped with the pool in first and passed to
     * the transcoder in second. An AnimatedGifDrawable goes unchanged to the transcoder in third,
     * and any other drawable yields null.
     */
    @Override
    public final ResourceHolder transcode(ResourceHolder resource, LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transcoder) this.second).transcode(BitmapHolder.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapCache) this.first), options);
        }
        if (drawable instanceof AnimatedGifDrawable) {
            return ((Transcoder) this.third).transcode(resource, options);
        }
        return null;
    }

    /**
     * Null is rejected so buildTransportContext never sees a null priority set through this
     * method.
     */
    public final void setPriority(DeliveryPriority priority) {
        if (priority != null) {
            this.third = priority;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    /**
     * Shows the progress bar when loading starts; the complete, failed and cancelled callbacks
     * hide it again.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((main_sketch) ((e3_2) this.third).u).progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Kind 9 handles the gallery menu for the MainOverviewFragment in third. Any other kind
     * handles the dashboard quick-search menu, with labels in second and the dashboard in third.
     * Both branches first mark the position as selected in the popup in first.
     */
    @Override
    public void onItemSelected(int position) {
        if (this.kind == 9) {
            ((PopupMenu) this.first).select(position);
            SharedPreferences.Editor edit = ((MainOverviewFragment) this.third).prefs.edit();
            switch (position) {
                // Positions 0 to 3 each save the chosen feature under feature_refresh with a
                // synchronous commit, set loadingFeature and start ArtStatsTask. The task argument
                // can differ from the stored value: position 1 stores popular_artworks but passes
                // popular.
                case 0:
                    edit.putString("feature_refresh", "realtime");
                    edit.commit();
                    ((MainOverviewFragment) this.third).loadingFeature = true;
                    ArtAppUtils.executeParallel(new ArtStatsTask((MainOverviewFragment) this.third), new String[]{"realtime", ""});
                    ((MainOverviewFragment) this.third).trackEvent(0L, "QuickActionMisc", "realtime", "misc_live_view");
                    return;
                case 1:
                    edit.putString("feature_refresh", "popular_artworks");
                    edit.commit();
                    ((MainOverviewFragment) this.third).loadingFeature = true;
                    ArtAppUtils.executeParallel(new ArtStatsTask((MainOverviewFragment) this.third), new String[]{"popular", ""});
                    ((MainOverviewFragment) this.third).trackEvent(0L, "QuickActionMisc", "popular", "misc_popular");
                    return;
                case 2:
                    edit.putString("feature_refresh", "most_downloaded");
                    edit.commit();
                    ((MainOverviewFragment) this.third).loadingFeature = true;
                    ArtAppUtils.executeParallel(new ArtStatsTask((MainOverviewFragment) this.third), new String[]{"downloads", ""});
                    ((MainOverviewFragment) this.third).trackEvent(0L, "QuickActionMisc", "most_downloaded", "misc_most_downloaded");
                    return;
                case 3:
                    ((MainOverviewFragment) this.third).loadingFeature = true;
                    edit.putString("feature_refresh", "promoted_by_user");
                    edit.commit();
                    ArtAppUtils.executeParallel(new ArtStatsTask((MainOverviewFragment) this.third), new String[]{"promoted_by_user", ""});
                    ((MainOverviewFragment) this.third).trackEvent(0L, "QuickActionMisc", "promoted", "misc_promoted");
                    return;
                // Toggles the search bar: a visible bar is hidden, and a hidden one is shown,
                // focused and given the soft keyboard.
                case 4:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "search", "input", "gallery_menu_btn_search");
                    // This toggles the search bar and tracks open or close.
                    if (((MainOverviewFragment) this.third).searchHandleLayout.getVisibility() == View.VISIBLE) {
                        ((MainOverviewFragment) this.third).searchHandleLayout.setVisibility(View.GONE);
                        ((MainOverviewFragment) this.third).trackEvent(0L, "search", "input", "gallery_menu_btn_search_close");
                        return;
                    }
                    ((MainOverviewFragment) this.third).trackEvent(0L, "search", "input", "gallery_menu_btn_search_open");
                    ((MainOverviewFragment) this.third).searchHandleLayout.setVisibility(View.VISIBLE);
                    ((MainOverviewFragment) this.third).searchEditText.requestFocus();
                    ((InputMethodManager) ((MainOverviewFragment) this.third).activity.getSystemService("input_method")).showSoftInput(((MainOverviewFragment) this.third).searchEditText, 0);
                    return;
                // Opens a second popup, anchored at the view in second, with five entries from
                // artists to random artist; clicks on them go to a TypedDelegate built with 24 and
                // the fragment.
                case 5:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "artist", "input", "gallery_menu_btn_artist");
                    MainOverviewFragment fragment = (MainOverviewFragment) this.third;
                    View anchor = (View) this.second;
                    String[] strArr = new String[]{fragment.getString(R.string.artists_list), fragment.getString(R.string.movements_list), fragment.getString(R.string.periods_list), fragment.getString(R.string.random_artworks), fragment.getString(R.string.random_artist), fragment.getString(R.string.slideshow), fragment.getString(R.string.bookmarks), fragment.getString(R.string.suggestion), fragment.getString(R.string.fetch_offline), fragment.getString(R.string.load_offline)};
                    MenuItem2 artistsItem = new MenuItem2(0, strArr[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_artist_menu_tiny));
                    MenuItem2 movementsItem = new MenuItem2(1, strArr[1], MainApplication.instance.getResources().getDrawable(R.drawable.icon_brush));
                    MenuItem2 periodsItem = new MenuItem2(2, strArr[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_period));
                    MenuItem2 randomArtworksItem = new MenuItem2(3, strArr[3], MainApplication.instance.getResources().getDrawable(R.drawable.icon_artwork));
                    MenuItem2 randomArtistItem = new MenuItem2(4, strArr[4], MainApplication.instance.getResources().getDrawable(R.drawable.icon_random));
                    PopupMenu popupMenu = new PopupMenu(fragment.activity);
                    popupMenu.addItem(artistsItem);
                    popupMenu.addItem(movementsItem);
                    popupMenu.addItem(periodsItem);
                    popupMenu.addItem(randomArtworksItem);
                    popupMenu.addItem(randomArtistItem);
                    popupMenu.itemClickListener = new TypedDelegate(24, fragment);
                    popupMenu.show(anchor);
                    popupMenu.animationStyle = 4;
                    return;
                case 6:
                    ((MainOverviewFragment) this.third).openSlideshow("slide");
                    ((MainOverviewFragment) this.third).trackEvent(0L, "slideshow", "slide", "gallery_menu_btn_slideshow_slide");
                    return;
                // Starts SearchSuggestTask with an empty argument.
                case 7:
                    ((MainOverviewFragment) this.third).trackEvent(1L, "quickActionArtwork", "quick_feature_suggestion", "main");
                    ArtAppUtils.executeParallel(new SearchSuggestTask((MainOverviewFragment) this.third), new String[]{""});
                    return;
                // Shows the search history and records recent_artworks as the feature to refresh.
                case 8:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "recent", "input", "gallery_menu_btn_history");
                    ((MainOverviewFragment) this.third).searchHistory();
                    ((MainOverviewFragment) this.third).loadingFeature = true;
                    edit.putString("feature_refresh", "recent_artworks");
                    edit.commit();
                    return;
                // Switches to bookmark mode with loadingFeature cleared and searches for
                // bookmarked=1.
                case 9:
                    ((MainOverviewFragment) this.third).trackEvent(1L, "quickActionArtwork", "quick_misc", "quick_feature_bookmark");
                    MainOverviewFragment fragment2 = (MainOverviewFragment) this.third;
                    fragment2.loadingFeature = false;
                    fragment2.bookmarksMode = true;
                    fragment2.searchQuery("bookmarked=1");
                    return;
                // While downloadInProgress is set, the user gets a wait message instead of a
                // second offline thumbnail download.
                case 10:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "fetchOffline", "input", "gallery_menu_btn_misc");
                    if (!((MainOverviewFragment) this.third).downloadInProgress) {
                        ArtAppUtils.executeParallel(new ThumbnailDownloadTask((MainOverviewFragment) this.third), new String[]{""});
                        ((MainOverviewFragment) this.third).trackEvent(0L, "QuickActionMisc", "fetch_offline", "misc_fetching");
                        return;
                    }
                    ((MainOverviewFragment) this.third).showToast(((MainOverviewFragment) this.third).getString(R.string.wait_fetching));
                    return;
                case 11:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "grid", "gallery_menu", "gallery_menu_btn_grid");
                    MainOverviewFragment.createDialog((MainOverviewFragment) this.third, 5);
                    return;
                // Opens the dashboard and finishes the current activity, which removes it from the
                // back stack.
                case 12:
                    ((MainOverviewFragment) this.third).trackEvent(0L, "dashboard", "input", "gallery_menu_btn_dash");
                    ((MainOverviewFragment) this.third).startActivity(new Intent(((MainOverviewFragment) this.third).activity, main_dashboard.class));
                    ((MainOverviewFragment) this.third).activity.finish();
                    return;
                // Positions above 12 or below 0 do nothing.
                default:
                    return;
            }
        } else {
            ((PopupMenu) this.first).select(position);
            // The label is read before the switch, so position must be a valid index into the
            // array in second or an ArrayIndexOutOfBoundsException is thrown; the label is tracked
            // for every position.
            String str = ((String[]) this.second)[position];
            ((main_dashboard) this.third).trackEvent(1L, "QuickEditSearch", "dash_search_zoom_" + str, "main");
            switch (position) {
                // Position 0 runs the quick search instead of a featured search.
                case 0:
                    ArtAppUtils.executeParallel(new QuickSearchTask((main_dashboard) this.third, 0), new String[]{""});
                    break;
                // Positions 1 and 2 need the enableHistory preference, which counts as true when
                // unset. When it is off, a toast explains and nothing is searched; otherwise they
                // fall through to the shared featured search.
                case 1:
                case 2:
                    if (!((main_dashboard) this.third).sharedPrefs.getBoolean("enableHistory", true)) {
                        ArtAppUtils.showToast(((main_dashboard) this.third).getString(R.string.enable_recent_artworks_in_settings), Toast.LENGTH_SHORT, (main_dashboard) this.third);
                        break;
                    }
                    // history enabled: search like the other entries
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    ((main_dashboard) this.third).searchEditText.setText(str);
                    ((main_dashboard) this.third).trackEvent(1L, "QuickEditSearch", "featured_search", "quickSearch_" + str);
                    // Positions 3 to 18, and 1 or 2 with history on, put the label in the search
                    // box and pass it with the featured-search key to DashboardLoadTask; positions
                    // above 18 are only tracked.
                    ArtAppUtils.executeParallel(new DashboardLoadTask((main_dashboard) this.third), new String[]{"dashboard_featured_search", str});
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A failed load shows a short error toast on the sketch screen, then hides the progress bar.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason error) {
        main_sketch sketch = (main_sketch) ((e3_2) this.third).u;
        String message = sketch.getString(R.string.error_occurred_try_again);
        sketch.showToast(Toast.LENGTH_SHORT, message);
        ((main_sketch) ((e3_2) this.third).u).progressBar.setVisibility(View.GONE);
    }
}
