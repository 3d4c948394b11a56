/*
 * Reacts to shared preference changes on behalf of several screens. Depending on the screen, it
 * applies the analytics opt-in, the full-screen window flags or a root-folder change to the screen
 * object it was built for. Each case checks only its own keys, and any other key passes through
 * without effect. Analytics handling is the same in every screen case. The global stats switch is
 * set first, and only when stats are on is the screen reported as started and its tracker fetched
 * and enabled.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.TabHost;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import com.google.android.gms.internal.measurement.a5_2;

import analytics.AnalyticsManager;
import app.cynoren.util.ArtAppUtils;
import logging.ArtworkLog;

import java.io.File;
import java.util.Iterator;

/**
 * One preference listener serves several screens. The type picks how target is cast: 0
 * DetailFragment, 1 main_find_game, 2 MainOverviewFragment, 3 main_sketch, 4 main_dashboard, 5 main_pager,
 * and any other value a5_2. Type and target must always be passed as a matching pair.
 */
public final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int type;
    public final Object target;

    public PrefsListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                if ("sendStats".equals(str)) {
                    try {
                        // sendStats reads as true when unset, so stats stay on until the user
                        // turns them off.
                        boolean z = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z);
                        // Turning stats off only updates the global switch, and the tracker
                        // already held by the fragment is not touched here.
                        if (z) {
                            AnalyticsManager.getInstance(((DetailFragment) obj).activity).reportActivityStart(((DetailFragment) obj).activity);
                            ((DetailFragment) obj).tracker = ((MainApplication) ((DetailFragment) obj).activity.getApplication()).getTracker();
                            ((DetailFragment) obj).tracker.enabled = true;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        boolean z2 = DetailFragment.fromDeeplink;
                        e.toString();
                        File file = ArtAppUtils.artistsDir;
                        return;
                    }
                }
                return;
            // These are the same steps as case 0, with the find-game activity serving as both the
            // context and the reported activity.
            case 1:
                if ("sendStats".equals(str)) {
                    try {
                        boolean z3 = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z3);
                        if (z3) {
                            AnalyticsManager.getInstance((main_find_game) obj).reportActivityStart((main_find_game) obj);
                            ((main_find_game) obj).tracker = ((MainApplication) ((main_find_game) obj).getApplication()).getTracker();
                            ((main_find_game) obj).tracker.enabled = true;
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        int i2 = main_find_game.INITIAL_MODE;
                        File file2 = ArtAppUtils.artistsDir;
                        return;
                    }
                }
                return;
            // Unlike cases 0 and 1, a sendStats change does not return here. Execution continues
            // to the mainFullscreen check, which then finds that the key does not match.
            case 2:
                if ("sendStats".equals(str)) {
                    try {
                        boolean z4 = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z4);
                        if (z4) {
                            AnalyticsManager.getInstance(((MainOverviewFragment) obj).activity).reportActivityStart(((MainOverviewFragment) obj).activity);
                            ((MainOverviewFragment) obj).tracker = ((MainApplication) ((MainOverviewFragment) obj).activity.getApplication()).getTracker();
                            ((MainOverviewFragment) obj).tracker.enabled = true;
                        }
                    } catch (Exception e3) {
                        int i3 = MainOverviewFragment.NONE;
                        File file3 = ArtAppUtils.artistsDir;
                    }
                }
                // Here mainFullscreen counts as true when unset. Setting one flag always clears the
                // other, so both are never on at once.
                if ("mainFullscreen".equals(str)) {
                    // The new value is read through the fragment's own prefs field rather than the
                    // sharedPreferences argument, so this listener only sees it when registered on
                    // that same store.
                    boolean z5 = ((MainOverviewFragment) obj).prefs.getBoolean("mainFullscreen", true);
                    Activity activity3 = ((MainOverviewFragment) obj).activity;
                    // If the fragment has no activity or window, the change is not applied by this
                    // listener.
                    if (activity3 != null && activity3.getWindow() != null) {
                        if (z5) {
                            ((MainOverviewFragment) obj).activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            ((MainOverviewFragment) obj).activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                            return;
                        }
                        ((MainOverviewFragment) obj).activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        ((MainOverviewFragment) obj).activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        return;
                    }
                    return;
                }
                return;
            // For the sketch screen, stats and full-screen handling match case 2. The target is
            // itself an activity, so its window is reached directly with no null check.
            case 3:
                if ("sendStats".equals(str)) {
                    try {
                        boolean z6 = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z6);
                        if (z6) {
                            AnalyticsManager.getInstance((main_sketch) obj).reportActivityStart((main_sketch) obj);
                            ((main_sketch) obj).tracker = ((MainApplication) ((main_sketch) obj).getApplication()).getTracker();
                            ((main_sketch) obj).tracker.enabled = true;
                        }
                    } catch (Exception e4) {
                        int i4 = main_sketch.resultNone;
                        File file4 = ArtAppUtils.artistsDir;
                    }
                }
                if ("mainFullscreen".equals(str)) {
                    // The value is read through the screen's preferences field and counts as true
                    // when unset.
                    if (((main_sketch) obj).preferences.getBoolean("mainFullscreen", true)) {
                        ((main_sketch) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        ((main_sketch) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        return;
                    }
                    ((main_sketch) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    ((main_sketch) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    return;
                }
                return;
            // On the dashboard, a change to locateRootFolder asks restartApp to restart the app.
            // The later key checks then find no match for that key.
            case 4:
                if ("locateRootFolder".equals(str)) {
                    ArtAppUtils.restartApp(MainApplication.instance);
                }
                if ("sendStats".equals(str)) {
                    try {
                        boolean z7 = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z7);
                        if (z7) {
                            AnalyticsManager.getInstance((main_dashboard) obj).reportActivityStart((main_dashboard) obj);
                            ((main_dashboard) obj).tracker = ((MainApplication) ((main_dashboard) obj).getApplication()).getTracker();
                            ((main_dashboard) obj).tracker.enabled = true;
                        }
                    } catch (Exception e5) {
                        ArtworkLog log = main_dashboard.billingClient;
                        File file5 = ArtAppUtils.artistsDir;
                    }
                }
                if ("mainFullscreen".equals(str)) {
                    // This value comes from the dashboard's sharedPrefs field and, as in cases 2
                    // and 3, counts as true when unset.
                    if (((main_dashboard) obj).sharedPrefs.getBoolean("mainFullscreen", true)) {
                        ((main_dashboard) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        ((main_dashboard) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        return;
                    }
                    ((main_dashboard) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    ((main_dashboard) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    return;
                }
                return;
            case 5:
                // For the pager, sendStats is handled with the same steps as the other screens,
                // and errors are dropped the same way.
                if ("sendStats".equals(str)) {
                    try {
                        boolean z8 = sharedPreferences.getBoolean("sendStats", true);
                        AnalyticsManager.getInstance(MainApplication.instance).setStatsEnabled(z8);
                        if (z8) {
                            AnalyticsManager.getInstance((main_pager) obj).reportActivityStart((main_pager) obj);
                            ((main_pager) obj).tracker = ((MainApplication) ((main_pager) obj).getApplication()).getTracker();
                            ((main_pager) obj).tracker.enabled = true;
                        }
                    } catch (Exception e6) {
                        TabHost tabHost = main_pager.tabHost;
                        File file6 = ArtAppUtils.artistsDir;
                    }
                }
                if ("mainFullscreen".equals(str)) {
                    // The pager reads mainFullscreen as false when unset, unlike the other
                    // screens, so a fresh install leaves the pager out of full screen.
                    if (((main_pager) obj).prefs.getBoolean("mainFullscreen", false)) {
                        ((main_pager) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        ((main_pager) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        return;
                    }
                    ((main_pager) obj).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    ((main_pager) obj).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    return;
                }
                return;
            // Any other type casts target to a5_2. While holding the lock on its w field, it
            // clears x and runs u, and then it walks y while holding the lock on the object
            // itself.
            default:
                a5_2 runner = (a5_2) obj;
                synchronized (runner.w) {
                    runner.x = null;
                    runner.u.run();
                }
                synchronized (runner) {
                    Iterator it = runner.y.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
                return;
        }
    }
}
