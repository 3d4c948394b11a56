/*
 * Adapts a single wrapped object to many callback, stream, field-writer and menu interfaces, with
 * `kind` choosing between roles that share a method signature. Each method casts `wrapped` to the
 * type it needs and forwards to it, so an instance only works for the methods that match what it
 * was built with. Instances built around an m5_2 act as a field writer: every write method passes
 * a field number and a small type code to M0, then writes the value. Latch-backed instances
 * release one waiter on success, failure or cancel. The menu handler routes navigation drawer
 * items of the dashboard screen to activities and tracking calls.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_frequency;
import com.velvoria.cynoren.main.main_sketch;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.main_pager;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.ads.vw0;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Combined adapter that forwards listener, stream and field-writer calls to a single wrapped
 * object; {@code kind} selects which role a method plays where several share one signature.
 */
public final class MultiRoleHandler implements SegmentProvider, d5.Listener, rv0, i6.ResultListener, a7.TaskContinuation, w6.MeasurementHost, w6.MeasurementSource, l0.HostListener, MenuBuilder.Callback, a7.SuccessListener, a7.FailureListener, a7.CompleteListener, hb.StreamFactory {

    /**
     * Target of every forwarded call. It is cast per method, so calling a method whose cast does
     * not match the constructor used throws ClassCastException.
     */
    public final Object wrapped;
    /**
     * Branch selector read by onReportFinished (1), apply (9, 15) and record (6). Any other value
     * takes each method's default branch. The constructors set 22 (latch), 10 (writer) or 19
     * (field).
     */
    public int kind;

    /**
     * Builds a one-count latch, so the first of onSuccess, onFailure or onCanceled releases a
     * waiting thread and later calls have no further effect.
     */
    public MultiRoleHandler() {
        this.wrapped = new CountDownLatch(1);
        this.kind = 22;
    }

    /** The int argument is ignored. */
    public MultiRoleHandler(int unused) {
        this();
    }

    /**
     * General constructor. The caller must pass an object whose type matches the methods that will
     * be invoked for the given kind.
     */
    public MultiRoleHandler(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Writer mode. The m5_2 is rejected when null and otherwise linked back to this handler.
     */
    public MultiRoleHandler(m5_2 output) {
        this.kind = 10;
        Charset charset = x5_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        } else {
            this.wrapped = output;
            // Storing this handler in output.r is what lets writeMessage and writeGroup hand the
            // schema a writer that routes nested fields back through these methods.
            output.r = this;
        }
    }

    /**
     * Field mode with kind 19.
     */
    public MultiRoleHandler(Field field) {
        this.kind = 19;
        this.wrapped = field;
        // Making the field accessible lets later reflective reads and writes reach private members
        // without an access check failing.
        field.setAccessible(true);
    }

    /**
     * The hint is ignored. The kind stays 19, exactly as in the single-argument constructor.
     */
    public MultiRoleHandler(Field field, int kindHint) {
        this(field);
        this.kind = 19;
    }

    /**
     * Loads a banner-format ad for the request and reports to the callback.
     */
    public static void loadBanner(Context context, m5.AdLoadRequest request, com.google.android.gms.internal.measurement.o4_2 callback) {
        m5.AdKind format = m5.AdKind.BANNER;
        af.a(context);
        // Both flag reads must return true for the load to be wrapped in a BannerLoadTask and
        // passed to js.b.execute. If either is false, the load is started directly on the calling
        // thread.
        if ((Boolean) zf.j.j() && (Boolean) s5.FlagStore.instance.reader.read(af.x9)) {
            js.b.execute(new k0.BannerLoadTask(context, request, callback));
        } else {
            // The direct path builds a ko from the request details and starts it with the
            // callback.
            new ko(context, format, request.details, null, 0).N(callback);
        }
    }

    /**
     * Opens a group. A matching writeEndGroup with the same field number must follow after the
     * group's fields.
     */
    public final void writeStartGroup(int fieldNumber) {
        ((m5_2) this.wrapped).M0(fieldNumber, 3);
    }

    /**
     * The index is ignored. Each call returns a new segment backed by a new buffer created with 3.
     */
    @Override
    public final Segment createSegment(int index) {
        return new SegmentImpl(new SegmentBuffer(3));
    }

    /**
     * Same sequence as writeSFixed32: type code 5, then x0 with the int.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 5);
        output.x0(value);
    }

    /**
     * Type code 0 with H0. Unlike writeSInt64, the long is passed unchanged, so negative values
     * are not ZigZag-mapped.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.H0(value);
    }

    /**
     * Writes a nested message with type code 2, so the body's size must be written before the body
     * itself.
     */
    public final void writeMessage(int fieldNumber, h7_2 schema, Object message) {
        m5_2 output = (m5_2) this.wrapped;
        v6_2 typed = (v6_2) message;
        output.M0(fieldNumber, 2);
        // The size comes from the message itself computed against the schema. It must agree with
        // what the schema writes next, or readers will mis-frame the following fields.
        output.L0(((com.google.android.gms.internal.measurement.d5_2) typed).a(schema));
        // The schema writes the body through output.r, which is this handler, so nested fields
        // re-enter these write methods.
        schema.a(typed, output.r);
    }

    public final void writeInt32(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.G0(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 1);
        output.y0(value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 5);
        output.x0(value);
    }

    /** ZigZag-encodes the value before writing it as a varint. */
    public final void writeSInt64(int fieldNumber, long value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        // Worked example: for 1, the result is 2 ^ 0 = 2. For -1, the result is -2 ^ -1 = 1. For
        // -2, the result is -4 ^ -1 = 3. Small magnitudes of either sign therefore stay small.
        output.H0(value << 1 ^ value >> 63);
    }

    /** ZigZag-encodes the value before writing it as a varint. */
    public final void writeSInt32(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        // Same mapping in 32 bits, passed to L0 rather than the G0 used by writeInt32. For
        // example, 3 becomes 6 and -3 becomes 5.
        output.L0(value << 1 ^ value >> 31);
    }

    /**
     * Identical in effect to writeUInt64: the value is not ZigZag-mapped.
     */
    public final void writeInt64(int fieldNumber, long value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.H0(value);
    }

    /**
     * Uses L0, the same call writeSInt32 makes after mapping.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.L0(value);
    }

    /**
     * Forwards the finished request's URL, status, error, body and headers unchanged to the
     * wrapped sink.
     */
    @Override
    public final void onRequestComplete(String url, int status, Throwable error, byte[] body, Map headers) {
        ((w6.LogSink) this.wrapped).log(url, status, error, body, headers);
    }

    /**
     * Logs an event under the fixed origin "auto", stamped with the current wall-clock time.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // TextUtils.isEmpty is true for both null and "", so only those origins reach the logging
        // call below.
        boolean empty = TextUtils.isEmpty(origin);
        w6.MeasurementCore core = (w6.MeasurementCore) this.wrapped;
        // A non-empty origin never reaches logEventInternal: this branch ends in an exception.
        if (!empty) {
            ((w6.ConfigHolder) core.config).throwIfNotReady();
            throw null;
        }
        ((m6.ClockProvider) core.getDelegate()).getClass();
        // The two true flags and the millisecond timestamp are passed through to the core
        // unchanged.
        core.logEventInternal("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Kind 1 handles the outcome of a report send. Any other kind only turns analytics debugging
     * on.
     */
    public final void onReportFinished() {
        switch (this.kind) {
            case 1: {
                ReportSender sender = (ReportSender) this.wrapped;
                // With no item attached there is nothing to report to, so the method returns
                // quietly.
                if (sender.item != null) {
                    boolean done;
                    // `done` is read under the sender's lock so the check sees a value written by
                    // another thread. A finished sender is not reported twice.
                    synchronized (sender.lock) {
                        done = sender.done;
                    }

                    if (done) {
                        return;
                    }

                    i2.ArtistItem item = sender.item;
                    Object payload = sender.payload;
                    item.getClass();
                    String response = (String) payload;
                    int code = sender.responseCode;
                    // Any code other than 200 posts a result task, even a 2xx code. For example,
                    // 204 posts both this task and the success tasks below.
                    if (code != 200) {
                        PostTarget target = (GalleryRefreshTask) item.gallery;
                        ReportResultTask resultTask = new ReportResultTask(item, code, response, 1);
                        int counter = GalleryRefreshTask.counter;
                        target.post(resultTask);
                    }
                    // 2xx and 400 are treated as delivered. For example, 200 posts only the sync
                    // and flush tasks, while 500 posts a result task plus the error-path view
                    // count task.
                    if (code >= 200 && code < 300 || code == 400) {
                        String endpoint = ((GalleryRefreshTask) item.gallery).endpoint;
                        com.google.android.gms.internal.measurement.p0_2.c(5, "Analytics report sent to " + (String) item.label);
                        endpoint = ((GalleryRefreshTask) item.gallery).endpoint;
                        GalleryRefreshTask.logResponse(response);
                        if (response != null) {
                            endpoint = ((GalleryRefreshTask) item.gallery).endpoint;
                            "HTTP response: ".concat(response);
                        }

                        GalleryRefreshTask gallery = (GalleryRefreshTask) item.gallery;
                        String url = (String) item.url;
                        String title = (String) item.title;
                        gallery.post(new ArtistSyncTask(gallery, code, url, title));
                        PostTarget queue = (GalleryRefreshTask) item.gallery;
                        queue.getClass();
                        queue.post(new QueueFlushTask(4, queue));
                    } else {
                        // Error path: logs the failure with the item label and posts a view count
                        // task carrying the item URL.
                        String endpoint = ((GalleryRefreshTask) item.gallery).endpoint;
                        com.google.android.gms.internal.measurement.p0_2.c(5, "Analytics report sent with error " + (String) item.label);
                        PostTarget target = (GalleryRefreshTask) item.gallery;
                        String url = (String) item.url;
                        target.post(new ViewCountTask(target, 0, url));
                    }
                }
                return;
            }
            // Every kind except 1 lands here, including the latch kind 22.
            default:
                AnalyticsDebug.setEnabled(true);
        }

    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.wrapped).countDown();
    }

    /**
     * Dismisses a swiped view by sliding it one full width off screen and hiding it. Returns
     * false, leaving the view untouched, when the behavior refuses it.
     */
    @Override
    public final boolean performDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.wrapped;
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap tagMap = k0.ViewTags.tagMap;
            boolean rtl = k0.ViewLayout.getLayoutDirection(view) == 1;
            int direction = com.google.android.material.behavior.SwipeDirections.of(behavior);
            // Slide out towards the start edge for this swipe direction and layout direction
            boolean towardsLeft = direction == 0 && rtl || direction == 1 && !rtl;

            // Worked example: a 300-pixel-wide view moves by -300 when towardsLeft is true and by
            // +300 otherwise. Directions other than 0 and 1 always move right.
            int width = view.getWidth();
            view.offsetLeftAndRight(towardsLeft ? -width : width);
            // Alpha 0 keeps the view invisible even if its parent later lays it back out in place.
            view.setAlpha(0.0F);
            behavior.getClass();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kind 9 remaps failures from the app set ID task. Kind 15 combines a collection of tasks.
     * Every other kind returns null.
     */
    @Override
    public final Object apply(a7.TaskHandle task) {
        switch (this.kind) {
            case 9: {
                r6.AppSetIdHolder holder = (r6.AppSetIdHolder) this.wrapped;
                // Successful or canceled tasks pass through unchanged. Only a real failure is
                // examined.
                if (!task.isSuccessful() && !((a7.TaskImpl) task).canceled) {
                    Exception error = task.getException();
                    if (error instanceof g6.StatusException) {
                        int code = ((g6.StatusException) error).status.code;
                        // Codes 43001, 43002, 43003 and 17 retry through the holder's client. Code
                        // 43000 becomes an internal-error failure and code 15 a timeout failure.
                        // Any other status code, or a non-status exception, returns the original
                        // task.
                        if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                            Exception replacement;
                            if (code == 43000) {
                                replacement = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                            } else {
                                if (code != 15) {
                                    return task;
                                }
                                replacement = new Exception("The operation to get app set ID timed out. Please try again later.");
                            }
                            task = i8.TaskUtils.forError(replacement);
                        } else {
                            // These codes fall back to the holder's own client
                            task = holder.client.getAppSetIdInfo();
                        }
                    }
                }
                return task;
            }
            // The wrapped collection is copied into a new list before waiting on all of its tasks,
            // so later changes to the source do not affect this wait.
            case 15: {
                ArrayList list = new ArrayList<>();
                list.addAll((Collection) this.wrapped);
                return i8.TaskUtils.whenAll(list);
            }
            default:
                return null;
        }
    }

    /**
     * The delegate opens the stream first. The result is wrapped only when the URI parses to the
     * first or second stream type.
     */
    @Override
    public final InputStream getStream(String uri, Object extra) {
        InputStream stream = ((hb.StreamFactory) this.wrapped).getStream(uri, extra);
        // parse runs on the raw URI after the stream is already open, so a parse failure happens
        // after the delegate has opened the stream.
        int scheme = hb.StreamType.parse(uri).ordinal();
        if (scheme != 0 && scheme != 1) {
            return stream;
        } else {
            return new fb.WrappedStream(stream);
        }
    }

    /**
     * The long argument has a different meaning in each role: in kind 6 it is a start time, and in
     * the default branch it is a value to write.
     */
    @Override
    public final void record(int id, long value) {
        switch (this.kind) {
            // Records the time elapsed since `value` in milliseconds. For example, value = now -
            // 250 records 250.
            case 6:
                ((r5.StatsHolder) this.wrapped).stats.recordTiming(id, System.currentTimeMillis() - value);
                break;
            // Writer role: same sequence as writeFixed64, with `id` as the field number.
            default:
                m5_2 output = (m5_2) this.wrapped;
                output.M0(id, 1);
                output.y0(value);
        }

    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.wrapped).countDown();
    }

    /**
     * Handles a navigation drawer selection by routing it to the listener, which must be a
     * main_dashboard or the cast throws.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationView.OnNavigationItemSelectedListener listener = com.google.android.material.navigation.NavigationListeners.of((NavigationView) this.wrapped);
        // With no listener set, the item is reported as unhandled and the drawer stays open.
        if (listener != null) {
            main_dashboard dashboard = (main_dashboard) listener;
            dashboard.getClass();
            int itemId = item.getItemId();
            // The drawer is looked up before dispatch so it can be closed after any branch runs.
            DrawerLayout drawer = (DrawerLayout) dashboard.findViewById(R.id.drawer_layout);
            Intent intent;
            // Search either expands the toolbar search view or, when the expanded flag is false,
            // opens a dialog instead.
            if (itemId == R.id.btnSlidingMenuDashSearch) {
                dashboard.trackEvent(1L, "navigationDrawer", "search", "click");
                if (dashboard.searchExpanded) {
                    dashboard.optionsMenu.findItem(R.id.search).expandActionView();
                } else {
                    dashboard.showSearchDialog();
                }
            } else if (itemId == R.id.btnSlidingMenuDashFeatured) {
                dashboard.trackEvent(1L, "navigationDrawer", "featured", "click");
                intent = new Intent(dashboard, main_frequency.class);
                dashboard.startActivity(intent);
            } else if (itemId == R.id.btnSlidingMenuDashGallery) {
                dashboard.trackEvent(1L, "navigationDrawer", "gallery", "click");
                intent = new Intent(dashboard, main_pager.class);
                dashboard.startActivity(intent);
            } else if (itemId == R.id.btnSlidingMenuDashSketch) {
                dashboard.trackEvent(1L, "navigationDrawer", "sketch", "click");
                intent = new Intent(dashboard, main_sketch.class);
                dashboard.startActivity(intent);
            } else if (itemId == R.id.btnSlidingMenuDashCollection) {
                dashboard.trackEvent(1L, "navigationDrawer", "collection", "click");
                app.cynoren.util.ArtAppUtils.executeParallel(new g1.CollectionLoadTask(dashboard, 0), new String[]{""});
            } else if (itemId == R.id.btnSlidingMenuDashSlideshow) {
                dashboard.trackEvent(1L, "navigationDrawer", "slideshow", "click");
                WeakReference reference = new WeakReference(dashboard);
                Activity activity = (Activity) reference.get();
                intent = new Intent(dashboard, main_slideshow.class);
                dashboard.startActivity(intent);
            } else if (itemId == R.id.menu_game_find_artworks) {
                dashboard.startActivity(new Intent(dashboard, main_find_game.class));
                dashboard.trackEvent(1L, "game_find_artworks", "game", "menu_game_find_artworks");
            } else if (itemId == R.id.menu_game_quiz) {
                app.cynoren.util.ArtAppUtils.executeParallel(new com.velvoria.cynoren.QuizStartTask(dashboard), new String[]{""});
                dashboard.trackEvent(1L, "game_quiz", "game", "menu_game_quiz");
            } else if (itemId == R.id.btnSlidingMenuDashRate) {
                dashboard.trackEvent(1L, "navigationDrawer", "rate", "click");
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.artapp"));
                dashboard.startActivity(intent);
            } else if (itemId == R.id.btnSlidingMenuDashPremium) {
                dashboard.trackEvent(1L, "navigationDrawer", "premium", "click");
                dashboard.startPurchase();
                dashboard.sharedPrefs.getBoolean("sendStats", true);
            } else if (itemId == R.id.btnSlidingMenuDashShare) {
                dashboard.trackEvent(1L, "navigationDrawer", "share", "click");
                dashboard.trackEvent(1L, "feature_share_app", "dash", "main");
                boolean sendStats = dashboard.sharedPrefs.getBoolean("sendStats", true);
                String message = dashboard.getString(R.string.msg_share_app);
                StringBuilder builder = new StringBuilder();
                builder.append(message);
                builder.append(" - https://play.google.com/store/apps/details?id=com.example.artapp");
                message = builder.toString();
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/*");
                intent.putExtra("sms_body", message);
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.putExtra("android.intent.extra.SUBJECT", dashboard.getString(R.string.subject_share_app));
                dashboard.startActivity(Intent.createChooser(intent, dashboard.getString(R.string.share_app)));
            } else {
                String feature;
                // The four remaining items open the same pager screen. The "feature" extra is what
                // tells it which content to show.
                if (itemId == R.id.btnSlidingMenuDashSpotlight) {
                    dashboard.trackEvent(1L, "navigationDrawer", "spotlight", "click");
                    intent = new Intent(dashboard, main_pager.class);
                    Bundle spotlightExtras = new Bundle();
                    feature = "dashboard_art_promoted";
                    spotlightExtras.putString("feature", feature);
                    intent.putExtras(spotlightExtras);
                    dashboard.startActivity(intent);
                } else if (itemId == R.id.btnSlidingMenuDashSuggested) {
                    dashboard.trackEvent(1L, "navigationDrawer", "suggestion", "click");
                    intent = new Intent(dashboard, main_pager.class);
                    Bundle suggestionExtras = new Bundle();
                    feature = "dashboard_art_suggestion";
                    suggestionExtras.putString("feature", feature);
                    intent.putExtras(suggestionExtras);
                    dashboard.startActivity(intent);
                } else if (itemId == R.id.btnSlidingMenuDashDownloaded) {
                    dashboard.trackEvent(1L, "navigationDrawer", "downloads", "click");
                    intent = new Intent(dashboard, main_pager.class);
                    Bundle downloadExtras = new Bundle();
                    feature = "dashboard_offline";
                    downloadExtras.putString("feature", feature);
                    intent.putExtras(downloadExtras);
                    dashboard.startActivity(intent);
                } else if (itemId == R.id.btnSlidingMenuDashStats) {
                    dashboard.trackEvent(1L, "navigationDrawer", "realtime", "click");
                    intent = new Intent(dashboard, main_pager.class);
                    Bundle statsExtras = new Bundle();
                    feature = "dashboard_art_stats";
                    statsExtras.putString("feature", feature);
                    intent.putExtras(statsExtras);
                    dashboard.startActivity(intent);
                }
            }

            // Reached for every item while a listener exists, even an id matched by no branch.
            // Such a tap still closes the drawer and is reported as handled.
            drawer.closeDrawers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwards the connection failure to the wrapped client unchanged.
     */
    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        ((h6.ConnectionClient) this.wrapped).onConnectionFailed(result);
    }

    /**
     * Failure releases the latch just as success and cancellation do, so a waiter cannot tell the
     * outcomes apart from the latch.
     */
    @Override
    public final void onFailure(Exception error) {
        ((CountDownLatch) this.wrapped).countDown();
    }

    /**
     * Registers a measurement event listener once, pairing it with a stub that is passed to the
     * registration calls.
     */
    public final void registerListener(n8.EventListener listener) {
        com.google.android.gms.internal.measurement.f1_2 dispatcher = (com.google.android.gms.internal.measurement.f1_2) this.wrapped;
        dispatcher.getClass();
        com.google.android.gms.internal.measurement.e1_2 stub;
        // The duplicate check and the add share one lock, so two threads registering the same
        // listener cannot both add it.
        synchronized (dispatcher.e) {
            for (int index = 0; index < dispatcher.e.size(); index++) {
                // Duplicates are detected with equals on the stored listener. A second
                // registration only logs a warning and returns.
                if (listener.equals(((Pair) dispatcher.e.get(index)).first)) {
                    Log.w(dispatcher.a, "OnEventListener already registered.");
                    return;
                }
            }
            stub = new com.google.android.gms.internal.measurement.e1_2(listener);
            dispatcher.e.add(new Pair(listener, stub));
        }

        // With a service handle present, registration is tried directly on the calling thread
        // first.
        if (dispatcher.i != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }

                dispatcher.i.registerOnMeasurementEventListener(stub);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // Any of the listed exceptions is only logged. Execution then falls through to the
                // retry below rather than propagating the error.
                Log.w(dispatcher.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        // Also the only path taken when dispatcher.i is null: registration is queued through
        // dispatcher.f using the same stub.
        dispatcher.f(new com.google.android.gms.internal.measurement.k1_2(dispatcher, stub, 1));
    }

    /**
     * A null drawable is ignored, so the button keeps its previous image.
     */
    public final void onDrawableReady(Drawable drawable) {
        if (drawable != null) {
            ((FloatingActionButton) this.wrapped).setImageDrawable(drawable);
        }

    }

    public final void writeDouble(int fieldNumber, double value) {
        m5_2 output = (m5_2) this.wrapped;
        output.getClass();
        // Raw bits keep the exact IEEE 754 pattern, including NaN payloads, and are sent through
        // the same 64-bit path as writeFixed64.
        long bits = Double.doubleToRawLongBits(value);
        output.M0(fieldNumber, 1);
        output.y0(bits);
    }

    /**
     * Worked example: 1.0f has raw bits 0x3F800000, which go through the same path as writeFixed32
     * with type code 5.
     */
    public final void writeFloat(int fieldNumber, float value) {
        m5_2 output = (m5_2) this.wrapped;
        output.getClass();
        int bits = Float.floatToRawIntBits(value);
        output.M0(fieldNumber, 5);
        output.x0(bits);
    }

    /**
     * Menu mode changes need no handling. The empty body only satisfies the callback interface.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Records the elapsed milliseconds since `start` together with the event name. The two null
     * arguments leave the remaining details unset.
     */
    @Override
    public final void onEvent(int id, long start, String name) {
        ((r5.StatsHolder) this.wrapped).stats.recordEvent(id, System.currentTimeMillis() - start, null, null, name);
    }

    /**
     * Enum values are written like writeInt32, by their int value with type code 0 and G0.
     */
    public final void writeEnum(int fieldNumber, int value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.G0(value);
    }

    /**
     * Provides the package name of the context from the wrapped provider.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ob.ContextProvider) this.wrapped).get()).getPackageName();
        // A null name throws immediately instead of handing null to code that expects a value.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return packageName;
        }
    }

    /**
     * Uses type code 2, like writeMessage, but the byte value is passed whole to z0 without a
     * separately computed size.
     */
    public final void writeBytes(int fieldNumber, com.google.android.gms.internal.measurement.k5_2 bytes) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 2);
        output.z0(bytes);
    }

    /**
     * Writes a group inline: code 3 opens it, the schema writes the fields through output.r, and
     * code 4 closes it.
     */
    public final void writeGroup(int fieldNumber, h7_2 schema, Object message) {
        m5_2 output = (m5_2) this.wrapped;
        v6_2 typed = (v6_2) message;
        output.M0(fieldNumber, 3);
        schema.a(typed, output.r);
        // The closing marker must repeat the same field number as the opening one so a reader can
        // match the pair.
        output.M0(fieldNumber, 4);
    }

    /**
     * Booleans are written as a single byte, 1 for true and 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        m5_2 output = (m5_2) this.wrapped;
        output.M0(fieldNumber, 0);
        output.w0((byte) (value ? 1 : 0));
    }

    /**
     * Updates overlay state and tracking from an overlay event code.
     */
    public final void onOverlayEvent(vw0 event) {
        u2.OverlayState state = (u2.OverlayState) this.wrapped;
        state.getClass();
        String url = event.b;
        // The event URL is remembered only when it is non-empty and the H9 flag is false.
        if (!TextUtils.isEmpty(url) && !(Boolean) s5.FlagStore.instance.reader.read(af.H9)) {
            state.lastUrl = url;
        }

        // 8152, 8153 and 8155 each send one tracking call. 8157 resets the overlay state. 8160 to
        // 8162 are tracked as open failures. All other codes are ignored.
        int code = event.a;
        if (code != 8152) {
            if (code != 8153) {
                if (code != 8155) {
                    if (code != 8157) {
                        switch (code) {
                        // The failure code itself goes into the "error" parameter. For example,
                        // code 8161 sends error = "8161".
                        case 8160:
                        case 8161:
                        case 8162:
                            HashMap params = new HashMap<>();
                            params.put("error", String.valueOf(code));
                            state.trackWithParams(params, "onLMDOverlayFailedToOpen");
                            return;
                        default:
                            return;
                        }
                    }

                    // This reset clears the URL even if it was stored moments earlier by the same
                    // event.
                    state.lastUrl = null;
                    state.overlayRef = null;
                    state.overlayOpen = false;
                } else {
                    state.track("onLMDOverlayClose");
                }
            } else {
                state.track("onLMDOverlayClicked");
            }
        } else {
            state.track("onLMDOverlayOpened");
        }

    }

    /**
     * Closes a group opened by writeStartGroup and must use the same field number.
     */
    public final void writeEndGroup(int fieldNumber) {
        ((m5_2) this.wrapped).M0(fieldNumber, 4);
    }

    /**
     * Selects a log writer from the level and flags, then writes the message with up to three
     * arguments.
     */
    public final void logMessage(int level, String message, List args, boolean full, boolean defaultLevel) {
        int[] indexMap = w6.EventTypeMap.indexMap;
        // Level 0 is rejected with an exception. A level greater than the map length fails with an
        // array index error.
        if (level == 0) {
            throw null;
        }
        // Levels start at 1, hence the -1 offset into the map.
        int type = indexMap[level - 1];
        Object context = this.wrapped;
        w6.LogWriter writer;
        switch (type) {
            case 1:
                writer = ((w6.MeasurementContext) context).getLoggers().core;
                break;
            case 2: {
                w6.Loggers loggers = ((w6.MeasurementContext) context).getLoggers();
                // `full` takes precedence over `defaultLevel`. For example, full = false with
                // defaultLevel = true selects the default writer of the group.
                if (full) {
                    writer = loggers.primaryFull;
                } else if (!defaultLevel) {
                    writer = loggers.primaryLite;
                } else {
                    writer = loggers.primaryDefault;
                }
                break;
            }
            case 3: {
                w6.Loggers loggers = ((w6.MeasurementContext) context).getLoggers();
                if (full) {
                    writer = loggers.secondaryFull;
                } else if (!defaultLevel) {
                    writer = loggers.secondaryLite;
                } else {
                    writer = loggers.secondaryDefault;
                }
                break;
            }
            default: {
                i0.LoggerSource source = (w6.MeasurementContext) context;
                switch (type) {
                    case 4:
                        writer = source.getLoggers().tertiary;
                        break;
                    default:
                        writer = source.getLoggers().fallback;
                        break;
                }
                break;
            }
        }

        // The argument count picks the overload.
        switch (args.size()) {
            case 1:
                writer.logOne(message, args.get(0));
                break;
            case 2:
                writer.logTwo(message, args.get(0), args.get(1));
                break;
            case 3:
                writer.logThree(message, args.get(0), args.get(1), args.get(2));
                break;
            // An empty list, or one with more than three entries, logs only the message, so any
            // arguments are dropped.
            default:
                writer.log(message);
        }
    }
}
