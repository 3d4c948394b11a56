/*
 * Packs several unrelated roles into one class, picked by the constructor and recorded in kind,
 * with holder, target and index reused by each role. A color built by parseFromXml keeps either a
 * gradient shader or a ColorStateList plus a current color. A decode-task pool hands out requests
 * numbered by index. A signed serializer writes and reads a signature, a serializer number and a
 * payload. A stack-trace chain shortens traces longer than 1024 frames, and popup-menu instances
 * route item picks to the find-game, slideshow or dashboard screens, with each method casting the
 * shared fields to what its own role stores.
 */
package app.action;

import app.attrs.GradientStyleable;
import app.dashboard.CollectionClearListener;
import app.delegate.HostActivity;
import app.delegate.TypedDelegate;
import app.dispatch.CodecInputStream;
import app.dispatch.CodecOutputStream;
import app.dispatch.SerializerRegistry;
import app.dispatch.StreamSerializer;
import app.engine.CacheStrategy;
import app.engine.DecodeCallback;
import app.engine.DecodeSettings;
import app.engine.DecodeTask;
import app.engine.NetworkType;
import app.cynoren.util.ArtAppUtils;
import app.key.LoadOptions;
import app.key.RequestKey;
import app.load.LoadContext;
import app.load.LoadPriority;
import app.pool.PoolFactory;
import app.recycle.ObjectPool;
import app.res.ResourceAttrs;
import app.trace.StackTraceFilter;
import app.transform.TransformationMap;
import app.trim.StackTraceTrimmer;
import app.ui.FindGameTask;
import app.ui.ImageDialogListener;
import app.ui.SlideshowSearchTask;
import app.ui.SlideshowDialogClickListener;
import app.ui.SlideshowMultiChoiceListener;
import app.ui.dashboard.ActionCallback;
import app.ui.dashboard.PopupMenu;
import app.util.SdkVersion;
import store.SaveList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.j_2;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.main.main_find_game;
import com.velvoria.cynoren.main.main_slideshow;
import com.velvoria.cynoren.main_dashboard;
import com.velvoria.cynoren.preferences;
import com.google.android.gms.internal.measurement.o4_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

public final class ActionDispatcher implements ActionCallback, StreamSerializer, StackTraceFilter {
    /**
     * Role-dependent owner: the ColorStateList, the decode-task pool, the host activity for the
     * menu roles, the serializer registry, or the stack-trace trimmer.
     */
    public Object holder;
    /**
     * Role-dependent subject: the Shader, the source given to the request pool, the popup menu,
     * the signature string, or the array of stack-trace filters.
     */
    public Object target;
    /**
     * Role-dependent number: the current color, the next request order starting at 0, the data row
     * the popup acts on, the serializer number, or the frame limit of 1024.
     */
    public int index;
    // Selects which of the merged roles this instance plays
    public final int kind;

    /**
     * Color role (kind 0); parseFromXml passes either a shader with a null list and 0, or a null
     * shader with a list and that list's default color as the starting current color.
     */
    public ActionDispatcher(Shader shader, ColorStateList main_artist, int defaultColor) {
        this.kind = 0;
        this.target = shader;
        this.holder = main_artist;
        this.index = defaultColor;
    }

    /**
     * Request-pool role (kind 1); the pool's delegate is handed this instance, and index is left
     * at 0 to count requests.
     */
    public ActionDispatcher(j_2 source) {
        this.kind = 1;
        this.target = source;
        this.holder = PoolFactory.create(150, new TypedDelegate(14, this));
    }

    /**
     * Menu role: kind chooses the screen in onItemSelected (2 find-game, 3 slideshow, any other
     * value the dashboard), and index is the row in that screen's data the popup was opened for.
     */
    public ActionDispatcher(HostActivity activity, PopupMenu source, int index, int kind) {
        this.kind = kind;
        this.holder = activity;
        this.target = source;
        this.index = index;
    }

    /**
     * Serializer role (kind 5): str is the signature written first and checked on read, and i
     * picks the serializer writeTo uses; with a null registry writeTo writes nothing and readFrom
     * returns null.
     */
    public ActionDispatcher(String str, int i, SerializerRegistry registry) {
        this.kind = 5;
        this.target = str;
        this.index = i;
        this.holder = registry;
    }

    /**
     * Stack-trace role (kind 7): traces of at most 1024 frames pass through untouched, longer ones
     * go to the filters and then to a trimmer whose first argument is the same limit.
     */
    public ActionDispatcher(StackTraceFilter[] filters) {
        this.kind = 7;
        this.target = filters;
        this.index = 1024;
        this.holder = new StackTraceTrimmer(1024, 13);
    }

    /**
     * Inflates a complex color resource: a selector root yields a ColorStateList-backed instance,
     * a gradient root yields a Shader-backed one, and any other root throws
     * XmlPullParserException.
     */
    public static ActionDispatcher parseFromXml(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        Resources res = resources;
        Resources.Theme theme2 = theme;
        XmlResourceParser xml = res.getXml(i);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips everything before the first element; 2 and 1 are XmlPullParser START_TAG and
        // END_DOCUMENT, so a document with no element reaches the throw below.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            // The selector parser reads the rest of the element, and its default color becomes the
            // instance's starting current color.
            ColorStateList b = ColorStateListParser.inflate(res, xml, asAttributeSet, theme2);
            return new ActionDispatcher((Shader) null, b, b.getDefaultColor());
        }
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        TypedArray c = ResourceAttrs.obtainAttributes(res, theme2, asAttributeSet, GradientStyleable.gradientColor);
        // Every coordinate defaults to 0, so a linear gradient with no start or end attributes has
        // both points at (0, 0).
        float s = ResourceAttrs.getNamedFloat(c, xml, "startX", 8, 0.0f);
        float s2 = ResourceAttrs.getNamedFloat(c, xml, "startY", 9, 0.0f);
        float s3 = ResourceAttrs.getNamedFloat(c, xml, "endX", 10, 0.0f);
        float s4 = ResourceAttrs.getNamedFloat(c, xml, "endY", 11, 0.0f);
        float s5 = ResourceAttrs.getNamedFloat(c, xml, "centerX", 3, 0.0f);
        float s6 = ResourceAttrs.getNamedFloat(c, xml, "centerY", 4, 0.0f);
        int t = ResourceAttrs.getNamedInt(c, xml, "type", 2, 0);
        // A color is read only when the attribute is literally present on the tag, so an absent
        // one is 0; u records whether the three-color fallback applies.
        int color = ResourceAttrs.hasAttribute(xml, "startColor") ? c.getColor(0, 0) : 0;
        boolean u = ResourceAttrs.hasAttribute(xml, "centerColor");
        int color2 = ResourceAttrs.hasAttribute(xml, "centerColor") ? c.getColor(7, 0) : 0;
        int color3 = ResourceAttrs.hasAttribute(xml, "endColor") ? c.getColor(1, 0) : 0;
        int t2 = ResourceAttrs.getNamedInt(c, xml, "tileMode", 6, 0);
        float s7 = ResourceAttrs.getNamedFloat(c, xml, "gradientRadius", 5, 0.0f);
        // Recycled before the child loop, which obtains its own TypedArray for each item.
        c.recycle();
        // Children of the gradient sit one level deeper; the loop ends at END_DOCUMENT (1) or at
        // an END_TAG (3) shallower than that level, which is the gradient's own closing tag.
        int depth = xml.getDepth() + 1;
        ArrayList arrayList = new ArrayList(20);
        ArrayList arrayList2 = new ArrayList(20);
        while (true) {
            int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            int depth2 = xml.getDepth();
            if (depth2 < depth && next2 == 3) {
                break;
            }
            // Only item start tags at the child level are read, and others are skipped; each must
            // carry both color and offset, kept in two parallel lists in document order.
            if (next2 == 2 && depth2 <= depth && xml.getName().equals("item")) {
                TypedArray c2 = ResourceAttrs.obtainAttributes(res, theme2, asAttributeSet, GradientStyleable.gradientColorItem);
                boolean hasValue = c2.hasValue(0);
                boolean hasValue2 = c2.hasValue(1);
                if (!hasValue || !hasValue2) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color4 = c2.getColor(0, 0);
                float f = c2.getFloat(1, 0.0f);
                c2.recycle();
                arrayList2.add(Integer.valueOf(color4));
                arrayList.add(Float.valueOf(f));
            }
        }
        // Any item child replaces the tag's start, center and end colors entirely. Example: no
        // items with centerColor set gives three stops start, center, end, while no items and no
        // centerColor gives two stops, start and end.
        o4_2 stops = arrayList2.size() > 0 ? new o4_2(arrayList2, arrayList) : null;
        if (stops == null) {
            stops = u ? new o4_2(color, color2, color3) : new o4_2(color, color3);
        }
        // type: 1 radial, 2 sweep, anything else linear
        Shader sweepGradient;
        // tileMode 1 maps to REPEAT, 2 to MIRROR and any other value to CLAMP; the sweep gradient
        // takes no tile mode and is centered on centerX and centerY.
        if (t != 1) {
            sweepGradient = t != 2 ? new LinearGradient(s, s2, s3, s4, (int[]) stops.u, (float[]) stops.v, t2 != 1 ? t2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(s5, s6, (int[]) stops.u, (float[]) stops.v);
        } else {
            // A radial gradient needs a positive radius, and the default of 0 throws.
            if (s7 <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            sweepGradient = new RadialGradient(s5, s6, s7, (int[]) stops.u, (float[]) stops.v, t2 != 1 ? t2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        // A shader-backed instance has no list, so isStateful2 is false for it and its current
        // color stays 0.
        return new ActionDispatcher(sweepGradient, (ColorStateList) null, 0);
    }

    /**
     * Returns the same array when it fits the limit. Otherwise filters run in order until a result
     * fits, and a result still too long goes to the trimmer. Example: 2000 frames and a first
     * filter returning 800 gives the 800-frame result, with later filters never called; an empty
     * filter array sends the trace straight to the trimmer.
     */
    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        if (stackTraceElementArr2.length <= this.index) {
            return stackTraceElementArr2;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.target;
        int length = filters.length;
        StackTraceElement[] stackTraceElementArr3 = stackTraceElementArr2;
        for (int i = 0; i < length && stackTraceElementArr3.length > this.index; i++) {
            stackTraceElementArr3 = filters[i].filterStackTrace(stackTraceElementArr);
        }
        if (stackTraceElementArr3.length > this.index) {
            stackTraceElementArr3 = ((StackTraceTrimmer) this.holder).trim(stackTraceElementArr3);
        }
        return stackTraceElementArr3;
    }

    /**
     * Takes a task from the pool and fills both the task and its settings object from the
     * arguments, writing context, model, signature, size, cache strategy, priority and options to
     * both; networkType becomes the task's loadKey and settings takes the task's own
     * cacheProvider.
     */
    public final DecodeTask obtainRequest(LoadContext context, Object model, NetworkType networkType, RequestKey signature, int width, int height, Class resourceClass, Class transcodeClass, LoadPriority priority, CacheStrategy cacheStrategy, TransformationMap transformations, boolean transformRequired, boolean scaleOnly, boolean onlyFromCache, LoadOptions options, DecodeCallback callback) {
        DecodeTask task = (DecodeTask) ((ObjectPool) this.holder).acquire();
        SdkVersion.checkNotNull(task);
        // Post-increment gives each request a rising order: the first call gets 0, the next 1, and
        // the counter wraps to negative after Integer.MAX_VALUE.
        int order = this.index++;
        DecodeSettings settings = task.settings;
        settings.context = context;
        settings.model = model;
        settings.signature = signature;
        settings.width = width;
        settings.height = height;
        settings.cacheStrategy = cacheStrategy;
        settings.resourceClass = resourceClass;
        settings.cacheProvider = task.cacheProvider;
        settings.transcodeClass = transcodeClass;
        settings.priority = priority;
        settings.options = options;
        settings.transformations = transformations;
        settings.transformRequired = transformRequired;
        settings.scaleOnly = scaleOnly;
        task.context = context;
        task.signature = signature;
        task.priority = priority;
        task.loadKey = networkType;
        task.width = width;
        task.height = height;
        task.cacheStrategy = cacheStrategy;
        task.onlyFromCache = onlyFromCache;
        task.options = options;
        task.callback = callback;
        task.order = order;
        // Every task handed out starts at stage 1, whatever stage it had before it returned to the
        // pool.
        task.stage = 1;
        task.model = model;
        return task;
    }

    /**
     * True only for a selector-backed instance: the shader is null and the list is non-null and
     * stateful.
     */
    public final boolean isStateful2() {
        return this.target == null && this.holder != null && ((ColorStateList) this.holder).isStateful();
    }

    /**
     * Stores and reports a change only when the drawable state selects a new color. Example:
     * stored black and a pressed state mapped to red returns true and stores red; the same state
     * again returns false. States with no match fall back to the list's default color.
     */
    public final boolean updateColorForState(int[] iArr) {
        if (!isStateful2()) {
            return false;
        }
        int colorForState = ((ColorStateList) this.holder).getColorForState(iArr, ((ColorStateList) this.holder).getDefaultColor());
        if (colorForState == this.index) {
            return false;
        }
        this.index = colorForState;
        return true;
    }

    /**
     * Writes the signature as modified UTF-8, then the serializer number, then that serializer's
     * payload on the same wrapped stream, and flushes so the data reaches the underlying stream.
     */
    @Override
    public final void writeTo(OutputStream outputStream, Object obj) throws IOException {
        if (((SerializerRegistry) this.holder) != null) {
            DataOutputStream dataOutputStream = new CodecOutputStream(outputStream, 4);
            dataOutputStream.writeUTF((String) this.target);
            dataOutputStream.writeInt(this.index);
            ((SerializerRegistry) this.holder).serializerAt(this.index).writeTo(dataOutputStream, obj);
            dataOutputStream.flush();
        }
    }

    /**
     * Mirrors writeTo: reads and checks the signature, then takes the serializer number from the
     * stream, not from this instance's index, to pick who reads the payload; a different signature
     * throws IOException naming it.
     */
    @Override
    public final Object readFrom(InputStream inputStream) throws IOException {
        if (((SerializerRegistry) this.holder) == null) {
            return null;
        }
        DataInputStream dataInputStream = new CodecInputStream(inputStream, 4);
        String readUTF = dataInputStream.readUTF();
        if (((String) this.target).equals(readUTF)) {
            return ((SerializerRegistry) this.holder).serializerAt(dataInputStream.readInt()).readFrom(dataInputStream);
        }
        throw new IOException("Signature: " + readUTF + " is invalid");
    }

    /**
     * Each branch first tells the popup which item was picked and then acts on the host screen for
     * the row in index; item numbers outside a branch's cases do nothing more.
     */
    @Override
    public final void onItemSelected(int i) {
        switch (this.kind) {
            case 2:
                ((PopupMenu) this.target).select(i);
                // Find-game items: 0 reloads the data in a background task, and 1 deletes this
                // row's cached image before running the same task and showing a done toast.
                switch (i) {
                    case 0:
                        ((main_find_game) this.holder).trackEvent(1L, "ImageItemMinFindGame", "input", "overview_quick_image_reload_data");
                        ArtAppUtils.executeParallel(new FindGameTask((main_find_game) this.holder), new String[]{""});
                        return;
                    case 1:
                        ((main_find_game) this.holder).trackEvent(1L, "ImageItemMinFindGame", "input", "overview_quick_image_download");
                        // The cached file is named after the row's title inside the low-density
                        // image directory.
                        File file = new File(ArtAppUtils.ldpiDir, "/" + ((main_find_game) this.holder).titleVars[this.index] + ".jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        ArtAppUtils.executeParallel(new FindGameTask((main_find_game) this.holder), new String[]{""});
                        Context context = (main_find_game) this.holder;
                        Toast.makeText(context, context.getString(R.string.done), Toast.LENGTH_SHORT).show();
                        return;
                    default:
                        return;
                }
            case 3:
                ((PopupMenu) this.target).select(i);
                // Slideshow items 0 to 9; all except 8 and 9 report through trackEvent before
                // acting.
                main_slideshow slideshow = (main_slideshow) this.holder;
                switch (i) {
                    case 0:
                        ((main_slideshow) this.holder).trackEvent(1L, "stop_start_slideshow", "options", "slideshowQuick");
                        // A non-null timer marks a running slideshow, so item 0 toggles between
                        // stop and start.
                        if (slideshow.timer != null) {
                            slideshow.stopSlideshow();
                            return;
                        } else {
                            slideshow.startSlideshow();
                            return;
                        }
                    // Five choices in fixed order; their positions 0 to 4 are what the mode-0
                    // listener receives.
                    case 1: {
                        ((main_slideshow) this.holder).trackEvent(1L, "slideshow_options", "options", "slideshowQuick");
                        String[] options = new String[5];
                        AlertDialog.Builder builder = new AlertDialog.Builder(slideshow);
                        builder.setTitle(R.string.settings);
                        options[0] = slideshow.getString(R.string.stop_slideshow);
                        options[1] = slideshow.getString(R.string.start_resume_slideshow);
                        options[2] = slideshow.getString(R.string.go_to_beginning);
                        options[3] = slideshow.getString(R.string.go_to_end);
                        options[4] = slideshow.getString(R.string.duration);
                        builder.setItems(options, new SlideshowDialogClickListener(slideshow, 0));
                        builder.create().show();
                        return;
                    }
                    case 2:
                        ((main_slideshow) this.holder).trackEvent(1L, "share_image", "options", "slideshowQuick");
                        // The image path is the medium-density directory, then the row's artist
                        // folder, then its title with .jpg.
                        String str5 = new File(ArtAppUtils.mdpiDir, "/" + ((main_slideshow) this.holder).artistVarsList[this.index] + "/" + ((main_slideshow) this.holder).titleVars[this.index] + ".jpg").toString();
                        String str6 = ((main_slideshow) this.holder).infosShare[this.index];
                        ((main_slideshow) this.holder).preferences.getBoolean("sendStats", true);
                        // The share text is always copied to the clipboard and confirmed by a
                        // toast, even when no share target is chosen afterwards.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        ((ClipboardManager) ((main_slideshow) this.holder).getSystemService("clipboard")).setText(str6);
                        ((main_slideshow) this.holder).showToast(((main_slideshow) this.holder).getString(R.string.copied_text));
                        String externalStorageState = Environment.getExternalStorageState();
                        File file3 = null;
                        boolean hasAttachment = false;
                        // An attachment is only considered when external storage is mounted
                        // read-write or read-only. Example: mounted with the file present gives
                        // the text, a blank line and the painting note with the image attached;
                        // mounted with the file missing gives the text, a blank line and the
                        // no-attachment note; not mounted sends the bare text.
                        if ("mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState)) {
                            file3 = new File(str5);
                            str6 = str6 + "\n\n";
                            if (file3.exists()) {
                                hasAttachment = true;
                            } else {
                                str6 = str6 + slideshow.getString(R.string.share_no_attachment_available);
                            }
                        }
                        if (hasAttachment && file3 != null) {
                            str6 = str6 + slideshow.getString(R.string.share_info_painting);
                            // The file is exposed through the app's FileProvider authority, which
                            // is the package name plus ".provider".
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(MainApplication.instance, MainApplication.instance.getPackageName() + ".provider", file3));
                            // Lets the receiving app read the content URI passed in the stream
                            // extra.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.addCategory("android.intent.category.DEFAULT");
                        // The same text goes into the SMS body and the standard text extra, so
                        // both kinds of target receive it.
                        intent.putExtra("sms_body", str6);
                        intent.putExtra("android.intent.extra.TEXT", str6);
                        intent.putExtra("android.intent.extra.SUBJECT", ((main_slideshow) this.holder).getString(R.string.share_painting_subject));
                        // If no activity can take the chooser, the failure only yields an error
                        // toast.
                        try {
                            ((main_slideshow) this.holder).startActivity(Intent.createChooser(intent, ((main_slideshow) this.holder).getString(R.string.mail_sharing_title)));
                            return;
                        } catch (Exception e) {
                            e.toString();
                            File artistsDir = ArtAppUtils.artistsDir;
                            Toast.makeText((main_slideshow) this.holder, ((main_slideshow) this.holder).getString(R.string.error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case 3:
                        ((main_slideshow) this.holder).trackEvent(1L, "wallpaper", "options", "slideshowQuick");
                        // The three buttons share one listener type holding this dispatcher, told
                        // apart by mode: 2 for back, 1 for open gallery, 0 for continue.
                        AlertDialog.Builder builder = new AlertDialog.Builder((main_slideshow) this.holder);
                        builder.setMessage(((main_slideshow) this.holder).getString(R.string.msg_wallpaper_dg)).setNegativeButton(R.string.back, new ImageDialogListener(this, 2)).setNeutralButton(R.string.open_gallery, new ImageDialogListener(this, 1)).setPositiveButton(R.string.continue_wp, new ImageDialogListener(this, 0));
                        builder.create().show();
                        return;
                    case 4: {
                        ((main_slideshow) this.holder).trackEvent(1L, "artworks_list", "options", "slideshowQuick");
                        AlertDialog.Builder listBuilder = new AlertDialog.Builder(slideshow);
                        listBuilder.setTitle(R.string.artworks_slides);
                        // Rows are numbered from 1, as in "1 : " followed by the first share text;
                        // the count follows titleVars while the text comes from infosShare, so
                        // infosShare must be at least as long.
                        int length = slideshow.titleVars.length;
                        String[] items = new String[length];
                        for (int j = 0; j < length; j++) {
                            items[j] = String.valueOf(j + 1) + " : " + slideshow.infosShare[j];
                        }
                        listBuilder.setItems(items, new SlideshowDialogClickListener(slideshow, 4));
                        listBuilder.create().show();
                        return;
                    }
                    case 5:
                        ((main_slideshow) this.holder).trackEvent(1L, "artists_list", "options", "slideshowQuick");
                        // The artist dialog is only built once the artist list is ready; otherwise
                        // a toast says it is not.
                        if (slideshow.artistListReady) {
                            // Ticks are rebuilt from the saved list_checked preference on each
                            // opening: all are cleared, then each artist whose id occurs anywhere
                            // in the stored string is ticked, and an empty stored value leaves
                            // none ticked.
                            Arrays.fill(slideshow.checkedItems, false);
                            String checked = slideshow.preferences.getString("list_checked", "");
                            if (!checked.equals("")) {
                                int length = slideshow.checkedItems.length;
                                for (int j = 0; j < length; j++) {
                                    if (checked.contains(slideshow.artistVars[j])) {
                                        slideshow.checkedItems[j] = true;
                                    }
                                }
                            }
                            // Ticks change checkedItems through the multi-choice listener, while
                            // see, back and clear use one listener type in modes 3, 2 and 1.
                            new AlertDialog.Builder(slideshow).setMultiChoiceItems(slideshow.artistNames, slideshow.checkedItems, new SlideshowMultiChoiceListener(0, slideshow))
                                    .setPositiveButton(R.string.see, new SlideshowDialogClickListener(slideshow, 3))
                                    .setNegativeButton(R.string.back, new SlideshowDialogClickListener(slideshow, 2))
                                    .setNeutralButton(R.string.clear, new SlideshowDialogClickListener(slideshow, 1)).create().show();
                            return;
                        }
                        Toast.makeText(slideshow, slideshow.getString(R.string.artist_list_not_ready), Toast.LENGTH_SHORT).show();
                        return;
                    case 6:
                        ((main_slideshow) this.holder).trackEvent(1L, "random_artist", "options", "slideshowQuick");
                        ((main_slideshow) this.holder).openRandomArtist();
                        return;
                    case 7:
                        ((main_slideshow) this.holder).trackEvent(1L, "random_artwork", "options", "slideshowQuick");
                        // Directories and bitmap options are set up before the search task starts.
                        ArtAppUtils.setupDirectories();
                        ArtAppUtils.createBitmapOptions();
                        ArtAppUtils.executeParallel(new SlideshowSearchTask(slideshow), new String[]{"", null, "", ""});
                        return;
                    case 8:
                        // The window's current mode is the one flipped.
                        boolean z3 = (((main_slideshow) this.holder).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
                        SharedPreferences.Editor edit = ((main_slideshow) this.holder).preferences.edit();
                        // The stored value is the mode being switched to, the opposite of the
                        // window's current one.
                        edit.putBoolean("fullscreenDisplayOk", !z3);
                        edit.apply();
                        // The stored flag has just been inverted. Turning fullscreen on sets
                        // FLAG_FULLSCREEN and clears FLAG_FORCE_NOT_FULLSCREEN, and turning it off
                        // does the reverse.
                        if (!z3) {
                            ((main_slideshow) this.holder).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            ((main_slideshow) this.holder).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                            return;
                        }
                        ((main_slideshow) this.holder).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        ((main_slideshow) this.holder).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        return;
                    // Opens the preferences screen with request code 0, so the result comes back
                    // to this activity.
                    case 9:
                        ((main_slideshow) this.holder).startActivityForResult(new Intent((main_slideshow) this.holder, preferences.class), 0);
                        return;
                    default:
                        return;
                }
            // Dashboard collection items: the row index picks the SaveList in dataList, and every
            // pick is tracked before the item switch.
            default:
                ((PopupMenu) this.target).select(i);
                String str12 = MainApplication.languageCode;
                ((main_dashboard) this.holder).trackEvent(1L, "collections", "quick_collection_options", "main");
                switch (i) {
                    case 0:
                        // Item 0 shares the collection as plain text, with subject "Collection in
                        // <app name> : <title>" and the list's toString as body.
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("text/*");
                        String str13 = "Collection in " + ((main_dashboard) this.holder).getString(R.string.app_name) + " : " + ((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).title;
                        intent4.putExtra("android.intent.extra.TEXT", ((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).toString());
                        intent4.putExtra("android.intent.extra.SUBJECT", str13);
                        // A failed chooser launch is caught with no message to the user.
                        try {
                            ((main_dashboard) this.holder).startActivity(Intent.createChooser(intent4, str13));
                        } catch (Exception e3) {
                            Object artworkLog = main_dashboard.billingClient;
                            e3.toString();
                            File artistsDir = ArtAppUtils.artistsDir;
                        }
                        return;
                    case 1:
                        Intent intent5 = new Intent("android.intent.action.SEND");
                        intent5.setType("text/*");
                        File file6 = new File(((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).filePath);
                        // Item 1 attaches the collection's file; a missing file shows an error
                        // toast and returns before any intent is sent.
                        if (!file6.exists()) {
                            ArtAppUtils.showToast(((main_dashboard) this.holder).getString(R.string.error), Toast.LENGTH_SHORT, ((main_dashboard) this.holder));
                            return;
                        }
                        String str14 = "Collection in " + ((main_dashboard) this.holder).getString(R.string.app_name) + " : " + ((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).title;
                        intent5.putExtra("android.intent.extra.TEXT", ((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).toString());
                        intent5.putExtra("android.intent.extra.SUBJECT", str14);
                        // Uses the same ".provider" authority as the slideshow share, here built
                        // from the dashboard's application context.
                        intent5.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile((main_dashboard) this.holder, ((main_dashboard) this.holder).getApplicationContext().getPackageName() + ".provider", file6));
                        intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            ((main_dashboard) this.holder).startActivity(Intent.createChooser(intent5, str14));
                        } catch (Exception e3) {
                            Object artworkLog = main_dashboard.billingClient;
                            e3.toString();
                            File artistsDir = ArtAppUtils.artistsDir;
                        }
                        return;
                    case 2:
                        // Item 2 only asks for confirmation, naming the collection's title; the
                        // answer goes to the listener in mode 1 for delete and mode 0 for cancel,
                        // both holding this dispatcher.
                        AlertDialog.Builder builder3 = new AlertDialog.Builder((main_dashboard) this.holder);
                        builder3.setMessage(((main_dashboard) this.holder).getString(R.string.continue_to_delete_collection) + " " + ((SaveList) ((main_dashboard) this.holder).dataList.get(this.index)).title).setPositiveButton(R.string.delete, new CollectionClearListener(this, 1)).setNegativeButton(R.string.cancel, new CollectionClearListener(this, 0));
                        builder3.create().show();
                        return;
                    default:
                        return;
                }
        }
    }
}
