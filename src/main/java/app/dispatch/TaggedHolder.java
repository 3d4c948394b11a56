/*
 * Packs many unrelated jobs into one class: the int kind picked by a constructor decides what the
 * two untyped slots, first and second, hold. Each method casts those slots to the types it needs,
 * so a method only works on a holder built for the matching kind. The largest job is evaluateNode.
 * It walks command nodes and looks up a handler by command name in the map that the kind-26
 * constructor fills through registerAll. That handler's b field then picks the family of
 * operations. Other methods read or write a marker file, lazily build a backend-name map from
 * service metadata, release per-key locks, register a billing receiver, and react to image loading
 * and popup-menu events on the dashboard screen.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.LinkMovementMethod;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewPadding;

import app.adsupport.AdLogger;
import app.adsupport.LoadCallback;
import app.arrays.ArrayPool;
import app.billing.PurchaseReceiver;
import app.cache.LoaderCache;
import app.callbacks.ForwardingTask;
import app.common.Globals;
import app.compat.ActionBarBase;
import app.compat.ExceptionHandlerWrapper;
import app.dashboard.ArtworkViewHolder;
import app.dashboard.ContactClickListener;
import app.dashboard.DismissClickListener;
import app.dashboard.PurchaseListener;
import app.dashboard.SearchPagerAdapter;
import app.cynoren.util.ArtAppUtils;
import app.errors.ErrorInfo;
import app.executor.TaskExecutor;
import app.futures.SettableFuture;
import app.imageload.SearchCallback;
import app.images.ImageHelper;
import app.insets.InsetValues;
import app.loaders.LoaderRegistry;
import app.locks.LockEntry;
import app.locks.LockPool;
import app.observers.ObserverSource;
import app.picker.ColorPickerListener;
import app.pools.ObjectPool;
import app.scope.ArtistItem;
import app.sizepicker.SizePickerListener;
import app.styles.Styleables;
import app.tasks.ResultListener;
import app.textdelegate.InputHelperDelegate;
import app.textinput.InputHelper;
import app.ui.ExtensionFilter;
import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;
import app.util.SdkVersion;
import app.work.FailureState;
import app.work.Operation;
import app.work.SuccessState;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.view.DrawingView;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.u_2;
import store.Artist;
import store.ArtworkInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Every listener interface here is served by the same instance, but each callback casts first or
 * second to its own type. A holder only handles the callbacks that match the slots its constructor
 * filled; for example, the image-loading callbacks need a SearchPagerAdapter in first.
 */
public final class TaggedHolder
        implements Operation,
        ColorPickerListener,
        SizePickerListener,
        ActionCallback,
        SearchCallback,
        k6_2,
        ResultListener,
        d0_2,
        com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static TaggedHolder instance;
    /**
     * Set by every constructor. It steers the branches of the int, ObserverSource and Context
     * constructors, and in toString only kind 3 has its own format.
     */
    public int kind;
    /**
     * Its meaning depends on kind. For kind 8 it is the map of lock entries by key, for kind 26
     * the command-name-to-handler map, and for kind 27 the loop variable name that n declares.
     */
    public Object first;
    /**
     * Also depends on kind. For kind 8 it is the LockPool that reuses released entries, for kind
     * 26 the fallback handler, and for kind 27 the scope that n declares into.
     */
    public Object second;

    // Each kind prepares its own pair of fields.
    public TaggedHolder(int i) {
        this.kind = i;
        // Any kind without its own case, including 0, ends in the default branch. That branch
        // installs an ExceptionHandlerWrapper around this holder as the process-wide uncaught
        // exception handler.
        switch (i) {
            // second must be assigned before dispatchState runs, because dispatchState casts
            // second at once and stores the IN_PROGRESS state in it. first must exist too, in case
            // a success or failure state is dispatched later.
            case 5:
                this.second = new androidx.lifecycle.z_2();
                this.first = new SettableFuture();
                dispatchState(Operation.IN_PROGRESS);
                return;
            // releaseLock reads entries from this map and hands fully released entries back to the
            // pool in second.
            case 8:
                this.first = new HashMap<>();
                this.second = new LockPool(0);
                return;
            case 11:
                this.second = null;
                this.first = "";
                return;
            // Only first is filled; second keeps its default null.
            case 21:
                this.first = new HashMap<>();
                return;
            // The handler built with 6 is kept apart as the fallback that evaluateNode uses for
            // names missing from the map, so it is not registered. Handlers are registered in this
            // order. If two of them list the same command string, the later registerAll call
            // overwrites the earlier map entry.
            case 26:
                this.first = new HashMap<>();
                this.second = new t_2(6);
                registerAll(new t_2(0));
                registerAll(new t_2(1));
                registerAll(new t_2(2));
                registerAll(new t_2(3));
                registerAll(new t_2(4));
                registerAll(new t_2(5));
                registerAll(new t_2(7));
                return;
            // A HashSet accepts null, so the finished set holds the empty string, null, the
            // literal text "null" and two fixed strings. The set is wrapped unmodifiable, so later
            // add calls throw.
            case 18: {
                HashSet set = new HashSet<>();
                set.add("");
                set.add(null);
                set.add("null");
                set.add("9774d56d682e549c");
                set.add("dead00beef");
                this.first = Collections.unmodifiableSet(set);
                this.second = "";
                return;
            }
            // Both slots stay null for this kind.
            case 19:
                return;
            default:
                this.first = new WeakHashMap<>();
                // The previous default handler is read before the replacement is installed, so it
                // is still reachable through second afterwards.
                this.second = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandlerWrapper(this));
        }
    }

    /**
     * Kind 6 keeps the source in second and builds a ForwardingTask in first around this holder
     * and the source. Every other kind stores the source in first and an empty set in second.
     * Because that set is backed by an IdentityHashMap, its members are compared by reference, not
     * by equals.
     */
    public TaggedHolder(ObserverSource source, int i) {
        this.kind = i;
        if (i != 6) {
            this.second = Collections.newSetFromMap(new IdentityHashMap());
            this.first = source;
            return;
        }
        this.second = source;
        this.first = new ForwardingTask(this, source, 3);
    }

    /**
     * The argument order differs from the next constructor: obj goes to second and the last
     * argument to first. evaluateNode calls new TaggedHolder(scope, 27, variable), which leaves
     * the scope in second and the variable name in first, the layout that n expects.
     */
    public TaggedHolder(Object obj, int i, Object first) {
        this.kind = i;
        this.second = obj;
        this.first = first;
    }

    /**
     * Stores the slots in the order given. create uses this constructor for kind 23.
     */
    public TaggedHolder(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 7 keeps the context in second and a PurchaseReceiver in first. The receiver is built
     * with this holder, and registerPurchaseReceiver later reads it back from first.
     */
    public TaggedHolder(Context context, PurchaseListener listener, o4_2 o4_2Var) {
        this.kind = 7;
        this.second = context;
        this.first = new PurchaseReceiver(this, listener, o4_2Var);
    }

    /**
     * Kind 9 pairs a fresh LoaderCache in first with the given registry in second.
     */
    public TaggedHolder(LoaderRegistry registry) {
        this.kind = 9;
        this.first = new LoaderCache(0);
        this.second = registry;
    }

    /**
     * Wraps the pool in a new LoaderRegistry and goes through the kind-9 constructor above.
     */
    public TaggedHolder(ObjectPool pool) {
        this(new LoaderRegistry(pool));
    }

    /**
     * Kind 0x16 (22). The string goes in second and is printed as the URL by e when loading fails;
     * the callback in first then receives a null result.
     */
    public TaggedHolder(String copyAsPlainText, LoadCallback callback) {
        this.kind = 0x16;
        this.second = copyAsPlainText;
        this.first = callback;
    }

    /**
     * Kind 1. The EditText and an InputHelper built on it are used together by
     * wrapInputConnection, filterKeyListener and readStyleAttributes.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 1;
        this.second = editText;
        this.first = new InputHelper(editText);
    }

    /**
     * Kind 2 keeps only the card, in first; setPadding reads it from there.
     */
    public TaggedHolder(CardView cardView) {
        this.kind = 2;
        this.first = cardView;
    }

    /**
     * For kinds other than 25, first stays null. getBackendFactory treats that null as "map not
     * built yet" and reads the context from second.
     */
    public TaggedHolder(Context context, int i) {
        this.kind = i;
        if (i != 25) {
            this.first = null;
            this.second = context;
            return;
        }
        // Kind 25 needs a context, because it resolves the package name that owns a known string
        // resource. getResourceString later uses that package name to search for other string
        // names.
        Globals.checkNotNull(context);
        Resources resources = context.getResources();
        this.second = resources;
        this.first = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Returns quietly on a null or empty value, and also when p4_2.e rejects the file. Otherwise
     * it overwrites the file with an int 1 followed by the value in modified UTF-8.
     */
    public static void writeMarkerFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        File fileStreamPath = Globals.appContext.getFileStreamPath(".flurryb.");
        if (!p4_2.e(fileStreamPath)) {
            return;
        }
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(new FileOutputStream(fileStreamPath));
            dataOutputStream.writeInt(1);
            dataOutputStream.writeUTF(str);
        } catch (Throwable th) {
            try {
                Log.getStackTraceString(th);
            } finally {
                SdkVersion.closeQuietly(dataOutputStream);
            }
            return;
        }
        SdkVersion.closeQuietly(dataOutputStream);
    }

    /**
     * Builds a kind-23 holder from two fl objects, one made with the argument 17.
     */
    public static TaggedHolder create() {
        return new TaggedHolder(new fl(17), new fl(), 23);
    }

    /**
     * Kind-specific: second must be the DrawingView. The picked colour is passed on unchanged.
     */
    @Override
    public final void onPenColorSelected(int i) {
        ((DrawingView) this.second).setPenColor(i);
    }

    /**
     * Returns null when there is no files directory, when no file passes ExtensionFilter(3, this),
     * when the first match is missing, or when its header does not match. File.list gives no fixed
     * order, so with several matches it is not fixed which file is read.
     */
    public final String readMarkerFile() {
        File filesDir = Globals.appContext.getFilesDir();
        String str = null;
        if (filesDir == null) {
            return null;
        }
        String[] fileNames = filesDir.list(new ExtensionFilter(3, this));
        if (fileNames != null && fileNames.length != 0) {
            String fileName = fileNames[0];
            File fileStreamPath = Globals.appContext.getFileStreamPath(fileName);
            if (fileStreamPath != null && fileStreamPath.exists()) {
                DataInputStream dataInputStream = null;
                try {
                    dataInputStream = new DataInputStream(new FileInputStream(fileStreamPath));
                    // header magic followed by the format version
                    if (46586 == dataInputStream.readUnsignedShort() && 2 == dataInputStream.readUnsignedShort()) {
                        // The first string after the header is skipped; only the second one is
                        // returned.
                        dataInputStream.readUTF();
                        str = dataInputStream.readUTF();
                    }
                } catch (Throwable th) {
                    // If formatting the stack trace fails as well, the stream is closed and that
                    // second error is rethrown. Otherwise control falls through to the close below
                    // and str stays as it was when the failure hit.
                    try {
                        Log.getStackTraceString(th);
                    } catch (Throwable th2) {
                        SdkVersion.closeQuietly(dataInputStream);
                        throw th2;
                    }
                }
                SdkVersion.closeQuietly(dataInputStream);
                return str;
            }
        }
        return null;
    }

    @Override
    public final void onStarted() {
    }

    /**
     * Called when a load fails. It logs the URL kept in second together with the error text, then
     * reports null to the callback in first, so callers see a failure as a null result.
     */
    @Override
    public final void e(m6_2 m6_22) {
        String string = m6_22.toString();
        AdLogger.error("Failed to load URL: " + ((String) this.second) + "\n" + string);
        ((LoadCallback) this.first).onResult(null);
    }

    /**
     * On the first call, and while first is null, this reads the metadata of the
     * TransportBackendDiscovery service and caches a map from backend name to class name in first.
     * Later calls reuse it. An empty map is cached too, so a failed read is not retried.
     */
    public final CctBackendFactory getBackendFactory(String str) {
        if (((Map) this.first) == null) {
            Context context = (Context) this.second;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // 128 is PackageManager.GET_META_DATA. Without it, serviceInfo.metaData would
                    // not be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                // Only String values under keys starting with "backend:" count. The 8-character
                // prefix is cut off to give the class name, and each comma-separated part becomes
                // a name. For example, key "backend:a.B" with value " x, ,y" maps x and y to
                // "a.B". The blank middle part is skipped; split with -1 keeps trailing empty
                // parts, which the isEmpty check then drops.
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) obj).split(",", -1)) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                // If two keys list the same name, the key seen later in the
                                // Bundle's key set wins, and that order is not fixed.
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.first = map;
        }
        // An unknown name gives null. A known name is loaded by reflection and built with its
        // no-argument constructor.
        String className = (String) ((Map) this.first).get(str);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory; otherwise asSubclass throws
            // ClassCastException, which none of the catch clauses below handles. Missing classes,
            // inaccessible or abstract classes, a missing constructor or a throwing constructor
            // are each logged and give null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            str = String.format("Class %s is not found.", className);
            Log.w("BackendRegistry", str, e);
            return null;
        } catch (IllegalAccessException | InstantiationException e2) {
            str = String.format("Could not instantiate %s.", className);
            Log.w("BackendRegistry", str, e2);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e3);
            return null;
        }
    }

    /**
     * For kind 1. A null connection is passed back as null without asking the delegate. Any other
     * connection is handed to the delegate together with the editor info, and the delegate's
     * result is returned.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputHelper helper = (InputHelper) this.first;
        InputConnection wrapped;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            wrapped = ((InputHelperDelegate) helper.delegate).wrapInputConnection(inputConnection, editorInfo);
        }
        return wrapped;
    }

    /**
     * NumberKeyListener instances are returned unchanged. Every other listener, including null,
     * goes to the delegate to be wrapped.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((InputHelperDelegate) ((InputHelper) this.first).delegate).wrapKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * For kind 25. Names are searched as string resources in the package saved in first.
     * getIdentifier returns 0 for an unknown name, which becomes null here instead of an exception
     * from getString.
     */
    public final String getResourceString(String str) {
        int identifier = ((Resources) this.second).getIdentifier(str, "string", (String) this.first);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.second).getString(identifier);
    }

    /**
     * Reads index 14 of the textView styleable for the EditText in second. It defaults to true
     * when the attribute is absent, and the result switches the input delegate on or off.
     */
    public final void readStyleAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        TypedArray typedArray = ((EditText) this.second).getContext().obtainStyledAttributes(attributeSet, Styleables.textView, i, 0);
        try {
            if (!typedArray.hasValue(14)) {
                z = true;
            } else {
                z = typedArray.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it goes back even if reading throws. That
            // is why the flag is copied into z before the array is released and only used
            // afterwards.
            typedArray.recycle();
        }
        ((InputHelperDelegate) ((InputHelper) this.first).delegate).setEnabled(z);
    }

    /**
     * Without an ArrayPool in first, a new array of exactly i bytes is returned. With a pool, the
     * array comes from ArrayPool.get for that size.
     */
    public final byte[] getBytes(int i) {
        Object obj = this.first;
        if (((ArrayPool) obj) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) obj).get(i, byte[].class);
    }

    @Override
    public final void onStopped() {
    }

    /**
     * Like onPenColorSelected, this needs a DrawingView in second and passes the size on
     * unchanged.
     */
    @Override
    public final void onPenSizeSelected(int i) {
        ((DrawingView) this.second).setPenSize(i);
    }

    /**
     * hideProgress below also hides the bar, whatever the error.
     */
    @Override
    public final void hideView() {
        ((SearchPagerAdapter) this.first).progressBar.setVisibility(View.GONE);
    }

    /**
     * The binder role of kind 27: each call declares the variable named in first in the scope held
     * in second, and returns that same scope. FOR_IN and FOR_OF hand a new kind-27 holder to t_2.b
     * as the binder.
     */
    @Override
    public final ArtistItem n(o_2 value) {
        ((ArtistItem) this.second).declare((String) this.first, value);
        return (ArtistItem) this.second;
    }

    /**
     * For kind 5. The new state is stored in f under the lock on liveData.a. A runnable is posted
     * to the main thread only when f held the marker k before this call. Further calls while f
     * holds something else just overwrite f without posting again.
     */
    public final void dispatchState(ActionBarBase state) {
        androidx.lifecycle.z_2 liveData = (androidx.lifecycle.z_2) this.second;
        boolean z = false;
        synchronized (liveData.a) {
            if (liveData.f == androidx.lifecycle.z_2.k) {
                z = true;
            }
            liveData.f = state;
        }
        if (z) {
            TaskExecutor.getInstance().postToMainThread(liveData.j_3);
        }
        // Only success and failure states finish the future in first. Other states, such as the
        // IN_PROGRESS state sent by the constructor, reach only the lifecycle holder.
        if (state instanceof SuccessState) {
            ((SettableFuture) this.first).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((SettableFuture) this.first).setException(((FailureState) state).throwable);
        }
    }

    /**
     * For kind 8. Each key's entry counts interested threads; the entry is removed only when that
     * count drops to zero. For example, a count of 2 becomes 1 and the entry stays, while a count
     * of 1 becomes 0 and the entry leaves the map.
     */
    public final void releaseLock(String str) {
        LockEntry entry;
        synchronized (this) {
            Object obj = ((Map) this.first).get(str);
            // An unknown key fails here, before any count changes.
            SdkVersion.checkNotNull(obj);
            entry = (LockEntry) obj;
            int i = entry.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + entry.interestedThreads);
            }
            int i2 = i - 1;
            entry.interestedThreads = i2;
            if (i2 == 0) {
                LockEntry removed = (LockEntry) ((Map) this.first).remove(str);
                // The removed entry must be the one just decremented. Anything else means the map
                // was changed under another key, and the state error is thrown.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                LockPool lockPool = (LockPool) this.second;
                synchronized (lockPool.queue) {
                    // At most 10 released entries are kept for reuse; past that, removed entries
                    // are not added to the queue.
                    if (lockPool.queue.size() < 10) {
                        lockPool.queue.offer(removed);
                    }
                }
            }
        }
        // The unlock happens after this holder's monitor is released, so the map update and the
        // unlock are two separate steps.
        entry.lock.unlock();
    }

    /**
     * Only kind 3 has its own text, showing second as the lower bound and first as the upper
     * bound. Every other kind uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "Bounds{lower=" + ((InsetValues) this.second) + " upper=" + ((InsetValues) this.first) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Like hideView, this needs a SearchPagerAdapter in first; it only makes the progress bar
     * visible.
     */
    @Override
    public final void showView() {
        ((SearchPagerAdapter) this.first).progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The error is ignored; any failure just hides the bar.
     */
    @Override
    public final void hideProgress(ErrorInfo errorInfo) {
        ((SearchPagerAdapter) this.first).progressBar.setVisibility(View.GONE);
    }

    /**
     * For kind 2: the four values go to CardViewPadding together with the card kept in first.
     */
    public final void setPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.first;
        CardViewPadding.setShadowPadding(cardView, i, i2, i3, i4);
    }

    /**
     * For kind 26. Only r_2 nodes are run; any other node is returned as it is at the end. For an
     * r_2 node, its name t chooses a handler from the map in first, or the fallback in second when
     * the name is not registered. The handler's b field then chooses the family of operations
     * below.
     */
    public final o_2 evaluateNode(ArtistItem scope, o_2 node) {
        ImageHelper.checkNotNull(scope);
        if (node instanceof r_2) {
            r_2 command = (r_2) node;
            ArrayList args = command.u;
            Map handlers = (Map) this.first;
            String name = command.t;
            t_2 handler = (t_2) (handlers.containsKey(name) ? ((Map) this.first).get(name) : this.second);
            int index = 0;
            // Families, judged by their cases: 0 bitwise, 1 comparison, 2 control flow, 3 logical,
            // 4 loops, 5 arithmetic, 6 calls to functions defined in the scope, and every other
            // value variables, arrays, objects and typeof.
            switch (handler.b) {
                case 0:
                    switch (ImageHelper.commandOf(name)) {
                        // Operands are cut to 32-bit ints by toInt32 and the result is returned as
                        // a double. For example, 6 AND 3 gives 2.
                        case BITWISE_AND: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_AND, 2, args);
                            int left = ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a());
                            Double d = (double) (ImageHelper.toInt32(scope.evaluate((o_2) args.get(1)).a()) & left);
                            return new h_2(d);
                        }
                        // Only the low 5 bits of the shift count are used. A count of 33 therefore
                        // acts as 1, so 1 shifted left by 33 gives 2.
                        case BITWISE_LEFT_SHIFT: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_LEFT_SHIFT, 2, args);
                            Double d = (double) (ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a())
                                    << (int) (ImageHelper.toUint32(scope.evaluate((o_2) args.get(1)).a()) & 0x1fL));
                            return new h_2(d);
                        }
                        case BITWISE_NOT: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_NOT, 1, args);
                            Double d = (double) ~ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a());
                            return new h_2(d);
                        }
                        case BITWISE_OR: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_OR, 2, args);
                            int left = ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a());
                            Double d = (double) (ImageHelper.toInt32(scope.evaluate((o_2) args.get(1)).a()) | left);
                            return new h_2(d);
                        }
                        case BITWISE_RIGHT_SHIFT: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_RIGHT_SHIFT, 2, args);
                            Double d = (double) (ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a())
                                    >> (int) (ImageHelper.toUint32(scope.evaluate((o_2) args.get(1)).a()) & 0x1fL));
                            return new h_2(d);
                        }
                        // Unlike the signed shift above, the left operand here is converted with
                        // toUint32 instead of toInt32.
                        case BITWISE_UNSIGNED_RIGHT_SHIFT: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
                            Double d = (double) (ImageHelper.toUint32(scope.evaluate((o_2) args.get(0)).a())
                                    >>> (int) (ImageHelper.toUint32(scope.evaluate((o_2) args.get(1)).a()) & 0x1fL));
                            return new h_2(d);
                        }
                        case BITWISE_XOR: {
                            ImageHelper.checkArgCount(g0_2.BITWISE_XOR, 2, args);
                            int left = ImageHelper.toInt32(scope.evaluate((o_2) args.get(0)).a());
                            Double d = (double) (ImageHelper.toInt32(scope.evaluate((o_2) args.get(1)).a()) ^ left);
                            return new h_2(d);
                        }
                        default:
                            handler.a(name);
                            throw null;
                    }
                // Both operands are evaluated left to right before comparing. GREATER_THAN and
                // GREATER_THAN_EQUALS call the same helpers as LESS_THAN and LESS_THAN_EQUALS with
                // the operands swapped, so a > b is computed as b < a.
                case 1: {
                    ImageHelper.checkArgCountByName(ImageHelper.commandOf(name).name(), 2, args);
                    o_2 left = scope.evaluate((o_2) args.get(0));
                    o_2 right = scope.evaluate((o_2) args.get(1));
                    boolean matches;
                    switch (ImageHelper.commandOf(name)) {
                        case EQUALS:
                            matches = t_2.d(left, right);
                            break;
                        case GREATER_THAN:
                            matches = t_2.e(right, left);
                            break;
                        case GREATER_THAN_EQUALS:
                            matches = t_2.f(right, left);
                            break;
                        case IDENTITY_EQUALS:
                            matches = ImageHelper.strictEquals(left, right);
                            break;
                        case IDENTITY_NOT_EQUALS:
                            matches = !ImageHelper.strictEquals(left, right);
                            break;
                        case LESS_THAN:
                            matches = t_2.e(left, right);
                            break;
                        case LESS_THAN_EQUALS:
                            matches = t_2.f(left, right);
                            break;
                        case NOT_EQUALS:
                            matches = !t_2.d(left, right);
                            break;
                        default:
                            handler.a(name);
                            throw null;
                    }
                    // The two shared constants stand for the result: m when the comparison holds,
                    // n otherwise.
                    if (matches) {
                        return o_2.m;
                    }
                    return o_2.n;
                }
                case 2:
                    switch (ImageHelper.commandOf(name)) {
                        // Target, function name and argument list are evaluated in that order. The
                        // arguments must form an f_2 list and the name must not be empty, and both
                        // checks happen before target.u is called.
                        case APPLY: {
                            ImageHelper.checkArgCount(g0_2.APPLY, 3, args);
                            o_2 target = scope.evaluate((o_2) args.get(0));
                            String functionName = scope.evaluate((o_2) args.get(1)).e();
                            o_2 functionArgs = scope.evaluate((o_2) args.get(2));
                            if (!(functionArgs instanceof f_2)) {
                                throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s", functionArgs.getClass().getCanonicalName()));
                            }
                            if (functionName.isEmpty()) {
                                throw new IllegalArgumentException("Function name for apply is undefined");
                            }
                            return target.u(functionName, scope, ((f_2) functionArgs).G());
                        }
                        // The arguments run as a block inside scope.createChild(), not in scope
                        // itself.
                        case BLOCK:
                            return scope.createChild().evaluateBlock(new f_2(args));
                        case BREAK:
                            ImageHelper.checkArgCount(g0_2.BREAK, 0, args);
                            return o_2.k;
                        // An empty argument list, or a first argument that does not evaluate to an
                        // f_2, falls through to the o_2.h result after this switch.
                        case CASE:
                        case DEFAULT:
                            if (!args.isEmpty()) {
                                o_2 body = scope.evaluate((o_2) args.get(0));
                                if (body instanceof f_2) {
                                    return scope.evaluateBlock((f_2) body);
                                }
                            }
                            break;
                        case CONTINUE:
                            ImageHelper.checkArgCount(g0_2.BREAK, 0, args);
                            return o_2.j;
                        // Needs at least two arguments. The function built by t_2.c is stored in
                        // the scope under its name, or under "" when it has no name, and is also
                        // returned. FN below builds the same kind of function without storing it.
                        case DEFINE_FUNCTION: {
                            ImageHelper.checkMinArgCount(g0_2.DEFINE_FUNCTION, 2, args);
                            p_2 function = t_2.c(scope, args);
                            String functionName = function.t;
                            scope.assign(functionName == null ? "" : functionName, function);
                            return function;
                        }
                        case FN:
                            return t_2.c(scope, args);
                        // Both branch arguments are evaluated before the condition is tested; only
                        // the chosen one is then run as a block. A result is passed on only when
                        // it is an i_2. Any ordinary value, and the no-else case, give o_2.h.
                        case IF: {
                            ImageHelper.checkMinArgCount(g0_2.IF, 2, args);
                            o_2 condition = scope.evaluate((o_2) args.get(0));
                            o_2 thenBranch = scope.evaluate((o_2) args.get(1));
                            o_2 elseBranch = null;
                            if (args.size() > 2) {
                                elseBranch = scope.evaluate((o_2) args.get(2));
                            }
                            o_2 undefined = o_2.h;
                            o_2 outcome;
                            if (condition.h()) {
                                outcome = scope.evaluateBlock((f_2) thenBranch);
                            } else if (elseBranch != null) {
                                outcome = scope.evaluateBlock((f_2) elseBranch);
                            } else {
                                outcome = undefined;
                            }
                            if (outcome instanceof i_2) {
                                return outcome;
                            }
                            return undefined;
                        }
                        // The arguments are wrapped as they are, without evaluation.
                        case QUOTE:
                            return new f_2(args);
                        // No argument gives the constant o_2.l. Exactly one gives an i_2 tagged
                        // "return" that carries the evaluated value, and more than one fails the
                        // count check.
                        case RETURN:
                            if (args.isEmpty()) {
                                return o_2.l;
                            }
                            ImageHelper.checkArgCount(g0_2.RETURN, 1, args);
                            return new i_2("return", scope.evaluate((o_2) args.get(0)));
                        // Cases are compared in order with equals. After the first match,
                        // fallThrough runs every later body without testing it, until one returns
                        // an i_2. A "break" i_2 ends the switch with o_2.h; any other i_2 is
                        // returned.
                        case SWITCH: {
                            ImageHelper.checkArgCount(g0_2.SWITCH, 3, args);
                            o_2 value = scope.evaluate((o_2) args.get(0));
                            o_2 cases = scope.evaluate((o_2) args.get(1));
                            o_2 bodies = scope.evaluate((o_2) args.get(2));
                            if (!(cases instanceof f_2)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                            }
                            if (!(bodies instanceof f_2)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                            }
                            f_2 caseList = (f_2) cases;
                            f_2 bodyList = (f_2) bodies;
                            boolean fallThrough = false;
                            for (; index < caseList.z(); index++) {
                                if (fallThrough || value.equals(scope.evaluate(caseList.x(index)))) {
                                    o_2 outcome = scope.evaluate(bodyList.x(index));
                                    if (outcome instanceof i_2) {
                                        if (!((i_2) outcome).u.equals("break")) {
                                            return outcome;
                                        }
                                        return o_2.h;
                                    }
                                    fallThrough = true;
                                }
                            }
                            // One body more than the cases means a default body. It runs whenever
                            // the loop finishes without returning, even after matched cases fell
                            // through to the end. For example, with cases [1, 2] and bodies [A, B,
                            // D], value 1 runs A, B and then D, while value 3 runs only D. Of D's
                            // results, only "return" and "continue" i_2 values are passed on.
                            if (caseList.z() + 1 == bodyList.z()) {
                                o_2 outcome = scope.evaluate(bodyList.x(caseList.z()));
                                if (outcome instanceof i_2) {
                                    String type = ((i_2) outcome).u;
                                    if (type.equals("return") || type.equals("continue")) {
                                        return outcome;
                                    }
                                }
                            }
                            break;
                        }
                        // Unlike IF, only the chosen branch is evaluated.
                        case TERNARY:
                            ImageHelper.checkArgCount(g0_2.TERNARY, 3, args);
                            return scope.evaluate((o_2) (scope.evaluate((o_2) args.get(0)).h().booleanValue() ? args.get(1) : args.get(2)));
                        default:
                            handler.a(name);
                            throw null;
                    }
                    return o_2.h;
                case 3:
                    switch (ImageHelper.commandOf(name)) {
                        // AND returns its left value when it is falsy, without evaluating the
                        // right argument; OR returns its left value when it is truthy. Otherwise
                        // both end at the line after this switch, which returns the evaluated
                        // second argument.
                        case AND: {
                            ImageHelper.checkArgCount(g0_2.AND, 2, args);
                            o_2 left = scope.evaluate((o_2) args.get(0));
                            if (!left.h()) {
                                return left;
                            }
                            break;
                        }
                        case NOT: {
                            ImageHelper.checkArgCount(g0_2.NOT, 1, args);
                            // NOT yields a g_2 wrapping a Java Boolean, not the m or n constants
                            // returned by comparisons.
                            Boolean negated = !scope.evaluate((o_2) args.get(0)).h();
                            return new g_2(negated);
                        }
                        case OR: {
                            ImageHelper.checkArgCount(g0_2.OR, 2, args);
                            o_2 left = scope.evaluate((o_2) args.get(0));
                            if (left.h()) {
                                return left;
                            }
                            break;
                        }
                        default:
                            handler.a(name);
                            throw null;
                    }
                    return scope.evaluate((o_2) args.get(1));
                case 4: {
                    o_2 ofSource;
                    o_2 ofBody;
                    d0_2 ofBinder;
                    switch (ImageHelper.commandOf(name)) {
                        // The variable argument is checked on the raw node before evaluation and
                        // must be a q. The three FOR_IN forms differ only in the binder given to
                        // t_2.b: this class with kind 27, o4_2 with kind 28, or b_2.
                        case FOR_IN: {
                            ImageHelper.checkArgCount(g0_2.FOR_IN, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            o_2 collection = scope.evaluate((o_2) args.get(1));
                            o_2 loopBody = scope.evaluate((o_2) args.get(2));
                            d0_2 binder = new TaggedHolder(scope, 27, variable);
                            return t_2.b(binder, collection.d(), loopBody);
                        }
                        case FOR_IN_CONST: {
                            ImageHelper.checkArgCount(g0_2.FOR_IN_CONST, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            o_2 collection = scope.evaluate((o_2) args.get(1));
                            o_2 loopBody = scope.evaluate((o_2) args.get(2));
                            d0_2 binder = new o4_2(scope, 28, variable);
                            return t_2.b(binder, collection.d(), loopBody);
                        }
                        case FOR_IN_LET: {
                            ImageHelper.checkArgCount(g0_2.FOR_IN_LET, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            o_2 collection = scope.evaluate((o_2) args.get(1));
                            o_2 loopBody = scope.evaluate((o_2) args.get(2));
                            d0_2 binder = new b_2(scope, variable);
                            return t_2.b(binder, collection.d(), loopBody);
                        }
                        // The initializer list names variables whose current values are copied
                        // into a child scope. The condition and body run against scope. After each
                        // body, a fresh child of scope copies every named variable from the
                        // previous loop scope, runs update there, and becomes the new loop scope.
                        case FOR_LET: {
                            ImageHelper.checkArgCount(g0_2.FOR_LET, 4, args);
                            o_2 initializers = scope.evaluate((o_2) args.get(0));
                            if (!(initializers instanceof f_2)) {
                                throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                            }
                            f_2 variables = (f_2) initializers;
                            o_2 condition = (o_2) args.get(1);
                            o_2 update = (o_2) args.get(2);
                            o_2 loopBody = scope.evaluate((o_2) args.get(3));
                            ArtistItem loopScope = scope.createChild();
                            for (int i = 0; i < variables.z(); i++) {
                                String variable = variables.x(i).e();
                                loopScope.assign(variable, scope.lookup(variable));
                            }
                            while (scope.evaluate(condition).h()) {
                                o_2 outcome = scope.evaluateBlock((f_2) loopBody);
                                // "break" leaves the loop and "return" is passed up. Any other i_2
                                // just continues to the update step.
                                if (outcome instanceof i_2) {
                                    i_2 control = (i_2) outcome;
                                    if ("break".equals(control.u)) {
                                        break;
                                    }
                                    if ("return".equals(control.u)) {
                                        return control;
                                    }
                                }
                                ArtistItem nextScope = scope.createChild();
                                for (int i = 0; i < variables.z(); i++) {
                                    String variable = variables.x(i).e();
                                    nextScope.assign(variable, loopScope.lookup(variable));
                                }
                                nextScope.evaluate(update);
                                loopScope = nextScope;
                            }
                            return o_2.h;
                        }
                        // The FOR_OF forms only collect the source, body and binder here; after
                        // the switch the source must be a Java Iterable, and its iterator drives
                        // t_2.b.
                        case FOR_OF: {
                            ImageHelper.checkArgCount(g0_2.FOR_OF, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            ofSource = scope.evaluate((o_2) args.get(1));
                            ofBody = scope.evaluate((o_2) args.get(2));
                            ofBinder = new TaggedHolder(scope, 27, variable);
                            break;
                        }
                        case FOR_OF_CONST: {
                            ImageHelper.checkArgCount(g0_2.FOR_OF_CONST, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            ofSource = scope.evaluate((o_2) args.get(1));
                            ofBody = scope.evaluate((o_2) args.get(2));
                            ofBinder = new o4_2(scope, 28, variable);
                            break;
                        }
                        case FOR_OF_LET: {
                            ImageHelper.checkArgCount(g0_2.FOR_OF_LET, 3, args);
                            if (!(args.get(0) instanceof q)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                            }
                            String variable = ((o_2) args.get(0)).e();
                            ofSource = scope.evaluate((o_2) args.get(1));
                            ofBody = scope.evaluate((o_2) args.get(2));
                            ofBinder = new b_2(scope, variable);
                            break;
                        }
                        // Four arguments: condition, update, initial check and body. If the
                        // initial check holds, the body runs once before the loop, and no update
                        // follows that first run. For example, an initial check that holds with a
                        // condition that fails runs the body exactly once.
                        case WHILE: {
                            ImageHelper.checkArgCount(g0_2.WHILE, 4, args);
                            o_2 condition = (o_2) args.get(0);
                            o_2 update = (o_2) args.get(1);
                            o_2 initialCheck = (o_2) args.get(2);
                            o_2 loopBody = scope.evaluate((o_2) args.get(3));
                            if (scope.evaluate(initialCheck).h()) {
                                o_2 outcome = scope.evaluateBlock((f_2) loopBody);
                                if (outcome instanceof i_2) {
                                    i_2 control = (i_2) outcome;
                                    if ("break".equals(control.u)) {
                                        return o_2.h;
                                    }
                                    if ("return".equals(control.u)) {
                                        return control;
                                    }
                                }
                            }
                            while (scope.evaluate(condition).h()) {
                                o_2 outcome = scope.evaluateBlock((f_2) loopBody);
                                if (outcome instanceof i_2) {
                                    i_2 control = (i_2) outcome;
                                    if ("break".equals(control.u)) {
                                        break;
                                    }
                                    if ("return".equals(control.u)) {
                                        return control;
                                    }
                                }
                                // The update runs only after a body that neither broke out nor
                                // returned.
                                scope.evaluate(update);
                            }
                            return o_2.h;
                        }
                        default:
                            handler.a(name);
                            throw null;
                    }
                    if (!(ofSource instanceof Iterable)) {
                        throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                    }
                    return t_2.b(ofBinder, ((Iterable) ofSource).iterator(), ofBody);
                }
                case 5:
                    switch (ImageHelper.commandOf(name)) {
                        // If either side is a j_2 or a q, both sides are joined as text through
                        // e(). Otherwise their numbers are added. So 1 + 2 gives 3, but 1 + "2"
                        // gives "12".
                        case ADD: {
                            ImageHelper.checkArgCount(g0_2.ADD, 2, args);
                            o_2 left = scope.evaluate((o_2) args.get(0));
                            o_2 right = scope.evaluate((o_2) args.get(1));
                            if (!(left instanceof j_2) && !(left instanceof q) && !(right instanceof j_2) && !(right instanceof q)) {
                                double leftValue = left.a();
                                Double sum = right.a() + leftValue;
                                return new h_2(sum);
                            }
                            return new q(left.e() + right.e());
                        }
                        // Plain double arithmetic, so dividing by zero gives Infinity or NaN
                        // instead of throwing; MODULUS likewise follows Java's % on doubles, where
                        // the result takes the sign of the dividend.
                        case DIVIDE: {
                            ImageHelper.checkArgCount(g0_2.DIVIDE, 2, args);
                            Double d = scope.evaluate((o_2) args.get(0)).a() / scope.evaluate((o_2) args.get(1)).a();
                            return new h_2(d);
                        }
                        case MODULUS: {
                            ImageHelper.checkArgCount(g0_2.MODULUS, 2, args);
                            Double d = scope.evaluate((o_2) args.get(0)).a() % scope.evaluate((o_2) args.get(1)).a();
                            return new h_2(d);
                        }
                        case MULTIPLY: {
                            ImageHelper.checkArgCount(g0_2.MULTIPLY, 2, args);
                            Double d = scope.evaluate((o_2) args.get(0)).a() * scope.evaluate((o_2) args.get(1)).a();
                            return new h_2(d);
                        }
                        case NEGATE: {
                            ImageHelper.checkArgCount(g0_2.NEGATE, 1, args);
                            Double d = scope.evaluate((o_2) args.get(0)).a() * -1.0d;
                            return new h_2(d);
                        }
                        // The first argument is read before the second argument, which performs
                        // the write, is evaluated. The old value is returned, and no adding or
                        // subtracting happens here. The pre-forms below take one argument and
                        // return its evaluation.
                        case POST_DECREMENT:
                        case POST_INCREMENT: {
                            ImageHelper.checkArgCountByName(name, 2, args);
                            o_2 value = scope.evaluate((o_2) args.get(0));
                            scope.evaluate((o_2) args.get(1));
                            return value;
                        }
                        case PRE_DECREMENT:
                        case PRE_INCREMENT:
                            ImageHelper.checkArgCountByName(name, 1, args);
                            return scope.evaluate((o_2) args.get(0));
                        // Subtraction is done as left plus the negated right value. For example, 5
                        // - 3 becomes 5 + (-3) = 2.
                        case SUBTRACT: {
                            ImageHelper.checkArgCount(g0_2.SUBTRACT, 2, args);
                            o_2 left = scope.evaluate((o_2) args.get(0));
                            Double negated = scope.evaluate((o_2) args.get(1)).a() * -1.0d;
                            Double operand = negated == null ? Double.valueOf(Double.NaN) : negated;
                            double leftValue = left.a();
                            Double difference = operand + leftValue;
                            return new h_2(difference);
                        }
                        default:
                            handler.a(name);
                            throw null;
                    }
                // A name with no command handler must be defined in the scope as a k_2 function.
                // It is called with the scope and the raw, unevaluated argument nodes.
                case 6: {
                    if (name == null || name.isEmpty() || !scope.isDefined(name)) {
                        throw new IllegalArgumentException(String.format("Command not found: %s", name));
                    }
                    o_2 function = scope.lookup(name);
                    if (!(function instanceof k_2)) {
                        throw new IllegalArgumentException(String.format("Function %s is not defined", name));
                    }
                    return ((k_2) function).c(scope, args);
                }
                default:
                    switch (ImageHelper.commandOf(name)) {
                        // The target name must evaluate to a q and already be defined. The value
                        // is evaluated only after both checks, then stored and returned.
                        case ASSIGN: {
                            ImageHelper.checkArgCount(g0_2.ASSIGN, 2, args);
                            o_2 variable = scope.evaluate((o_2) args.get(0));
                            if (!(variable instanceof q)) {
                                throw new IllegalArgumentException(String.format("Expected string for assign var. got %s", variable.getClass().getCanonicalName()));
                            }
                            if (!scope.isDefined(variable.e())) {
                                throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", variable.e()));
                            }
                            o_2 value = scope.evaluate((o_2) args.get(1));
                            scope.assign(variable.e(), value);
                            return value;
                        }
                        // Needs an even count of at least two. Arguments are taken in name/value
                        // pairs: with four arguments, the pairs start at index 0 and 2. Each name
                        // is declared and then marked TRUE in the scope's constants map.
                        case CONST:
                            ImageHelper.checkMinArgCount(g0_2.CONST, 2, args);
                            if (args.size() % 2 != 0) {
                                throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", Integer.valueOf(args.size())));
                            }
                            for (; index < args.size() - 1; index += 2) {
                                o_2 constName = scope.evaluate((o_2) args.get(index));
                                if (!(constName instanceof q)) {
                                    throw new IllegalArgumentException(String.format("Expected string for const name. got %s", constName.getClass().getCanonicalName()));
                                }
                                String constKey = constName.e();
                                scope.declare(constKey, scope.evaluate((o_2) args.get(index + 1)));
                                ((Map) scope.constants).put(constKey, Boolean.TRUE);
                            }
                            break;
                        // Elements are evaluated in order and stored at positions 0, 1, 2 and so
                        // on. An element that evaluates to an i_2 stops creation with an error.
                        case CREATE_ARRAY: {
                            if (args.isEmpty()) {
                                return new f_2();
                            }
                            f_2 array = new f_2();
                            for (o_2 element : (ArrayList<o_2>) args) {
                                o_2 value = scope.evaluate(element);
                                if (value instanceof i_2) {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }
                                array.D(index, value);
                                index++;
                            }
                            return array;
                        }
                        // Arguments are alternating key and value, so an odd count is rejected.
                        // Keys are stored as their e() text.
                        case CREATE_OBJECT: {
                            if (args.isEmpty()) {
                                return new n_2();
                            }
                            if (args.size() % 2 != 0) {
                                throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", Integer.valueOf(args.size())));
                            }
                            n_2 object = new n_2();
                            for (; index < args.size() - 1; index += 2) {
                                o_2 key = scope.evaluate((o_2) args.get(index));
                                o_2 value = scope.evaluate((o_2) args.get(index + 1));
                                if (key instanceof i_2 || value instanceof i_2) {
                                    throw new IllegalStateException("Failed to evaluate map entry");
                                }
                                object.q(key.e(), value);
                            }
                            return object;
                        }
                        // Returns the value of the last expression; an i_2 anywhere in the list is
                        // an error.
                        case EXPRESSION_LIST: {
                            ImageHelper.checkMinArgCount(g0_2.EXPRESSION_LIST, 1, args);
                            o_2 last = o_2.h;
                            for (; index < args.size(); index++) {
                                last = scope.evaluate((o_2) args.get(index));
                                if (last instanceof i_2) {
                                    throw new IllegalStateException("ControlValue cannot be in an expression list");
                                }
                            }
                            return last;
                        }
                        case GET: {
                            ImageHelper.checkArgCount(g0_2.GET, 1, args);
                            o_2 variable = scope.evaluate((o_2) args.get(0));
                            if (!(variable instanceof q)) {
                                throw new IllegalArgumentException(String.format("Expected string for get var. got %s", variable.getClass().getCanonicalName()));
                            }
                            return scope.lookup(variable.e());
                        }
                        // GET_INDEX shares this code, including the argument-count check made
                        // under GET_PROPERTY's name. Lists take numeric indexes, j_2 targets take
                        // property names, and strings take "length" or an index. For example,
                        // "abc" with key 1 gives "b", while key 5 falls through to o_2.h.
                        case GET_INDEX:
                        case GET_PROPERTY: {
                            ImageHelper.checkArgCount(g0_2.GET_PROPERTY, 2, args);
                            o_2 target = scope.evaluate((o_2) args.get(0));
                            o_2 key = scope.evaluate((o_2) args.get(1));
                            if ((target instanceof f_2) && ImageHelper.isIndex(key)) {
                                return ((f_2) target).x(key.a().intValue());
                            }
                            if (target instanceof j_2) {
                                return ((j_2) target).j(key.e());
                            }
                            if (target instanceof q) {
                                if ("length".equals(key.e())) {
                                    Double d = (double) target.e().length();
                                    return new h_2(d);
                                }
                                if (ImageHelper.isIndex(key) && key.a() < target.e().length()) {
                                    return new q(String.valueOf(target.e().charAt(key.a().intValue())));
                                }
                            }
                            break;
                        }
                        // Returns the shared o_2.i_3 constant; SET_PROPERTY below refuses it as a
                        // target.
                        case NULL:
                            ImageHelper.checkArgCount(g0_2.NULL, 0, args);
                            return o_2.i_3;
                        // Target, key and value are all evaluated before the target is checked. A
                        // list target needs an h_2 key. For targets that are neither a list nor a
                        // j_2, the value is returned without being stored anywhere.
                        case SET_PROPERTY: {
                            ImageHelper.checkArgCount(g0_2.SET_PROPERTY, 3, args);
                            o_2 target = scope.evaluate((o_2) args.get(0));
                            o_2 key = scope.evaluate((o_2) args.get(1));
                            o_2 value = scope.evaluate((o_2) args.get(2));
                            if (target == o_2.h || target == o_2.i_3) {
                                throw new IllegalStateException(String.format("Can't set property %s of %s", key.e(), target.e()));
                            }
                            if ((target instanceof f_2) && (key instanceof h_2)) {
                                ((f_2) target).D(key.a().intValue(), value);
                                return value;
                            }
                            if (target instanceof j_2) {
                                ((j_2) target).q(key.e(), value);
                            }
                            return value;
                        }
                        // The type name comes from the value's class; r_2 and i_2 values are
                        // rejected, and any other class is reported as "object".
                        case TYPEOF: {
                            ImageHelper.checkArgCount(g0_2.TYPEOF, 1, args);
                            o_2 value = scope.evaluate((o_2) args.get(0));
                            String type;
                            if (value instanceof u_2) {
                                type = "undefined";
                            } else if (value instanceof g_2) {
                                type = "boolean";
                            } else if (value instanceof h_2) {
                                type = "number";
                            } else if (value instanceof q) {
                                type = "string";
                            } else if (value instanceof p_2) {
                                type = "function";
                            } else {
                                if (value instanceof r_2 || value instanceof i_2) {
                                    throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", value));
                                }
                                type = "object";
                            }
                            return new q(type);
                        }
                        // Takes no arguments and yields o_2.h through the shared return after this
                        // switch.
                        case UNDEFINED:
                            ImageHelper.checkArgCount(g0_2.UNDEFINED, 0, args);
                            break;
                        // Each argument must evaluate to a q. The name is declared in the scope
                        // with o_2.h as its starting value.
                        case VAR:
                            ImageHelper.checkMinArgCount(g0_2.VAR, 1, args);
                            for (o_2 element : (ArrayList<o_2>) args) {
                                o_2 variable = scope.evaluate(element);
                                if (!(variable instanceof q)) {
                                    throw new IllegalArgumentException(String.format("Expected string for var name. got %s", variable.getClass().getCanonicalName()));
                                }
                                scope.declare(variable.e(), o_2.h);
                            }
                            break;
                        default:
                            handler.a(name);
                            throw null;
                    }
                    return o_2.h;
            }
        }
        // Nodes that are not r_2 commands are returned unchanged.
        return node;
    }

    /**
     * For kind 7. The filter covers two billing broadcast actions. The registered flag, read and
     * set under the receiver's monitor, keeps the receiver from being registered twice.
     */
    public final void registerPurchaseReceiver(boolean z) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.second).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        PurchaseReceiver receiver = (PurchaseReceiver) this.first;
        Context context = (Context) this.second;
        synchronized (receiver) {
            if (!receiver.registered) {
                // From API 33 the registerReceiver overload with a flags argument is used; older
                // levels use the two-argument form.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver((PurchaseReceiver) receiver.owner.first, intentFilter, null, null, 2);
                } else {
                    ((Context) receiver.owner.second).getApplicationContext().getPackageName();
                    context.registerReceiver((PurchaseReceiver) receiver.owner.first, intentFilter);
                }
                receiver.registered = true;
            }
        }
    }

    /**
     * second must be the PopupMenu and first the dashboard activity. Items 1 to 4 each record
     * their own tracking event and then act. Item 0 skips the switch and opens the zoom view at
     * the end, and any other item only updates the menu selection.
     */
    @Override
    public final void onItemSelected(int i) {
        ((PopupMenu) this.second).select(i);
        String appTag = MainApplication.appTag;
        if (i != 0) {
            String str2 = "";
            switch (i) {
                case 1:
                    ((main_dashboard) this.first).trackEvent(1L, "launchQuickActionArtworkLiving", "livingArtist", "dash_livingartist_quick_description");
                    main_dashboard dashboard = (main_dashboard) this.first;
                    View viewInflate = dashboard.getLayoutInflater().inflate(R.layout.layout_artwork_description, (ViewGroup) dashboard.findViewById(R.id.layoutDescriptionLivingArtistArtwork));
                    dashboard.descriptionText = (TextView) viewInflate.findViewById(R.id.txtDescriptionLivingArtistPromo);
                    Button button = (Button) viewInflate.findViewById(R.id.btnInfoContact);
                    Button button2 = (Button) viewInflate.findViewById(R.id.btnCancel);
                    // A non-empty artwork reference is what allows the details dialog; otherwise
                    // an error toast is shown. Fields equal to "?" count as missing and are left
                    // out. For example, details "?" with origin "Paris" gives "Artist :Name,
                    // Paris".
                    boolean z = !((ArtworkInfo) dashboard.artistItem.artwork).reference.equals("");
                    if (z) {
                        StringBuilder sb = new StringBuilder("Artist :");
                        Artist artist = (Artist) dashboard.artistItem.artist;
                        String str3 = "" + artist.name;
                        if (!artist.details.equals("?")) {
                            str3 = str3 + " - " + artist.details;
                        }
                        if (!artist.origin.equals("?")) {
                            str3 = str3 + ", " + artist.origin;
                        }
                        StringBuilder sbO = new StringBuilder(sb.append(str3).append("\n\n").toString());
                        ArtworkInfo artworkInfo = (ArtworkInfo) dashboard.artistItem.artwork;
                        String str4 = "Title: " + artworkInfo.title;
                        if (!artworkInfo.date.equals("?")) {
                            str4 = str4 + "\nCompletion date: " + artworkInfo.date;
                        }
                        if (!artworkInfo.medium.equals("?")) {
                            str4 = str4 + "\nMedium: " + artworkInfo.medium;
                        }
                        if (!artworkInfo.dimensions.equals("?")) {
                            str4 = str4 + "\nDimensions: " + artworkInfo.dimensions;
                        }
                        if (!artworkInfo.location.equals("?")) {
                            str4 = str4 + "\nLocation: " + artworkInfo.location;
                        }
                        if (!artworkInfo.prices.equals("?")) {
                            str4 = str4 + "\n\nPrices: " + artworkInfo.prices;
                        }
                        StringBuilder sbAppend = sbO.append(str4).append("\n\n");
                        ArtworkInfo artworkInfo2 = (ArtworkInfo) dashboard.artistItem.artwork;
                        String str5 = "";
                        if (!artworkInfo2.description.equals("?")) {
                            str5 = "" + artworkInfo2.description + "\n\n";
                        }
                        if (!artworkInfo2.extraInfo.equals("?")) {
                            str5 = str5 + artworkInfo2.extraInfo;
                        }
                        StringBuilder sbAppend2 = new StringBuilder(sbAppend.append(str5).toString()).append("\n\n");
                        Artist artist2 = (Artist) dashboard.artistItem.artist;
                        if (!artist2.biography.equals("?")) {
                            str2 = "" + artist2.biography;
                        }
                        if (!artist2.website.equals("?")) {
                            str2 = str2 + "\nWebsite: " + artist2.website;
                        }
                        if (!artist2.events.equals("?")) {
                            str2 = str2 + "\n\nEvents: " + artist2.events;
                        }
                        dashboard.descriptionText.setText(sbAppend2.append(str2).toString());
                        dashboard.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    if (z) {
                        // The dialog can be dismissed by back or by touching outside. The cancel
                        // button closes it, and the contact button starts a ContactClickListener
                        // on the dashboard. A transparent window background leaves only the
                        // inflated layout visible.
                        Dialog dialog = new Dialog(dashboard);
                        dialog.setCancelable(true);
                        dialog.setCancelable(true);
                        dialog.setContentView(viewInflate);
                        dialog.setCanceledOnTouchOutside(true);
                        button2.setOnClickListener(new DismissClickListener(dialog, 0));
                        button.setOnClickListener(new ContactClickListener(dashboard, 6));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        dialog.show();
                        return;
                    }
                    ArtAppUtils.showToast(dashboard.getString(R.string.error), Toast.LENGTH_SHORT, dashboard);
                    return;
                case 2:
                    ((main_dashboard) this.first).trackEvent(1L, "launchQuickActionArtworkLiving", "livingArtist", "dash_livingartist_quick_contact_artwork");
                    // The text passed to contactArtist is the artwork title, followed by ", " and
                    // the date when both are present. Empty or "?" values are skipped, so title
                    // "Dawn" with date "?" gives just "Dawn". With no usable title it stays "".
                    if (((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork) != null && !((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).title.equals("") && !((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).title.equals("?")) {
                        str2 = ((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).title;
                        if (!((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).date.equals("") && !((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).date.equals("?")) {
                            str2 = str2 + ", " + ((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).date;
                        }
                    }
                    ((main_dashboard) this.first).contactArtist(str2, "contact_artist_artwork");
                    return;
                case 3:
                    ((main_dashboard) this.first).trackEvent(1L, "launchQuickActionArtworkLiving", "livingArtist", "dash_livingartist_quick_artist_info");
                    main_dashboard.showLivingArtistInfo((main_dashboard) this.first);
                    return;
                case 4:
                    ((main_dashboard) this.first).trackEvent(1L, "launchQuickActionArtworkLiving", "livingArtist", "dash_livingartist_quick_report");
                    // Builds a report email holding the report message, the artwork title and its
                    // reference. It is opened through a chooser, so the user picks the mail app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.TEXT", ((main_dashboard) this.first).getString(R.string.msg_report) + "\n\nData:" + ((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).title + " (" + ((ArtworkInfo) ((main_dashboard) this.first).artistItem.artwork).reference + ")\n\n");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@artapp.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", ((main_dashboard) this.first).getString(R.string.report_artwork_exhibition) + ":");
                    main_dashboard activity = (main_dashboard) this.first;
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
                    return;
                default:
                    return;
            }
        }
        ((main_dashboard) this.first).trackEvent(1L, "launchQuickActionArtworkLiving", "livingArtist", "dash_livingartist_quick_see_zoom");
        main_dashboard.loadLivingArtist((main_dashboard) this.first);
    }

    /**
     * Hides the progress bar. For source 1 it also shows the featured search views and saves the
     * search query. Then, if currentPosition is a valid index into names, it refreshes colours,
     * moves the matching gallery to the current position, and passes that name to contributeView.
     */
    @Override
    public final void onBitmapLoaded(String str, View view, Bitmap bitmap) {
        ((SearchPagerAdapter) this.first).progressBar.setVisibility(View.GONE);
        SharedPreferences.Editor editorEdit = ((SearchPagerAdapter) this.first).dashboard.sharedPrefs.edit();
        if (((SearchPagerAdapter) this.first).source == 1) {
            ((SearchPagerAdapter) this.first).dashboard.featuredSearchLayout.setVisibility(View.VISIBLE);
            ((SearchPagerAdapter) this.first).dashboard.featuredSearchGallery.setVisibility(View.VISIBLE);
            editorEdit.putString("dash_feature_search", ((SearchPagerAdapter) this.first).dashboard.searchQuery);
        }
        // apply writes the preferences in the background, and it runs even when nothing was put.
        editorEdit.apply();
        SearchPagerAdapter searchPagerAdapter = (SearchPagerAdapter) this.first;
        if (searchPagerAdapter.names != null && searchPagerAdapter.currentPosition < searchPagerAdapter.names.size()) {
            SearchPagerAdapter searchPagerAdapter2 = (SearchPagerAdapter) this.first;
            if (searchPagerAdapter2.currentPosition >= 0) {
                String str2 = (String) searchPagerAdapter2.names.get(searchPagerAdapter2.currentPosition);
                if (((SearchPagerAdapter) this.first).dashboard.positionColors != null) {
                    // The average colour is stored only for a position that already has an entry
                    // and only when a bitmap arrived. That position comes from the view holder in
                    // second, which may differ from the pager's currentPosition used just below.
                    if (((SearchPagerAdapter) this.first).dashboard.positionColors.containsKey(((ArtworkViewHolder) this.second).position) && bitmap != null) {
                        ((SearchPagerAdapter) this.first).dashboard.positionColors.put(((ArtworkViewHolder) this.second).position, ((SearchPagerAdapter) this.first).dashboard.getAverageColor(bitmap));
                    }
                    SearchPagerAdapter searchPagerAdapter3 = (SearchPagerAdapter) this.first;
                    if (searchPagerAdapter3.dashboard.positionColors.containsKey(searchPagerAdapter3.currentPosition)) {
                        main_dashboard dashboard = ((SearchPagerAdapter) this.first).dashboard;
                        int color = ((Integer) dashboard.positionColors.get(((SearchPagerAdapter) this.first).currentPosition)).intValue();
                        ActionBar actionBar = dashboard.getSupportActionBar();
                        // Without an action bar no colour is applied.
                        if (actionBar == null) {
                            File file = ArtAppUtils.artistsDir;
                        } else {
                            try {
                                // brighten colors whose weighted luminance is too low
                                if (((int) ((Color.green(color) * 0.59d) + (Color.red(color) * 0.3d) + (Color.blue(color) * 0.11d))) <= 100) {
                                    // Dark colours are brightened by adding 100 to each channel, capped at 255.
                                    // For example, (40, 40, 40) has a weight of 40 and becomes
                                    // (140, 140, 140).
                                    color = Color.rgb(Math.min(255, Color.red(color) + 100), Math.min(255, Color.green(color) + 100), Math.min(255, Color.blue(color) + 100));
                                }
                                // The same colour, after brightening, goes to the action bar, the
                                // header and the title strip. It is also saved as themeColor, and
                                // the strip text is set to white.
                                actionBar.setBackgroundDrawable(new ColorDrawable(color));
                                dashboard.headerView.setBackgroundColor(color);
                                dashboard.themeColor = color;
                                dashboard.frequencyTitleStrip.setBackgroundColor(color);
                                dashboard.frequencyTitleStrip.setTextColor(Color.WHITE);
                            } catch (Exception e) {
                                e.toString();
                                File file2 = ArtAppUtils.artistsDir;
                            }
                        }
                    }
                }
                // Only sources 1, 2 and 4 move a gallery. An exception from setSelection is
                // caught, so contributeView still runs.
                try {
                    if (((SearchPagerAdapter) this.first).source == 1) {
                        ((SearchPagerAdapter) this.first).dashboard.featuredSearchGallery.setSelection(((SearchPagerAdapter) this.first).currentPosition);
                    }
                    if (((SearchPagerAdapter) this.first).source == 2) {
                        ((SearchPagerAdapter) this.first).dashboard.featuredArtistGallery.setSelection(((SearchPagerAdapter) this.first).currentPosition);
                    }
                    if (((SearchPagerAdapter) this.first).source == 4) {
                        ((SearchPagerAdapter) this.first).dashboard.featuredArtworksGallery.setSelection(((SearchPagerAdapter) this.first).currentPosition);
                    }
                } catch (Exception e2) {
                    int source = ((SearchPagerAdapter) this.first).source;
                    e2.toString();
                    File file3 = ArtAppUtils.artistsDir;
                }
                main_dashboard.contributeView(((SearchPagerAdapter) this.first).dashboard, str2);
            }
        }
    }

    // The image loader's listener calls, passed to the search-pager callbacks above.
    @Override
    public final void onLoadingStarted(String uri, View view) {
        showView();
    }

    @Override
    public final void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
        // A null reason gives an ErrorInfo with a null cause; hideProgress ignores the error
        // anyway.
        hideProgress(new ErrorInfo(reason == null ? null : reason.getCause()));
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        onBitmapLoaded(uri, view, bitmap);
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        hideView();
    }

    /**
     * Every command listed in the handler's a list is keyed by its toString text, which
     * evaluateNode matches against the node's t name. A later call for the same text replaces the
     * earlier handler.
     */
    public final void registerAll(t_2 t_2Var) {
        for (g0_2 command : (ArrayList<g0_2>) t_2Var.a) {
            String string = command.toString();
            ((Map) this.first).put(string, t_2Var);
        }
    }
}
