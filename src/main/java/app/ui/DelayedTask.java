/*
 * Runs one of five timer callbacks, chosen by kind. Each callback casts target to the type its
 * kind expects, so the kind and target given to the constructor must match. Kind 0 nudges a
 * slideshow after a delay. Kind 1 captures the current activity's screen name, screenshot and view
 * tree as JSON and hands them off. Kind 2 marks an ad session as timed out, and kind 3 shuts down
 * a request scheduler's timers. Any other kind closes out a network tracker's measurement.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.dispatch.AdSessionManager;
import app.dispatch.NetworkEvent;
import app.dispatch.NetworkMetricsFactory;
import app.dispatch.NetworkTracker;
import app.dispatch.RequestScheduler;
import app.dispatch.SessionHub;
import app.dispatch.SyncLock;
import app.cynoren.util.ArtAppUtils;
import app.worker.DataLoaderThread;

import com.velvoria.cynoren.main.main_slideshow;

import f4.ScreenshotCallable;
import f4.ScreenshotConfig;
import f4.ViewTreeIndexer;
import g4.ViewJsonBuilder;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DelayedTask extends TimerTask {
    public int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always uses kind 3, the branch that casts target to RequestScheduler.
     */
    public DelayedTask(RequestScheduler scheduler) {
        this(3, scheduler);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int n = 1;
        switch (kind) {
            case 0: {
                try {
                    // Sleeps on the timer's own thread, so later tasks on the same Timer wait. The
                    // ad listener is then posted to the slideshow's handler only if the slideshow
                    // has not started.
                    Thread.sleep(3000L);
                } catch (Exception exception) {
                    int activeCount = main_slideshow.activeCount;
                    File dir = ArtAppUtils.cacheRoot;
                }
                main_slideshow slideshow = (main_slideshow) this.target;
                if (!slideshow.started) {
                    slideshow.handler.post(slideshow.adListener);
                }
                break;
            }
            case 1: {
                Object indexerTarget = this.target;
                try {
                    Activity activity = (Activity) ((ViewTreeIndexer) indexerTarget).activityReference.get();
                    if (activity != null) {
                        String screenName = activity.getClass().getSimpleName();
                        View rootView = activity.getWindow().getDecorView().getRootView();
                        if (ScreenshotConfig.enabled) {
                            // The screenshot is taken on the UI thread through uiHandler while
                            // this thread waits at most one second. On timeout or failure,
                            // screenshot stays empty and the JSON is still built.
                            FutureTask futureTask = new FutureTask(new ScreenshotCallable(rootView));
                            ((ViewTreeIndexer) indexerTarget).uiHandler.post(futureTask);
                            String screenshot = "";
                            try {
                                screenshot = (String) futureTask.get(1L, TimeUnit.SECONDS);
                            } catch (Exception exception) {
                                int indexerState = ViewTreeIndexer.indexerState;
                                Log.e("f4.k", "Failed to take screenshot.", exception);
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("screenname", screenName);
                                jsonObject.put("screenshot", screenshot);
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(ViewJsonBuilder.buildViewJson(rootView));
                                jsonObject.put("view", jsonArray);
                            } catch (JSONException jsonException) {
                                int indexerState = ViewTreeIndexer.indexerState;
                                Log.e("f4.k", "Failed to create JSONObject");
                            }
                            // The payload holds screenname, screenshot and a one-element view
                            // array. It leaves this thread through an executor, together with the
                            // indexer.
                            String payload = jsonObject.toString();
                            ViewTreeIndexer indexer = (ViewTreeIndexer) indexerTarget;
                            com.facebook.p_2.a().execute(new androidx.appcompat.widget.j_2(indexer, 26, payload));
                        }
                    }
                } catch (Exception exception) {
                    int indexerState = ViewTreeIndexer.indexerState;
                    Log.e("f4.k", "UI Component tree indexing failure!", exception);
                }
                break;
            }
            case 2: {
                AdSessionManager sessionManager = (AdSessionManager) ((com.facebook.e0_2) this.target).w;
                long now = System.currentTimeMillis();
                long startTime = sessionManager.startTimeMillis;
                // Timeout handling records status 629 and resets the session, then sets timedOut
                // under the session lock so code holding that lock sees the change.
                sessionManager.statusCode = 629;
                sessionManager.reset();
                synchronized (sessionManager.lock) {
                    sessionManager.timedOut = true;
                }
                // The finished flag lets this branch start the loader thread at most once per
                // session; a second run of this path skips it.
                if (!sessionManager.finished) {
                    sessionManager.finished = true;
                    if (sessionManager.callback != null) {
                        Thread loader = new DataLoaderThread(4, sessionManager);
                        loader.start();
                    }
                }
                break;
            }
            case 3: {
                RequestScheduler scheduler = (RequestScheduler) this.target;
                int schedulerState = RequestScheduler.schedulerState;
                // The timer and the task are cancelled and cleared under the scheduler's monitor,
                // so other code that locks the scheduler sees both as null together.
                synchronized (scheduler) {
                    Timer timer = scheduler.timer;
                    if (timer != null) {
                        timer.cancel();
                        scheduler.timer = null;
                    }
                    TimerTask timerTask = scheduler.timerTask;
                    if (timerTask != null) {
                        timerTask.cancel();
                        scheduler.timerTask = null;
                    }
                }
                // A pending event is sent as a type 6 frame before finish, and the flag is cleared
                // so the event goes out once.
                if (scheduler.eventPending) {
                    NetworkEvent event = NetworkEvent.ofType(6);
                    SessionHub.getInstance().enqueueFrame(event);
                    scheduler.eventPending = false;
                }
                scheduler.finish();
                break;
            }
            default: {
                ((NetworkTracker) this.target).cancelTimer();
                NetworkTracker tracker = (NetworkTracker) this.target;
                synchronized (SyncLock.class) {}
                // An end time that is already set is kept; otherwise the current elapsed time
                // becomes the end.
                if (tracker.endTime <= 0L) {
                    tracker.endTime = SystemClock.elapsedRealtime();
                }
                long startTime = tracker.startTime;
                // n stays 1 only with a positive start time, so metrics are emitted only for a
                // measurement that started. The type 4 event, the stop and the release happen in
                // every case.
                if (startTime <= 0L) {
                    n = 0;
                }
                if (n != 0) {
                    tracker.emit(NetworkMetricsFactory.create(startTime, tracker.startMark, tracker.endTime, tracker.endMark));
                }
                NetworkEvent event = NetworkEvent.ofType(4);
                tracker.emit(event);
                tracker.setRunning(false);
                tracker.release();
                break;
            }
        }
    }
}
