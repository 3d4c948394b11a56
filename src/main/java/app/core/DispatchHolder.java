/*
 * Bundles many small callback and adapter roles into one object whose kind, fixed at construction,
 * decides which role each method plays and what type value must hold. The int constructor builds
 * value itself for some kinds: a main-looper Handler for 12, a u0_2 for 19 and 22, a HashMap for
 * 27, a w2_2 for 29, and a HashSet for any other number. The other constructors store a supplied
 * object under a fixed kind. Every role method casts value to the type its role expects, so a
 * method called on a holder whose value has another type fails at the cast. y, i, n and toString
 * switch on kind, while the write* methods forward protobuf field writes to a q output whose c
 * field points back at this holder.
 */
package app.core;

import app.dashboard.DashboardCallbacks;
import app.database.CynorenDatabase;
import app.ui.MainOverviewFragment;
import app.ui.ShareClickListener;
import app.ui.dashboard.ActionCallback;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.d1_2;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.y3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.HandlerCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.datastore.preferences.protobuf.q;

import c0.m_2;

import c3.v_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_slideshow;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import d4.j_2;
import d4.p_2;

import app.delegate.u0_2;

import g3.e0_2;
import g3.f0_2;
import g3.u_2;
import g3.x_2;
import g3.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k0.g_2;

import p2.f_2;

import app.dispatch.f2_2;
import app.dispatch.w2_2;

import x8.j1_2;

// Shared holder: the kind chosen at construction decides which callbacks are used and what value holds.
public class DispatchHolder implements y3_2, d1_2, OnApplyWindowInsetsListener, m_2, g_2, f_2, ActivityResultCallback, v3.a_2,
        g3.c_2, u_2, e0_2, z3.d_2, sc.e_2, ImageLoadingListener, f2_2, ActionCallback {
    /**
     * Static shared reference; volatile so that a write made on one thread is seen by readers on
     * other threads.
     */
    public static volatile DispatchHolder instance;
    /**
     * Role selector set once by a constructor; it decides which branch y, i, n and toString take
     * and which type value must have.
     */
    public final int kind;
    /**
     * Role payload whose runtime type must match the cast used by the methods of this kind; it
     * stays null for the no-argument constructor.
     */
    public Object value;

    @Override
    public final Object s(byte[] bytes) {
        // ByteBuffer.wrap does not copy, so later changes to bytes show through the returned
        // buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final Class a() {
        // Reports the type that s produces, so callers can match this converter to ByteBuffer
        // targets.
        return ByteBuffer.class;
    }

    @Override
    public void e(int i) {
    }

    @Override
    public void v(int i) {
    }

    /**
     * Kind-driven constructor: only kinds 12, 19, 22, 27 and 29 get a dedicated value, and any
     * other number falls through to an empty HashSet.
     */
    public DispatchHolder(int b) {
        kind = b;
        if (b == 12) {
            // Asynchronous handler on the main looper
            Handler handler;
            Looper looper = Looper.getMainLooper();
            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28 the public factory gives an asynchronous handler directly.
                handler = HandlerCompat.createAsync(looper);
            } else {
                try {
                    // Below API 28 the three-argument Handler constructor is not public, so it is
                    // reached by reflection with async set to true, letting its messages pass
                    // synchronization barriers.
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    // When reflection fails, the fallback is an ordinary handler on the same
                    // looper, which is synchronous rather than asynchronous.
                    handler = new Handler(looper);
                } catch (InvocationTargetException e) {
                    // A failure inside the constructor itself is unwrapped: unchecked exceptions
                    // and errors are rethrown as they are, and any checked cause is wrapped in a
                    // RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.value = handler;
            return;
        }
        if (b == 19) {
            // The u0_2 receives this holder as a back reference along with 17.
            this.value = new u0_2(17, this);
            return;
        }
        if (b == 22) {
            this.value = new u0_2(null);
            return;
        }
        if (b == 27) {
            this.value = new HashMap();
            return;
        }
        if (b != 29) {
            // Any kind other than 29 that reaches here gets an empty HashSet, including kinds used
            // only through the two-argument constructor elsewhere.
            this.value = new HashSet();
        } else {
            this.value = new w2_2();
        }
    }

    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    public DispatchHolder(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass serves as a null check, so a null ContentInfo throws NullPointerException
        // before the holder is built.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public DispatchHolder(b0.c_2 source) {
        this.kind = 28;
        this.value = source;
    }

    /**
     * Kind 8 protobuf writer: a null output is rejected with NullPointerException("output"), and
     * output.c is then set to this holder so writeGroup can route nested message bodies back
     * through it.
     */
    public DispatchHolder(q output) {
        this.kind = 8;
        Charset charset = g0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        output.c = this;
    }

    /**
     * Kind 14 leaves value null, so any method that casts value fails on a holder made this way.
     */
    public DispatchHolder() {
        this.kind = 14;
    }

    /**
     * Synchronized on this holder, so lookups and inserts on the kind-27 map do not interleave. On
     * a miss it builds a new p_2 from the context in p_2.h after j_2.w() has run. The put runs on
     * every call, so an existing entry is stored again unchanged.
     */
    public final synchronized p_2 getOrCreateState(d4.b_2 key) {
        p_2 state = (p_2) ((HashMap) value).get(key);
        if (state == null) {
            HashSet flags = com.facebook.p_2.a;
            j_2.w();
            Context context = com.facebook.p_2.h;
            state = new p_2(n4.b_2.b(context), j1_2.g(context));
        }
        ((HashMap) value).put(key, state);
        return state;
    }

    /**
     * Popup picks arrive here and go to y, which handles kinds 23 and 24.
     */
    @Override
    public final void onItemSelected(int i) {
        y(i);
    }

    /**
     * Handles choice i: kind 23 treats value as the main_find_game activity, and every other kind
     * treats it as a MainOverviewFragment whose parallel arrays selectedFlags, titleVarList,
     * titleList, artistVarList and ratingList share the same index.
     */
    @Override
    public final void y(int i) {
        // Running item number for the share text, starting at 1 and rising once for each selected
        // item.
        int number = 1;
        switch (this.kind) {
            case 23:
                // Quick settings choice: 0 artists list, 1 slideshow, 2 grid
                switch (i) {
                    case 0:
                        ((main_find_game)this.value).trackEvent(1L,"QuickSettings","artists_list","overview_quick_artist_list");
                        ((main_find_game)this.value).showGameDialog(2);
                        break;
                    case 1:
                        ((main_find_game)this.value).trackEvent(1L,"QuickSettings","slideshow","overview_quick_slide");
                        main_find_game findGameActivity = (main_find_game)this.value;
                        findGameActivity.getClass();
                        Intent slideshowIntent = new Intent((Context)findGameActivity, (Class)main_slideshow.class);
                        Bundle slideshowBundle = new Bundle();
                        // The database must be ready before queryRandomArtworks is called.
                        findGameActivity.ensureDatabaseReady();
                        String[] projection = new String[]{"bookmarked", "title", "data_creation", "title_var", "artist_var"};
                        // Single quotes are doubled so a value with an apostrophe stays inside the
                        // SQL literal, e.g. d'x becomes artist_var='d''x'.
                        String selection = "artist_var='" + findGameActivity.artistVar.replace("'", "''") + "'";
                        findGameActivity.database.getClass();
                        Cursor cursor = CynorenDatabase.queryRandomArtworks(-1, selection, projection);
                        String totalsTit = "";
                        String totalstitvar = "";
                        String totalsartvar = "";
                        String totalsdet = "";
                        ArrayList<String> values = new ArrayList();
                        ArrayList<String> values2 = new ArrayList();
                        ArrayList<String> values3 = new ArrayList();
                        ArrayList<String> values4 = new ArrayList();
                        // A null cursor or one with no rows leaves all four lists empty, which
                        // leads to the toast below.
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int index = cursor.getColumnIndex("title_var");
                                int index2 = cursor.getColumnIndex("title");
                                int index3 = cursor.getColumnIndex("data_creation");
                                int index4 = cursor.getColumnIndex("artist_var");
                                int index5 = cursor.getColumnIndex("bookmarked");
                                do {
                                    String info = "";
                                    // A creation value of "?" is left out of the caption, so it
                                    // reads "Title, Artist" instead of "Title, Artist, 1890".
                                    if (!cursor.getString(index3).equals("?")) {
                                        info = ", " + cursor.getString(index3);
                                    }
                                    info = cursor.getString(index2) + ", " + findGameActivity.artistName + info;
                                    values.add(cursor.getString(index2));
                                    values2.add(cursor.getString(index));
                                    values4.add(info);
                                    values3.add(cursor.getString(index4));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                        // Each list is joined into one '#'-terminated string, e.g. titles A and B
                        // give "A#B#"; the four strings stay aligned by position.
                        int fileCount = values2.size();
                        if (fileCount > 0) {
                            for (int n = 0; n < fileCount; n += 1) {
                                totalsTit = totalsTit + (String)values.get(n) + "#";
                                totalstitvar = totalstitvar + (String)values2.get(n) + "#";
                                totalsartvar = totalsartvar + (String)values3.get(n) + "#";
                                totalsdet = totalsdet + (String)values4.get(n) + "#";
                            }
                            slideshowBundle.putString("array_title", totalsTit);
                            slideshowBundle.putString("array_title_var", totalstitvar);
                            slideshowBundle.putString("array_artist_var", totalsartvar);
                            slideshowBundle.putString("array_infos_share", totalsdet);
                            slideshowBundle.putString("feature", "slide");
                            slideshowIntent.putExtras(slideshowBundle);
                            findGameActivity.startActivity(slideshowIntent);
                        } else {
                            // With no matching rows no activity starts, and only a toast is shown.
                            findGameActivity.showToast(findGameActivity.getString(R.string.nothing_to_show));
                        }
                        break;
                    case 2:
                        ((main_find_game)this.value).trackEvent(1L,"QuickSettings","grid","overview_quick_grid");
                        ((main_find_game)this.value).showGameDialog(5);
                        break;
                }
                break;
            default:
                // Selection actions: 0 open, 1 share, 2 bookmark, 3 remove bookmark, 4 clear selection, 5 select all
                switch (i) {
                    case 0:
                        // Open: the first selected titleVar becomes the start item and every
                        // selected titleVar is joined with '#'. With nothing selected, both
                        // strings stay empty and are still passed on.
                        boolean thetrue = false;
                        String titlesselvar = "";
                        String titlesTit = "";
                        int k = ((MainOverviewFragment)this.value).selectedFlags.length;
                        for (int j = 0; j < k; ++j) {
                            if (((MainOverviewFragment)this.value).selectedFlags[j]) {
                                if (!thetrue) {
                                    thetrue = true;
                                    titlesselvar = ((MainOverviewFragment)this.value).titleVarList[j];
                                }
                                titlesTit = titlesTit + ((MainOverviewFragment)this.value).titleVarList[j] + "#";
                            }
                        }
                        MainOverviewFragment.openImageDetails((MainOverviewFragment)this.value, titlesTit, titlesselvar);
                        break;
                    case 1:
                        String titlesselvar2 = "";
                        // The share text starts with a newline and adds "n:title;\n" for each
                        // selected item, e.g. "\n1:A;\n2:B;\n".
                        String titlesTit3 = "\n";
                        k = ((MainOverviewFragment)this.value).selectedFlags.length;
                        for (int j = 0; j < k; ++j) {
                            if (((MainOverviewFragment)this.value).selectedFlags[j]) {
                                titlesTit3 = titlesTit3 + number + ":" + ((MainOverviewFragment)this.value).titleList[j] + ";\n";
                                // Each selected item adds "titleVar;artistVar#", which
                                // ShareClickListener receives together with the numbered text.
                                titlesselvar2 = titlesselvar2 + ((MainOverviewFragment)this.value).titleVarList[j] + ";" + ((MainOverviewFragment)this.value).artistVarList[j] + "#";
                                ++number;
                            }
                        }
                        // The attachment choice dialog appears only when at least one item is
                        // selected.
                        if (!titlesselvar2.equals("")) {
                            String[] singleNames = new String[]{((MainOverviewFragment)this.value).getString(R.string.with_no_attachment), ((MainOverviewFragment)this.value).getString(R.string.attach_available_artworks)};
                            new AlertDialog.Builder(((MainOverviewFragment)this.value).activity).setTitle(((MainOverviewFragment)this.value).getString(R.string.multiple_selection)).setSingleChoiceItems(singleNames, -1, new ShareClickListener(this, titlesselvar2, titlesTit3)).create().show();
                        }
                        break;
                    case 2:
                        // states is the ratingList array itself, not a copy, so each selected
                        // entry is set to 1 in place as the loop runs.
                        int[] states = ((MainOverviewFragment)this.value).ratingList;
                        boolean started = false;
                        String titlesselvar3 = "";
                        k = ((MainOverviewFragment)this.value).selectedFlags.length;
                        for (int j = 0; j < k; ++j) {
                            if (((MainOverviewFragment)this.value).selectedFlags[j]) {
                                if (!started) {
                                    // Builds a filter such as "title_var='a' OR title_var='b'",
                                    // and it stays empty when nothing is selected.
                                    titlesselvar3 = "title_var='" + ((MainOverviewFragment)this.value).titleVarList[j] + "'";
                                    started = true;
                                } else {
                                    titlesselvar3 = titlesselvar3 + " OR title_var='" + ((MainOverviewFragment)this.value).titleVarList[j] + "'";
                                }
                                states[j] = 1;
                            }
                        }
                        // The list refreshes only when setBookmark reports success.
                        if (MainOverviewFragment.setBookmark((MainOverviewFragment)this.value, titlesselvar3, true)) {
                            ((MainOverviewFragment)this.value).ratingList = states;
                            ((MainOverviewFragment)this.value).galleryAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        // Mirrors case 2 but sets the selected ratings to 0 and passes false to
                        // setBookmark.
                        int[] states2 = ((MainOverviewFragment)this.value).ratingList;
                        boolean started2 = false;
                        String titlesselvar4 = "";
                        k = ((MainOverviewFragment)this.value).selectedFlags.length;
                        for (int j = 0; j < k; ++j) {
                            if (((MainOverviewFragment)this.value).selectedFlags[j]) {
                                if (!started2) {
                                    titlesselvar4 = "title_var='" + ((MainOverviewFragment)this.value).titleVarList[j] + "'";
                                    started2 = true;
                                } else {
                                    titlesselvar4 = titlesselvar4 + " OR title_var='" + ((MainOverviewFragment)this.value).titleVarList[j] + "'";
                                }
                                states2[j] = 0;
                            }
                        }
                        if (MainOverviewFragment.setBookmark((MainOverviewFragment)this.value, titlesselvar4, false)) {
                            ((MainOverviewFragment)this.value).ratingList = states2;
                            ((MainOverviewFragment)this.value).galleryAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 4:
                        ((MainOverviewFragment)this.value).loading = false;
                        Arrays.fill(((MainOverviewFragment)this.value).selectedFlags, false);
                        ((MainOverviewFragment)this.value).galleryAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        // Select-all marks every item; the grid shows the change only after
                        // notifyDataSetChanged.
                        Arrays.fill(((MainOverviewFragment)this.value).selectedFlags, true);
                        ((MainOverviewFragment)this.value).galleryAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat d2Var) {
        // Window insets handler for a holder whose value is a CoordinatorLayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.value;
        // Insets equal to the ones the layout last saw are ignored, so no redraw or relayout
        // happens.
        if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), d2Var)) {
            boolean z = true;
            int size = d2Var.getSystemWindowInsetTop();
            // The layout must draw when there is a top inset or a background; setWillNotDraw(true)
            // is used only when the top inset is 0 and there is no background.
            boolean drawStatusBar = size > 0;
            if (drawStatusBar) {
                z = false;
            } else if (coordinatorLayout.getBackground() != null) {
                z = false;
            }
            coordinatorLayout.setWillNotDraw(z);
            WindowInsetsCompat insets = d2Var;
            // Insets go in child order only to children that fit system windows and have a
            // Behavior, and the loop stops at the first behavior that consumes them.
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (size = 0; size < childCount; ++size) {
                    view = (View)coordinatorLayout.getChildAt(size);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)view.getLayoutParams()).getBehavior();
                    if (ViewCompat.getFitsSystemWindows(view) && behavior != null) {
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, view, insets);
                        if (insets.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The original insets are returned, not the ones the behaviors produced.
        return d2Var;
    }

    /**
     * Image loader callbacks: on success the dashboard shows the image layout and its controls,
     * while start, failure and cancel only touch the dashboard.
     */
    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        ((DashboardCallbacks)this.value).dashboard.getClass();
        ((DashboardCallbacks)this.value).dashboard.imageLayout.setVisibility(View.VISIBLE);
        new w4.g_2(((DashboardCallbacks)this.value).dashboard.imageView);
        ((DashboardCallbacks)this.value).dashboard.imageControls.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingStarted(String str, View view) {
        ((DashboardCallbacks)this.value).dashboard.getClass();
    }

    @Override
    public final void k() {
    }

    @Override
    public final void onLoadingFailed(String str, View view, FailReason error) {
        ((DashboardCallbacks)this.value).dashboard.getClass();
    }

    /**
     * Billing proxy result: reads the billing response code from the result intent and forwards it
     * with the intent's extras to the receiver that came with the starting intent. It logs any
     * outcome other than success and then always finishes the proxy activity.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        ProxyBillingActivity proxy = (ProxyBillingActivity)this.value;
        int responseCode = com.google.android.gms.internal.play_billing.p_2.b((intent = ((ActivityResult)obj).getData()), "ProxyBillingActivity").b;
        // The receiver comes with the intent that started the proxy activity.
        ResultReceiver mResultReceiver = proxy.getIntent() == null ? null : (ResultReceiver)proxy.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        if (mResultReceiver != null) {
            Intent intent2 = intent;
            Bundle extras = intent2 == null ? null : intent2.getExtras();
            mResultReceiver.send(responseCode, extras);
        }
        int resultCode = ((ActivityResult)obj).getResultCode();
        // A resultCode of -1 is Activity.RESULT_OK; the message is logged when that or a
        // responseCode of 0 is missing.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.p_2.e("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxy.finish();
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
        ((DashboardCallbacks)this.value).dashboard.getClass();
    }

    @Override
    public final int h(Object obj) {
        b0.g_2 font = (b0.g_2)obj;
        return font.b;
    }

    @Override
    public final boolean o(Object obj) {
        b0.g_2 font = (b0.g_2)obj;
        return font.c;
    }

    @Override
    public final void l(int i) {
    }

    /**
     * The new data and the cleared t flag are stored before a() runs, so a() works on them.
     */
    @Override
    public final void f(p2.c_2 data) {
        ((p2.e_2)this.value).n = data;
        ((p2.e_2)this.value).t = false;
        ((p2.e_2)this.value).a();
    }

    @Override
    public final void d() {
    }

    /**
     * Picks the loader by kind: 19 gets e_2 over the u0_2, 20 gets x_2 with Resources and the
     * provider's Uri-to-InputStream loader, 21 gets f0_2 over this holder, and any other kind gets
     * h3.a_2, which needs a u0_2 value such as the one kind 22 creates.
     */
    @Override
    public final g3.t_2 i(z_2 loadprovider) {
        switch (this.kind) {
            case 19:
                return new g3.e_2(1, (u0_2)this.value);
            case 20:
                return new x_2((Resources)this.value, loadprovider.b(Uri.class, InputStream.class));
            case 21:
                return new f0_2(this);
            default:
                return new h3.a_2((u0_2)this.value);
        }
    }

    @Override
    public final int q() {
        // q, b and w read flags, clip and source from the wrapped platform ContentInfo held by
        // kind 7.
        ContentInfo contentInfo = (ContentInfo)this.value;
        return contentInfo.getFlags();
    }

    @Override
    public final ClipData b() {
        ContentInfo contentInfo = (ContentInfo)this.value;
        return contentInfo.getClip();
    }

    @Override
    public final int w() {
        ContentInfo contentInfo = (ContentInfo)this.value;
        return contentInfo.getSource();
    }

    @Override
    public final a3.e_2 g(Uri uri) {
        // Each call opens a new a3.a_2 over the held ContentResolver for the given uri.
        return new a3.a_2((ContentResolver)this.value, uri, 0);
    }

    @Override
    public final Object n() {
        // Kind 16 builds a c3.u_2 from the six fields of the held z8.b_2. Any other kind returns a
        // new SHA-256 wrapper on each call.
        switch (this.kind) {
            case 16:
                z8.b_2 factories = (z8.b_2)this.value;
                return new c3.u_2((f3.d_2)factories.a, (f3.d_2)factories.b, (f3.d_2)factories.c, (f3.d_2)factories.d, (v_2)factories.e, (j0.c_2)factories.f);
            default:
                try {
                    return new e3.j_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this rethrow only wraps a
                    // checked exception that the API declares.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Writes obj through the held f2_2 inside a gzip layer, and skips the delegate when either
     * value or obj is null. v8.g_2.c runs on the gzip stream on every path, including when the
     * delegate throws.
     */
    @Override
    public final void j(OutputStream outputstream, Object obj) throws IOException {
        GZIPOutputStream gzipoutputstream = null;
        try {
            gzipoutputstream = new GZIPOutputStream(outputstream);
            if (this.value != null && obj != null) {
                ((f2_2)this.value).j(gzipoutputstream, obj);
            }
        } finally {
            v8.g_2.c(gzipoutputstream);
        }
    }

    @Override
    public final Object p(InputStream inputstream) throws IOException {
        GZIPInputStream gzipinputstream = null;
        try {
            // The GZIPInputStream constructor reads the gzip header at once, so input that is not
            // gzip fails with an IOException here. A null value gives a null result.
            gzipinputstream = new GZIPInputStream(inputstream);
            return this.value != null ? ((f2_2)this.value).p(gzipinputstream) : null;
        } finally {
            v8.g_2.c(gzipinputstream);
        }
    }

    /**
     * writeInt32, writeUInt32 and writeEnum all use O or V; signed and unsigned 32-bit field
     * numbers differ only in which writer they call.
     */
    public final void writeInt32(int i3, int i4) throws IOException {
        ((q)this.value).O(i3, i4);
    }

    public final void writeUInt32(int i3, int i4) throws IOException {
        ((q)this.value).V(i3, i4);
    }

    public final void writeFixed32(int i3, int i4) throws IOException {
        ((q)this.value).K(i3, i4);
    }

    /**
     * Fixed32 and SFixed32 share K, since both write the same 4-byte form.
     */
    public final void writeSFixed32(int i3, int i4) throws IOException {
        ((q)this.value).K(i3, i4);
    }

    public final void writeSInt32(int i3, int i4) throws IOException {
        ((q)this.value).V(i3, i4 >> 31 ^ i4 << 1);
    }

    /**
     * Int64 and UInt64 both go to X, and Fixed64 and SFixed64 both go to M, since each pair shares
     * one wire form.
     */
    public final void writeInt64(int i3, long j) throws IOException {
        ((q)this.value).X(i3, j);
    }

    public final void writeUInt64(int i3, long j) throws IOException {
        ((q)this.value).X(i3, j);
    }

    public final void writeFixed64(int i3, long j) throws IOException {
        ((q)this.value).M(i3, j);
    }

    public final void writeSFixed64(int i3, long j) throws IOException {
        ((q)this.value).M(i3, j);
    }

    public final void writeSInt64(int i3, long j) throws IOException {
        ((q)this.value).X(i3, j >> 63 ^ j << 1);
    }

    public final void writeFloat(int i3, float f) throws IOException {
        q output = (q)this.value;
        output.getClass();
        // Raw bits are kept, so NaN payloads are written unchanged as a 4-byte fixed field;
        // writeDouble does the same with 8 bytes.
        output.K(i3, Float.floatToRawIntBits(f));
    }

    public final void writeDouble(int i3, double d) throws IOException {
        q output = (q)this.value;
        output.getClass();
        output.M(i3, Double.doubleToRawLongBits(d));
    }

    public final void writeBool(int i3, boolean z) throws IOException {
        ((q)this.value).G(i3, z);
    }

    public final void writeBytes(int i3, androidx.datastore.preferences.protobuf.j_2 bytes) throws IOException {
        ((q)this.value).I(i3, bytes);
    }

    public final void writeGroup(int i3, k1_2 schema, Object obj) throws IOException {
        q output = (q)this.value;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2)obj;
        // Start-group tag, group body, end-group tag
        output.U(i3, 3);
        schema.i(message, output.c);
        output.U(i3, 4);
    }

    public final void writeMessage(int i3, k1_2 schema, Object obj) throws IOException {
        ((q)this.value).Q(i3, (androidx.datastore.preferences.protobuf.b_2)obj, schema);
    }

    public final void writeEnum(int i3, int i4) throws IOException {
        ((q)this.value).O(i3, i4);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds
                // use Object's default form.
                return "ContentInfoCompat{" + ((ContentInfo)this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ContentInfo r() {
        return (ContentInfo)this.value;
    }
}
