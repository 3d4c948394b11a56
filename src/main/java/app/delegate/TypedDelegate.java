/*
 * Lets one class serve many unrelated callback interfaces. An integer type code chosen at
 * construction decides what the single payload object is, and each interface method casts that
 * payload to the class it expects. The int-only constructor builds its own payload, the
 * two-argument constructor takes the payload from the caller, and the no-argument one wraps the
 * new instance itself. Menu mode-change, selection and hover methods forward to callbacks read by
 * reflection from toolbar and action-menu views. Stream methods read, skip and copy through a
 * payload stream or buffer pool, and onItemSelected routes quick-action choices to a detail or
 * overview fragment. Most methods cast without checking the type code, so pairing a method with
 * the wrong payload throws ClassCastException.
 */
package app.delegate;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuHostHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.action.ActionDispatcher;
import app.core.DispatchHolder;
import app.ui.DetailFragment;
import app.ui.MainOverviewFragment;
import app.ui.OfflineScanTask;
import app.ui.SearchSuggestTask;
import app.ui.ThumbnailDownloadTask;
import app.cynoren.util.ArtAppUtils;

import buffer.BufferPool;

import app.ui.dashboard.ActionCallback;

import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;

import encoding.EncodingOptions;
import encoding.FileEncoder;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fetch.AssetFetcher;
import fetch.ContentFetcher;
import fetch.Fetcher;

import font.FontStyle;

import insets.Api29InsetsBuilder;
import insets.Api30InsetsBuilder;
import insets.LegacyInsetsBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.KeyGenerator;

import lifecycle.LifecycleNode;
import lifecycle.TrackedFragment;

import loading.AssetLoader;
import loading.AssetOpener;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.SourceFactory;
import loading.UriLoader;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.PopupInfo;

import pool.ObjectFactory;

import reader.ByteReader;

import app.engine.DecodeTask;

import sdk.SdkValidator;


import app.recycle.ObjectPool;

import style.StyleReader;

import toolbar.ToolbarMenuListener;

import wrapper.DelegateWrapper;

public final class TypedDelegate implements MenuItemHoverListener, MenuBuilder.Callback, AccessibilityViewCommand, StyleReader, ObjectFactory, LoaderFactory, AssetOpener, FileEncoder, SourceFactory, ByteReader, LifecycleNode, ActionCallback, ImageLoadingListener {
    /**
     * Type code fixed at construction; the switches below compare it against values such as 3, 16,
     * 22 and 23 to pick how payload is cast.
     */
    public final int type;
    /**
     * Set exactly once by each constructor and never reassigned; its runtime class must match
     * whatever cast the called method performs.
     */
    public final Object payload;

    // The payload's kind depends on the type code.
    public TypedDelegate(int i) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        // Dispatch order: 7 builds an insets builder, 11 an empty HashMap, 27 reads SDK shared
        // preferences, 29 opens the platform keystore, and any other code gets an empty
        // ArrayDeque.
        this.type = i;
        if (i != 7) {
            if (i == 11) {
                this.payload = new HashMap<>();
                return;
            } else if (i != 27) {
                if (i != 29) {
                    this.payload = new ArrayDeque<>();
                    return;
                }
                // Declared outside the try so the payload can still be assigned after an
                // exception; it stays null if getInstance itself throws.
                KeyStore keyStore = null;
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A keystore must be loaded before any alias lookup; null means there is no
                    // input stream or password, which is how the platform keystore is opened.
                    keyStore.load(null);
                    // Generates the key only on the first run; after that the alias exists and the
                    // stored key is reused.
                    if (!keyStore.containsAlias("fl.install.id.sec.key")) {
                        KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 combines encrypt and decrypt; disabling randomized encryption
                        // lets the caller supply its own IV for CBC mode.
                        instance2.init(new KeyGenParameterSpec.Builder("fl.install.id.sec.key", 3).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").setRandomizedEncryptionRequired(false).setDigests("SHA-256", "SHA-512").build());
                        instance2.generateKey();
                    }
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | KeyStoreException | IOException | NullPointerException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (Exception e2) {
                    e2.getMessage();
                    Log.getStackTraceString(e2);
                }
                // Holds the loaded keystore, a keystore whose key generation failed, or null,
                // depending on how far the try block got.
                this.payload = keyStore;
            } else {
                HashSet behaviors = com.facebook.p_2.a;
                // The SDK must be initialized before its static fields are read on the next line.
                SdkValidator.ensureInitialized();
                // Private mode keeps the preferences file readable only by this app's user ID.
                this.payload = com.facebook.p_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.payload = new Api30InsetsBuilder();
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.payload = new Api29InsetsBuilder();
        } else {
            this.payload = new LegacyInsetsBuilder();
        }
    }

    /**
     * General-purpose form: the caller owns the choice of payload and must match it to the type
     * code the called methods expect.
     */
    public TypedDelegate(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    public TypedDelegate() {
        // Code 18 is fixed here; the wrapper receives this instance before the payload field is
        // assigned, so it must not read payload inside its own constructor.
        this.type = 18;
        this.payload = new DelegateWrapper(this);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
        // Code 3 treats the payload as an ActionMenuView; every other code treats it as a Toolbar.
        switch (this.type) {
            case 3:
                // The callback may be null when none was registered; the mode change is then
                // dropped.
                MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) hiddenField(ActionMenuView.class, this.payload, "mMenuBuilderCallback");
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menuModel);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.payload;
                // The menu-provider list is examined only while the overflow menu is closed; the
                // toolbar's own callback below is then reached only if that list is empty.
                if (!toolbar.isOverflowMenuShowing()) {
                    // Two reflective hops: first the toolbar's MenuHostHelper, then that helper's
                    // provider list.
                    Iterator iterator = ((CopyOnWriteArrayList) hiddenField(MenuHostHelper.class, hiddenField(Toolbar.class, toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw null;
                    }
                }
                // Forwards the mode change to the callback the Toolbar itself stores, if it has
                // one.
                MenuBuilder.Callback toolbarCallback = (MenuBuilder.Callback) hiddenField(Toolbar.class, toolbar, "mMenuBuilderCallback");
                if (toolbarCallback != null) {
                    toolbarCallback.onMenuModeChange(menuModel);
                    return;
                }
                return;
        }
    }

    @Override
    public Loader createLoader(LoaderRegistry registry) {
        // Code 16 requires an AssetManager payload; every other code builds a loader that uses
        // this instance as its source factory.
        switch (this.type) {
            case 16:
                return new AssetLoader((AssetManager) this.payload, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public int getSize(Object obj) {
        // The argument must be a FontStyle; anything else throws ClassCastException.
        return ((FontStyle) obj).size;
    }

    @Override
    public boolean hasFlag(Object obj) {
        return ((FontStyle) obj).flag;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menuModel, MenuItem menuEntry) {
        // The payload must be the CascadingPopup whose handler schedules submenu openings.
        CascadingPopup popup = (CascadingPopup) this.payload;
        // A null token removes every pending callback, so hovering a new item cancels the opening
        // queued by any earlier hover.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.popups.size();
        int i = 0;
        // Linear search for the popup that shows menuModel; i ends as its index, or -1 when no
        // open popup shows that menu.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((PopupInfo) popup.popups.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            // The popup after the hovered one, if any; for example with two popups, hovering in
            // index 0 yields popups[1], while hovering in index 1 yields null.
            PopupInfo nextInfo = i2 < popup.popups.size() ? (PopupInfo) popup.popups.get(i2) : null;
            // The runnable receives this delegate, the next popup info, the hovered item and its
            // menu so it can act on the hover once it runs.
            HoverRunnable hoverRunnable = new HoverRunnable(this, nextInfo, menuEntry, menuModel, 0);
            long uptimeMillis = SystemClock.uptimeMillis() + 200;
            // menuModel is the token, so onItemHoverExit can cancel exactly this posting; the 200
            // ms delay lets a brief pass over an item end before anything opens.
            popup.handler.postAtTime(hoverRunnable, menuModel, uptimeMillis);
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuModel, MenuItem menuItem) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.payload;
        // Throws NullPointerException at once if the payload is null.
        drawerLayout.getClass();
        // Refuses the command for non-drawer children and for drawers in lock mode 2; returning
        // false tells accessibility services the action was not performed.
        if (!isDrawerView(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        // true requests the animated close.
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public Fetcher createSource(Uri uri) {
        // The payload must be a ContentResolver; the fetcher pairs it with the given URI.
        return new ContentFetcher((ContentResolver) this.payload, uri);
    }

    /**
     * Image-loading events have no effect here; only the interface contract is met.
     */
    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
    }

    @Override
    public AssetFetcher openAsset(AssetManager assetManager, String str) {
        // The payload is not read; the AssetManager comes from the caller.
        return new AssetFetcher(assetManager, str, 1);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    // Type 23 serves the detail screen's quick actions, all others the overview's.
    @Override
    public void onItemSelected(int i) {
        String eventName;
        MainOverviewFragment mainOverviewFragment;
        // Read once up front so every branch below uses the same type code and payload.
        int i2 = this.type;
        // Default dialog type; only overview cases 0 and 1 overwrite it, so case 2 opens dialog
        // type 4.
        int dialogType = 4;
        Object obj = this.payload;
        switch (i2) {
            case 23:
                // Detail actions by index: 0 opens the image, 1 and 2 run web searches, 3 a video
                // search, 4 a report message, 5 a re-download.
                if (i == 0) {
                    DetailFragment detailFragment = (DetailFragment) obj;
                    DetailFragment.trackFragmentEvent(detailFragment, "view_detail_quickActionMore", "quickActionMore", "details_quick_more_open", 1L);
                    File file = new File(detailFragment.imagePath);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The file URI goes through FileProvider under the package name plus
                    // ".provider", which must match the authority declared for the app's provider.
                    intent.setDataAndType(FileProvider.getUriForFile(MainApplication.instance, MainApplication.instance.getPackageName() + ".provider", file), "image/*");
                    // Without this flag the receiving viewer could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    detailFragment.startActivity(intent);
                    return;
                } else if (i == 1) {
                    DetailFragment detailFragment2 = (DetailFragment) obj;
                    DetailFragment.trackFragmentEvent(detailFragment2, "view_detail_quickActionMore", "input", "overview_quick_info_web", 1L);
                    Intent intent2 = new Intent("android.intent.action.WEB_SEARCH");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Item 1 searches for sharePath alone; item 2 searches for sharePath and
                    // shareText joined by a space.
                    intent2.putExtra("query", detailFragment2.sharePath);
                    detailFragment2.startActivity(intent2);
                    return;
                } else if (i == 2) {
                    DetailFragment detailFragment3 = (DetailFragment) obj;
                    DetailFragment.trackFragmentEvent(detailFragment3, "view_detail_quickActionMore", "artworks", "details_quick_more_web", 1L);
                    Intent intent3 = new Intent("android.intent.action.WEB_SEARCH");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("query", detailFragment3.sharePath + " " + detailFragment3.shareText);
                    detailFragment3.startActivity(intent3);
                    return;
                } else if (i != 3) {
                    if (i == 4) {
                        DetailFragment detailFragment4 = (DetailFragment) obj;
                        DetailFragment.trackFragmentEvent(detailFragment4, "view_detail_quickActionMore", "artworks", "details_quick_more_report", 1L);
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("message/rfc822");
                        // Message body is the report text, a blank line, "Data:", then shareText
                        // followed by currentData in parentheses, ending with two newlines.
                        String reportText = detailFragment4.getString(R.string.msg_report);
                        StringBuilder builder = new StringBuilder(reportText).append("\n\nData:");
                        builder.append(detailFragment4.shareText);
                        builder.append(" (");
                        builder.append(detailFragment4.currentData);
                        builder.append(")\n\n");
                        intent4.putExtra("android.intent.extra.TEXT", builder.toString());
                        intent4.putExtra("android.intent.extra.EMAIL", new String[]{"reports@mail.example"});
                        intent4.putExtra("android.intent.extra.SUBJECT", detailFragment4.getString(R.string.report_artwork) + ":");
                        // A chooser lets the user pick the mail client; it is started from the
                        // hosting activity rather than the fragment.
                        detailFragment4.activity.startActivity(Intent.createChooser(intent4, detailFragment4.getString(R.string.feedback)));
                        return;
                    } else if (i != 5) {
                        return;
                    } else {
                        DetailFragment detailFragment5 = (DetailFragment) obj;
                        DetailFragment.trackFragmentEvent(detailFragment5, "view_detail_quickActionMore", "artworks", "details_quick_more_download", 1L);
                        // For example cachedPath "a" and currentData "42" give mdpiDir/a/42.jpg.
                        File file2 = new File(ArtAppUtils.mdpiDir, "/" + detailFragment5.cachedPath + "/" + detailFragment5.currentData + ".jpg");
                        // Removes any cached copy before showArtwork runs, so the artwork is not
                        // read from that file.
                        if (file2.exists()) {
                            file2.delete();
                        }
                        detailFragment5.showArtwork(detailFragment5.mainRequest, detailFragment5.currentData);
                        return;
                    }
                } else {
                    DetailFragment detailFragment6 = (DetailFragment) obj;
                    DetailFragment.trackFragmentEvent(detailFragment6, "view_detail_quickActionMore", "artworks", "details_quick_more_video", 1L);
                    try {
                        boolean hasYoutube = true;
                        try {
                            // NameNotFoundException means the YouTube app is not installed, so the
                            // search goes to the website instead.
                            detailFragment6.activity.getPackageManager().getPackageInfo("com.google.android.youtube", PackageManager.GET_META_DATA);
                        } catch (PackageManager.NameNotFoundException unused) {
                            hasYoutube = false;
                        }
                        // The same query feeds the app search and the web fallback, with
                        // Uri.encode escaping spaces and other reserved characters in the URL
                        // form.
                        String query = detailFragment6.sharePath + " " + detailFragment6.shareText;
                        if (hasYoutube) {
                            Intent intent5 = new Intent("android.intent.action.SEARCH");
                            intent5.setPackage("com.google.android.youtube");
                            intent5.putExtra("query", query);
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            detailFragment6.startActivity(intent5);
                        } else {
                            Uri parse = Uri.parse("http://www.youtube.com/results?search_query=" + Uri.encode(query) + "&aq=f");
                            Intent intent6 = new Intent("android.intent.action.VIEW");
                            intent6.setData(parse);
                            detailFragment6.startActivity(intent6);
                        }
                        return;
                    } catch (Exception unused2) {
                        File fallbackDir = ArtAppUtils.artistsDir;
                        return;
                    }
                }
            default:
                // Overview actions by index: 0 to 2 open list dialogs, 3 and 4 random searches, 5
                // a slideshow, 6 bookmarks, 7 suggestions, 8 and 9 offline tasks; other indices do
                // nothing.
                switch (i) {
                    case 0:
                        MainOverviewFragment mainOverviewFragment2 = (MainOverviewFragment) obj;
                        mainOverviewFragment2.trackEvent(1L, "quickActionArtwork", "quick_feature_artist_list", "main");
                        mainOverviewFragment = mainOverviewFragment2;
                        // Index 0 maps to dialog type 2, index 1 to 3, and index 2 falls through
                        // with the preset 4.
                        dialogType = 2;
                        MainOverviewFragment.createDialog(mainOverviewFragment, dialogType);
                        return;
                    case 1:
                        MainOverviewFragment mainOverviewFragment3 = (MainOverviewFragment) obj;
                        mainOverviewFragment3.trackEvent(1L, "quickActionArtwork", "quick_feature_movements_list", "main");
                        mainOverviewFragment = mainOverviewFragment3;
                        dialogType = 3;
                        MainOverviewFragment.createDialog(mainOverviewFragment, dialogType);
                        return;
                    case 2:
                        MainOverviewFragment mainOverviewFragment4 = (MainOverviewFragment) obj;
                        mainOverviewFragment4.trackEvent(1L, "quickActionArtwork", "quick_feature_periods_list", "main");
                        MainOverviewFragment.createDialog(mainOverviewFragment4, dialogType);
                        return;
                    case 3:
                        MainOverviewFragment mainOverviewFragment5 = (MainOverviewFragment) obj;
                        mainOverviewFragment5.trackEvent(1L, "quickActionArtwork", "quick_feature_random", "main");
                        // loadingFeature is cleared before a new search starts, for indices 3, 4
                        // and 6.
                        mainOverviewFragment5.loadingFeature = false;
                        mainOverviewFragment5.searchQuery("");
                        return;
                    case 4:
                        MainOverviewFragment mainOverviewFragment6 = (MainOverviewFragment) obj;
                        mainOverviewFragment6.trackEvent(1L, "quickActionArtwork", "quick_feature_random_artist", "main");
                        mainOverviewFragment6.loadingFeature = false;
                        mainOverviewFragment6.searchRandomArtist();
                        return;
                    case 5:
                        MainOverviewFragment mainOverviewFragment7 = (MainOverviewFragment) obj;
                        mainOverviewFragment7.trackEvent(1L, "quickActionArtwork", "quick_feature_slideshow", "main");
                        mainOverviewFragment7.openSlideshow("");
                        return;
                    case 6:
                        MainOverviewFragment mainOverviewFragment8 = (MainOverviewFragment) obj;
                        mainOverviewFragment8.trackEvent(1L, "quickActionArtwork", "quick_misc", "quick_feature_bookmark");
                        mainOverviewFragment8.loadingFeature = false;
                        // bookmarksMode is set before the query so the search runs with it already
                        // on.
                        mainOverviewFragment8.bookmarksMode = true;
                        mainOverviewFragment8.searchQuery("bookmarked=1");
                        return;
                    case 7:
                        MainOverviewFragment mainOverviewFragment9 = (MainOverviewFragment) obj;
                        mainOverviewFragment9.trackEvent(1L, "quickActionArtwork", "quick_feature_suggestion", "main");
                        // The task runs through executeParallel with a single empty-string
                        // argument.
                        ArtAppUtils.executeParallel(new SearchSuggestTask(mainOverviewFragment9), new String[]{""});
                        return;
                    case 8:
                        MainOverviewFragment mainOverviewFragment10 = (MainOverviewFragment) obj;
                        // Guard against a second concurrent download: while one is running only a
                        // wait toast is shown, and no event is tracked.
                        if (!mainOverviewFragment10.downloadInProgress) {
                            ArtAppUtils.executeParallel(new ThumbnailDownloadTask(mainOverviewFragment10), new String[]{""});
                            eventName = "quick_feature_fetching_offline";
                            mainOverviewFragment10.trackEvent(1L, "quickActionArtwork", eventName, "main");
                            return;
                        }
                        mainOverviewFragment10.showToast(mainOverviewFragment10.getString(R.string.wait_fetching));
                        return;
                    case 9:
                        MainOverviewFragment mainOverviewFragment11 = (MainOverviewFragment) obj;
                        ArtAppUtils.executeParallel(new OfflineScanTask(mainOverviewFragment11), new String[]{""});
                        eventName = "quick_feature_load_offline";
                        mainOverviewFragment11.trackEvent(1L, "quickActionArtwork", eventName, "main");
                        return;
                    default:
                        return;
                }
        }
    }

    // Copies the stream into the file through a pooled buffer.
    @Override
    public boolean writeStreamToFile(Object obj, File file, EncodingOptions options) {
        // Stays false unless every byte was copied and the output closed without error.
        boolean success = false;
        InputStream inputStream = (InputStream) obj;
        BufferPool bufferPool = (BufferPool) this.payload;
        // 64 KiB scratch buffer borrowed from the payload pool; the finally block always returns
        // it, even after an exception.
        byte[] buffer = (byte[]) bufferPool.acquire(65536, byte[].class);
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                // Copies in chunks of at most the buffer size until read returns -1; the input
                // stream is left open for the caller to close.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush on close count as failure; the second
            // close in finally then has no effect.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging is enabled for this tag, and the method
            // then returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            bufferPool.release(buffer);
        }
        return success;
    }

    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        // Accepts only URLs like "data:image/png;base64,AAAA"; the header before the first comma
        // must end with ";base64".
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Character 44 is the comma that separates header from data.
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        } else if (str.substring(0, indexOf).endsWith(";base64")) {
            // Everything after the first comma is decoded; malformed Base64 makes Base64.decode
            // throw IllegalArgumentException.
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT));
        } else {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 22:
                // Code 22 adds the tracked fragment to the default text, for example
                // Name@1a2b{fragment=...}.
                return super.toString() + "{fragment=" + ((TrackedFragment) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reads until i bytes are in bArr or the stream ends; bArr must hold at least i bytes.
     */
    public int readFully(int i, byte[] bArr) throws IOException {
        int i2 = i;
        while (i2 > 0) {
            // Writes at offset i - i2, just past the bytes already read; for i = 10, reads of 6
            // then 4 fill offsets 0 to 5 and then 6 to 9.
            int read = ((InputStream) this.payload).read(bArr, i - i2, i2);
            if (read == -1) {
                break;
            }
            i2 -= read;
        }
        // Count actually read: 10 in that example, or 6 if the stream had ended after the first
        // read.
        return i - i2;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            case 3:
                // With code 3 the payload is an ActionMenuView whose item-click listener must be a
                // ToolbarMenuListener.
                ActionMenuView.OnMenuItemClickListener itemClickListener = (ActionMenuView.OnMenuItemClickListener) hiddenField(ActionMenuView.class, obj, "mOnMenuItemClickListener");
                if (itemClickListener != null) {
                    ToolbarMenuListener listener = (ToolbarMenuListener) itemClickListener;
                    Iterator iterator = ((CopyOnWriteArrayList) hiddenField(MenuHostHelper.class, hiddenField(Toolbar.class, listener.toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw null;
                    }
                    Toolbar.OnMenuItemClickListener clickListener = (Toolbar.OnMenuItemClickListener) hiddenField(Toolbar.class, listener.toolbar, "mOnMenuItemClickListener");
                    // The toolbar's own click listener is unwrapped through DispatchHolder to its
                    // window callback and given the item with feature id 0; the result is false
                    // when there is no listener.
                    return clickListener != null && ((WindowCallbackHost) ((DispatchHolder) clickListener).value).instance.onMenuItemSelected(0, menuItem);
                }
                return false;
            default:
                MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) hiddenField(Toolbar.class, obj, "mMenuBuilderCallback");
                // Other codes forward to the Toolbar's stored menu callback, or return false when
                // it has none.
                return menuCallback != null && menuCallback.onMenuItemSelected(menuModel, menuItem);
        }
    }

    @Override
    public long skip(long j) throws IOException {
        // Negative counts skip nothing and return 0.
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = ((InputStream) this.payload).skip(j2);
            // InputStream.skip may skip fewer bytes than asked, even zero, so the loop repeats
            // until the count is used up.
            if (skip > 0) {
                j2 -= skip;
            } else if (((InputStream) this.payload).read() == -1) {
                break;
            } else {
                j2--;
            }
        }
        // Bytes actually skipped; for j = 100 with skips of 60, then 0, then one byte read, 39
        // remain to skip on the next pass.
        return j - j2;
    }

    @Override
    public int readByte() throws IOException {
        return ((InputStream) this.payload).read();
    }

    @Override
    public int readShort() throws IOException {
        // Big-endian: the first byte is the high half, so bytes 0x12 and 0x34 give 0x1234 (4660);
        // if both reads return -1 the masks give 65535.
        return ((((InputStream) this.payload).read() << 8) & 65280) | (((InputStream) this.payload).read() & 255);
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason errorInfo) {
    }

    @Override
    public void onLoadingStarted(String str, View view) {
    }

    @Override
    public void onLoadingCancelled(String str, View view) {
    }

    @Override
    public Object buildResult() {
        // The payload must be an ActionDispatcher; its target and holder become the decode task's
        // inputs.
        ActionDispatcher dispatcher = (ActionDispatcher) this.payload;
        return new DecodeTask((com.google.android.gms.common.j_2) dispatcher.target, (ObjectPool) dispatcher.holder);
    }

    // DrawerLayout's own test: a child whose absolute gravity is left or right is a drawer.
    private static boolean isDrawerView(View view) {
        // The view's layout params must be DrawerLayout.LayoutParams, or the cast throws.
        int gravity = ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity;
        // Absolute gravity resolves start and end against the layout direction, so a start drawer
        // counts as left in LTR and as right in RTL.
        return (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    // Reads a field that Toolbar, ActionMenuView and MenuHostHelper keep out of the public API.
    private static Object hiddenField(Class<?> owner, Object target, String name) {
        try {
            // getDeclaredField finds only fields declared on owner itself, not inherited ones, so
            // owner must be the class that declares the field.
            Field field = owner.getDeclaredField(name);
            // The fields read here are not public, so access checks must be switched off before
            // get.
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a renamed field, become an unchecked
            // IllegalStateException that keeps the cause.
            throw new IllegalStateException(e);
        }
    }
}
