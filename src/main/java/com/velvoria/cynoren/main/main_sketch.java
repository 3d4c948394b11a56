/*
 * Hosts the sketch screen: it takes an image from a share intent or from a pick/camera result,
 * shows it in sketchImageView, and opens a full-screen dialog where the user can zoom it, draw
 * over it, save or share. onCreate must run first, because it assigns preferences, builds both
 * DisplayImageOptions, initializes the shared ImageLoader and looks up every view that later
 * methods read. onActivityResult decodes and rotates the picked bitmap, then writes imageUri,
 * imagePath and sketchResult; showSketchDialog later reads sketchResult. The ad view is paused,
 * resumed and destroyed in step with the activity lifecycle, and trackEvent sends analytics only
 * while the sendStats preference is on.
 */
package com.velvoria.cynoren.main;

import analytics.AnalyticsManager;
import app.ui.AboutDialogListener;
import app.ui.AdEventHandler;
import app.ui.DialogActionListener;
import app.ui.DrawToggleListener;
import app.ui.DrawingToggleListener;
import app.ui.EnterKeyListener;
import app.ui.FeaturedSearchTask;
import app.ui.GridAdapter;
import app.ui.ItemLongClickListener;
import app.ui.MediaScanCallback;
import app.ui.NewDrawingListener;
import app.ui.PrefsListener;
import app.ui.SketchActionListener;
import app.ui.SketchCallbacks;
import app.ui.SketchSaveClickListener;
import app.ui.dashboard.MenuItem2;
import app.ui.dashboard.PopupMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.e3_2;
import androidx.appcompat.widget.f2_2;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.velvoria.cynoren.MainApplication;
import com.velvoria.cynoren.R;
import com.velvoria.cynoren.preferences;
import com.velvoria.cynoren.view.DrawingView;
import com.velvoria.cynoren.view.ScalableImageView;
import com.facebook.e0_2;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import app.delegate.TaskHolder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.database.CynorenDatabase;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.delegate.HostActivity;
import app.delegate.u0_2;

import androidx.palette.graphics.Palette;

import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.appcompat.app.ActionBar;
import com.alexvasilkov.gestures.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import picker.ImagePickHelper;

import sliders.EraserSizeListener;

import app.cynoren.util.ArtAppUtils;

import app.dispatch.AdsState;
import app.dispatch.TaggedHolder;


/**
 * Sketch screen: loads an image and opens it for drawing over.
 */
public class main_sketch extends HostActivity
{
    public static final int resultNone = 0;
    public final int limit;
    /**
     * Built once in the constructor, so updateAdVisibility can remove an earlier posting of this
     * same object before it posts it again.
     */
    public final i_2 adRetryTask;
    public EditText searchEditText;
    public Button submitButton;
    public ImageButton settingsButton;
    public View galleryContainer;
    public Gallery galleryView;
    public TextView galleryTitle;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public RelativeLayout adLayout;
    /**
     * Shows the current image. Both the share-intent handling in onCreate and the results in
     * onActivityResult fill it.
     */
    public ScalableImageView sketchImageView;
    public GridAdapter uiHelper;
    public String imageUri = "";
    public String imagePath = "";
    public String imageSource = "";
    public String savedText = "";
    /**
     * Latest result built in onActivityResult: first holds the file path and second holds the
     * decoded bitmap. It stays null until the first OK result whose request code is not 11.
     * showSketchDialog draws its bitmap instead of loading the URL.
     */
    public TaggedHolder sketchResult = null;

    /**
     * Set in onCreate to true when the screen size class is large or above.
     */
    public boolean isTablet = false;

    public FloatingActionButton fab;
    public FloatingActionButton fabShare;
    public FloatingActionButton fabDraw;

    /**
     * Kept as a field so the connection opened by the drawing-gallery menu item stays referenced
     * while the scan runs.
     */
    public MediaScannerConnection mediaScanner;
    public ArrayList listA = null;
    public ArrayList listB = null;
    public ArrayList listC = null;

    public DisplayImageOptions thumbnailOptions;
    public DisplayImageOptions fullImageOptions;
    /**
     * Process-wide singleton from the image-loading library. onCreate initializes it, and every
     * displayImage call here relies on that having happened.
     */
    public ImageLoader imageLoader;
    /**
     * Assigned early in onCreate. onStart, trackEvent, shareApp and onActivityResult all read it,
     * and each of them runs after onCreate.
     */
    public SharedPreferences preferences;
    // Held here: the preferences keep their change listeners only weakly.
    public PrefsListener prefsListener;

    public AdView adView;
    /**
     * Set in onStart only while sendStats is on, and null otherwise; trackEvent checks for null
     * before it uses it.
     */
    public d6.f_2 tracker = null; // Google Analytics
    /**
     * Holds the managedQuery cursor from the shared-image lookup in onCreate, so the activity
     * manages that cursor.
     */
    public Cursor cursor;
    public CynorenDatabase database = null;
    public String pendingText = "";
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Sets the final fields. The ad retry task receives this activity so that it can act on it
     * when it is posted later.
     */
    public main_sketch()
    {
        super();
        limit = 100;
        adRetryTask = new i_2(20, this);
    }


    /**
     * Copies the text to the clipboard and shares it, with the painting file attached when available.
     */
    public static void sharePainting(main_sketch activity, String text, String filePath)
    {
        activity.preferences.getBoolean("sendStats", true);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
        // The toast confirms the copy before the share chooser opens. It uses the custom layout
        // from showToast.
        activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.copied_text));
        String storageState = Environment.getExternalStorageState();
        File file;
        boolean hasAttachment;
        // The file is checked only when external storage can at least be read; otherwise file
        // stays null and hasAttachment false.
        if (Environment.MEDIA_MOUNTED.equals(storageState)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState))
        {
            file = new File(filePath);
            // The separator is added only inside this branch, so with unmounted storage the shared
            // text equals the clipboard text.
            text = text.concat("\n\n");
            if (file.exists())
            {
                hasAttachment = true;
            }
            else
            {
                text = text.concat(activity.getString(R.string.share_no_attachment_available));
                hasAttachment = false;
            }
        }
        else
        {
            file = null;
            hasAttachment = false;
        }
        if (hasAttachment)
        {
            // file cannot be null here once hasAttachment is true, because both are set together
            // in the branch above.
            if (file != null)
            {
                text = text.concat(activity.getString(R.string.share_info_painting));
                // The authority is the package name plus ".provider", the same authority pickImage
                // uses. It must match a FileProvider declared for the app, or getUriForFile
                // throws.
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(MainApplication.instance,
                                MainApplication.instance.getPackageName() + ".provider", file));
                // Lets the receiving app read the content URI for as long as it handles this
                // intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The same text goes into sms_body for messaging apps and into EXTRA_TEXT for all other
        // receivers.
        intent.putExtra("sms_body", text);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_painting_subject));
        try
        {
            // Any failure to start the chooser is caught and shown as a plain error toast instead
            // of crashing the screen.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.mail_sharing_title)));
        }
        catch (Exception e)
        {
            Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the full-screen image dialog with the drawing tools.
     */
    public static void showSketchDialog(main_sketch activity, String imageUrl)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_image_dialog,
                (ViewGroup) activity.findViewById(R.id.layoutRootFeaturedArtworLiving));
        Button contactButton = (Button) dialogView.findViewById(R.id.btnInfoContact);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        GestureImageView imageView = (GestureImageView) dialogView.findViewById(R.id.imgFeatured);
        contactButton.setVisibility(View.GONE);

        // Zoom and pan settings of the image
        Settings settings = imageView.getController().getSettings();
        // The user can zoom up to 10x, rotate freely, and double-tap to zoom, with no overscroll
        // at the edges.
        settings.setMaxZoom(10.0F);
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setRotationEnabled(true);
        settings.setRestrictRotation(false);
        settings.setOverscrollDistance(0.0F, 0.0F);
        settings.setOverzoomFactor(2.0F);
        settings.setFillViewport(true);
        // INSIDE fitting with centre gravity shows the whole image centred at the start, before
        // any zoom.
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(Gravity.CENTER);

        DrawingView drawingView = (DrawingView) dialogView.findViewById(R.id.layoutDrawing);
        Button drawButton = (Button) dialogView.findViewById(R.id.btnDraw);
        FloatingActionMenu drawingMenu = (FloatingActionMenu) dialogView.findViewById(R.id.fabDrawing);
        FloatingActionButton saveButton = (FloatingActionButton) dialogView.findViewById(R.id.fabDrawingSave);
        FloatingActionButton colorButton = (FloatingActionButton) dialogView.findViewById(R.id.fabDrawingColor);
        FloatingActionButton eraserButton = (FloatingActionButton) dialogView.findViewById(R.id.fabDrawingEraser);
        FloatingActionButton newButton = (FloatingActionButton) dialogView.findViewById(R.id.fabDrawingNew);
        FloatingActionButton shareButton = (FloatingActionButton) dialogView.findViewById(R.id.fabDrawingShare);

        // Pen settings dialog
        View sliderView = inflater.inflate(R.layout.layout_dialog_slider,
                (ViewGroup) activity.findViewById(R.id.layoutRootSlider));
        ColorSeekBar colorSlider = (ColorSeekBar) sliderView.findViewById(R.id.colorSlider);
        DiscreteSeekBar penSizeBar = (DiscreteSeekBar) sliderView.findViewById(R.id.dsbPenSize);
        DiscreteSeekBar transparencyBar = (DiscreteSeekBar) sliderView.findViewById(R.id.dsbBgTransparency);
        DiscreteSeekBar eraserSizeBar = (DiscreteSeekBar) sliderView.findViewById(R.id.dsbEraserSize);
        // These start values feed the reads below: pen size 7, eraser size 7 and background
        // transparency 51.
        colorSlider.setColors(R.array.demo_colors);
        colorSlider.setColorBarValue(100);
        penSizeBar.setProgress(7);
        transparencyBar.setProgress(51);
        eraserSizeBar.setProgress(7);
        colorSlider.setOnColorChangeListener(new TaggedHolder(activity, drawingView, 13));
        eraserSizeBar.setOnProgressChangeListener(new EraserSizeListener(25, activity));
        penSizeBar.setOnProgressChangeListener(new TaggedHolder(activity, drawingView, 13));
        transparencyBar.setOnProgressChangeListener(new TaskHolder(activity, imageView, drawingView, 11, 0));
        // Read right after setProgress, so penSize is 7 when the dialog opens. Later slider moves
        // do not change this local variable.
        float penSize = penSizeBar.getProgress();
        eraserSizeBar.getProgress();
        int color = colorSlider.getColor();
        // A progress of 51 gives 0.51, then round(255 × 0.51) = 130 as the alpha, which is white
        // at about half opacity (0x82FFFFFF).
        int backgroundColor = whiteWithAlpha(transparencyBar.getProgress() / 100.0F);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(sliderView);
        builder.setNegativeButton(R.string.back, new DialogActionListener(activity, 2, drawingMenu));
        // The slider dialog is only built here; it is not shown yet. The colour button gets it and
        // opens it later.
        AlertDialog sliderDialog = builder.create();

        try
        {
            TaggedHolder result = activity.sketchResult;
            // A picked bitmap takes precedence over the URL; second can be null when the last
            // result decoded nothing.
            if (result != null && result.second != null)
            {
                imageView.setImageBitmap((Bitmap) result.second);
            }
            else
            {
                activity.imageLoader.displayImage(imageUrl, imageView, activity.fullImageOptions);
            }
            // The draw button becomes visible only when the image was set without an exception. On
            // the fallback path it keeps its layout visibility.
            drawButton.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            // After an exception, the URL is loaded through the image loader, just as when no
            // bitmap is present.
            activity.imageLoader.displayImage(imageUrl, imageView, activity.fullImageOptions);
        }

        // contentView has to be set before show, because onCreateDialog passes it to
        // setContentView.
        ImageDialogFragment fragment = new ImageDialogFragment();
        fragment.contentView = dialogView;
        fragment.setCancelable(true);
        // The fragment has not built its dialog yet, so this usually returns null. The
        // setCancelable call on the fragment itself is what applies once the dialog exists.
        Dialog existingDialog = fragment.getDialog();
        if (existingDialog != null)
        {
            existingDialog.setCancelable(true);
        }
        // The draw-toggle listener gets the pen size, colour and background colour read above,
        // fixed at their values at this moment.
        drawButton.setOnClickListener(new DrawingToggleListener(activity, drawingView, drawingMenu, imageView,
                backgroundColor, penSize, color, 1));
        newButton.setOnClickListener(new NewDrawingListener(activity, imageView, drawingView, colorSlider,
                penSizeBar, transparencyBar, eraserSizeBar, drawingMenu, 1));
        eraserButton.setOnClickListener(new DrawToggleListener(activity, drawingView, eraserSizeBar,
                eraserButton, penSize, drawingMenu, 1));
        // Share and save use the same listener class with a different integer argument: 0 for
        // share, 1 for save.
        shareButton.setOnClickListener(new SketchSaveClickListener(activity, drawingView, drawingMenu, 0));
        saveButton.setOnClickListener(new SketchSaveClickListener(activity, drawingView, drawingMenu, 1));
        colorButton.setOnClickListener(new androidx.appcompat.widget.c_2(activity, 3, sliderDialog));
        cancelButton.setOnClickListener(new SketchClickListener(fragment));
        contactButton.setOnClickListener(new SketchActionListener(activity, 2));
        // The fragment manager creates the dialog during this transaction under the tag
        // "SketchArtist". Only at that point does onCreateDialog run.
        fragment.show(activity.getSupportFragmentManager(), "SketchArtist");
    }


    /**
     * Builds the SQL selection matching any of the search terms.
     */
    public static String buildSearchSelection(main_sketch activity, String[] terms)
    {
        int count = terms.length;
        // The first term starts the selection without a leading " OR ". Each later term in the
        // loop adds its five clauses behind one.
        String term = escapeQuotes(terms[0]);
        String selection = "(title LIKE '%" + term + "%') OR (title_var LIKE '%" + term
                + "%' ESCAPE '\\') OR (data_creation LIKE '%" + term + "%') OR (media LIKE '%" + term
                + "%') OR (movement_var LIKE '%" + term + "%')";
        for (int i = 1; i < count; i++)
        {
            String next = escapeQuotes(terms[i]);
            selection = selection + " OR (title LIKE '%" + next + "%') OR (title_var LIKE '%" + next
                    + "%' ESCAPE '\\') OR (data_creation LIKE '%" + next + "%') OR (media LIKE '%" + next
                    + "%') OR (movement_var LIKE '%" + next + "%')";
        }
        return selection;
    }

    // Doubles single quotes so a term cannot end the SQL string literal
    private static String escapeQuotes(String value)
    {
        // Example: O'Neil becomes O''Neil. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    // File path of a picked image from the DATA column, or null when it is not available
    private String queryImagePath(Uri uri)
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor dataCursor = null;
        try
        {
            // Queries only the DATA column. The cursor is closed in finally whether the read
            // succeeds, returns early or throws.
            dataCursor = getContentResolver().query(uri, proj, null, null, null);
            if (dataCursor != null && dataCursor.moveToFirst())
            {
                return dataCursor.getString(dataCursor.getColumnIndexOrThrow(proj[0]));
            }
        }
        catch (Exception e)
        {
            // Any query or column error is printed and ends in the null return below.
            e.printStackTrace();
        }
        finally
        {
            if (dataCursor != null)
            {
                dataCursor.close();
            }
        }
        return null;
    }


    /**
     * White with the given alpha fraction; plain white if the result is fully transparent.
     */
    public static int whiteWithAlpha(float alpha)
    {
        // Scales white's alpha of 255 by the fraction and keeps the RGB channels at 255. Example:
        // 0.51 gives round(130.05) = 130 as the alpha.
        int argb = Color.argb(Math.round(Color.alpha(Color.WHITE) * alpha),
                Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));
        // WHITE is returned only when the packed value is exactly zero; any other result is
        // returned as computed.
        return argb != 0 ? argb : Color.WHITE;
    }


    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        // Only delegates; the activity adds nothing on a configuration change.
        super.onConfigurationChanged(configuration);
    }


    /**
     * Setup order matters. The content view comes first so findViewById works. Preferences are
     * read before the ad and fullscreen checks. The image loader is initialized before the
     * featured search and the shared-image load, because both use it. The database is opened
     * before the search task starts. Errors in the search block and in the intent block are
     * swallowed separately, so a failure in one does not skip the other.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_bar_main_dashboard_sketch);

        // FIREBASE
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be set as the support action bar before getSupportActionBar below can
        // return it.
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.icon_tiny);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Fab
        fab = findViewById(R.id.fab);
        fabDraw = findViewById(R.id.fabDraw);
        fabShare = findViewById(R.id.fabShare);

        NavigationView navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        rootLayout = findViewById(R.id.rootLayoutMainDash);

        galleryContainer = findViewById(R.id.rlDataGalleryFeaturedSearch);
        galleryView = findViewById(R.id.galleryDataFeaturedSearch);
        galleryTitle = findViewById(R.id.txtDataGalleryFeaturedSearch);
        searchEditText = findViewById(R.id.editTextImgSearch);
        submitButton = findViewById(R.id.btnSubmitImgSearch);
        settingsButton = findViewById(R.id.btnSettingsImgSearch);
        progressBar = findViewById(R.id.progressBarDataFeaturedSearch);
        sketchImageView = findViewById(R.id.imgViewSketch);
        adLayout = findViewById(R.id.rlLayoutAdview);
        adView = findViewById(R.id.adView);

        // Ads are requested only while isFinalKeyAbsent is true. updateAdVisibility also turns
        // them off when there is no network.
        if (ArtAppUtils.isFinalKeyAbsent())
        {
            updateAdVisibility(true);
        }
        else
        {
            updateAdVisibility(false);
        }
        // The ad listener is attached only when ads can be shown at all.
        if (ArtAppUtils.isFinalKeyAbsent() && adView != null)
        {
            adView.setAdListener(new AdEventHandler(3, this));
        }

        prefsListener = new PrefsListener(3, this);
        // The listener is kept in a field because the preferences hold change listeners only
        // weakly.
        preferences.registerOnSharedPreferenceChangeListener(prefsListener);

        // The four floating and image buttons share one listener class; the integer argument tells
        // the handlers apart.
        fab.setOnClickListener(new SketchActionListener(this, 3));
        fabShare.setOnClickListener(new SketchActionListener(this, 4));
        fabDraw.setOnClickListener(new SketchActionListener(this, 5));
        sketchImageView.setOnClickListener(new SketchActionListener(this, 6));

        galleryView.setOnItemLongClickListener(new ItemLongClickListener(3, this));
        galleryView.setOnItemSelectedListener(new f2_2(4, this));
        galleryView.setOnItemClickListener(new e3_2(4, this));
        searchEditText.setOnKeyListener(new EnterKeyListener(1, this));
        submitButton.setOnClickListener(new SketchActionListener(this, 0));
        settingsButton.setOnClickListener(new SketchActionListener(this, 1));
        // Creates the app directories. The drawing-gallery menu item calls it again if drawingsDir
        // is still null.
        ArtAppUtils.setupDirectories();

        MainApplication appContext = MainApplication.instance;
        // Reset on each creation of this activity, so the ad setup state starts over for this
        // screen.
        AdsState.initialized = false;
        // Set up default display options for image loader
        DisplayImageOptions.Builder aImgSource = new DisplayImageOptions.Builder(); // for loading thumbs
        aImgSource.showImageForEmptyUri(R.drawable.icon_unavailable);
        aImgSource.showImageOnFail(R.drawable.icon_unavailable);
        aImgSource.cacheInMemory(true);
        aImgSource.cacheOnDisk(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha. This suits opaque artwork
        // and halves bitmap memory.
        aImgSource.bitmapConfig(Bitmap.Config.RGB_565);
        // Thumbnails are downsampled by a power of two to fit the target view; full images below
        // are decoded at their original size.
        aImgSource.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        thumbnailOptions = aImgSource.build();

        DisplayImageOptions.Builder aFull = new DisplayImageOptions.Builder(); // for loading full images
        aFull.showImageForEmptyUri(R.drawable.icon_large);
        aFull.showImageOnFail(R.drawable.icon_large);
        aFull.cacheInMemory(true);
        aFull.cacheOnDisk(true);
        aFull.bitmapConfig(Bitmap.Config.RGB_565);
        aFull.imageScaleType(ImageScaleType.NONE); // no scaling
        fullImageOptions = aFull.build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(appContext);
        // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2), below normal UI work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        // LIFO makes the most recently requested image load first, which favours what is on screen
        // now.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The disk cache holds up to 52,428,800 bytes (50 MiB), and the LRU memory cache below
        // holds 2,097,152 bytes (2 MiB).
        config.diskCacheSize(50 * 1024 * 1024);
        config.memoryCache(new LruMemoryCache(1024 * 1024 * 2));
        config.writeDebugLogs();
        final ImageLoaderConfiguration loadConfig = config.build();
        // The loader is a shared singleton, so this configuration applies to every screen that
        // uses it.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(loadConfig);

        Configuration config2 = MainApplication.instance.getResources().getConfiguration();
        // The size class is masked out of screenLayout and compared, so both large and xlarge
        // screens count as tablets.
        isTablet = (config2.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        ActionBar actionBarSC = getSupportActionBar();
        if (actionBarSC != null)
        {
            actionBarSC.setHomeButtonEnabled(true);

            actionBarSC.setDisplayShowHomeEnabled(true);
            actionBarSC.setDisplayUseLogoEnabled(true);
        }
        // The two flags are always set as a pair, one added and the other cleared, so the window
        // ends up in exactly one mode. onActivityResult repeats this after the settings screen
        // returns.
        if (preferences.getBoolean("mainFullscreen", true))
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        try
        {
            // The return value is not checked; the search task below runs whether or not the
            // database opened.
            ensureDatabase();
            // Defaults to "drawings" when nothing is stored. A stored empty string leaves the
            // field as it is, but the search still runs with "".
            String lastSearch = preferences.getString("dash_feature_search", "drawings");
            if (!lastSearch.equals(""))
            {
                searchEditText.setText(lastSearch);
            }
            // The first argument names the search context and the second is the query; the task
            // runs in parallel with other tasks instead of in the serial queue.
            ArtAppUtils.executeParallel
                    (new FeaturedSearchTask(this), new String[]{"dashboard_featured_search", lastSearch});
            // The app icon is decoded only to feed a palette extraction through applyBitmapEffect.
            Bitmap bm = BitmapFactory.decodeResource(MainApplication.instance.getResources(), R.drawable.icon);
            applyBitmapEffect(bm);
        }
        catch (Exception e)
        {
        }

        // Finds the image to show from the launch intent: the data string first, and only when
        // that is empty, an EXTRA_STREAM URI whose file path is looked up through the DATA column.
        String selectedImagePath = "";
        try
        {
            Intent intent = getIntent();
            if (intent != null)
            {
                String action = intent.getAction();
                String type = intent.getType();

                String sharedText = getIntent().getDataString();
                boolean hasDataString = true;

                // A null or empty data string is normalized to "" and the stream extra is
                // consulted instead.
                if (sharedText == null || sharedText.equals(""))
                {
                    sharedText = "";
                    hasDataString = false;
                }
                Uri streamUri = null;
                if (!hasDataString)
                {
                    streamUri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                    if (streamUri != null)
                    {
                        try
                        {
                            cursor = managedQuery(streamUri,
                                    new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                            if (cursor != null)
                            {
                                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // The DATA column can hold null; the check below then falls back
                                // to the URI's own path.
                                cursor.moveToFirst();
                                selectedImagePath = cursor.getString(index);
                            }
                            else
                            {
                                selectedImagePath = null;
                            }
                            if (selectedImagePath == null)
                            {
                                selectedImagePath = streamUri.getPath();
                            }
                        }
                        catch (Exception e)
                        {
                            // Any query or column error falls back to the URI path as well, so a
                            // non-null stream URI always yields some path.
                            selectedImagePath = streamUri.getPath();
                        }
                        sharedText = selectedImagePath;
                    }
                }
                // Nothing is loaded when there is no data string and no stream URI.
                if (!sharedText.isEmpty())
                {
                    final File newFile = new File(sharedText);
                    String imageLocation = newFile.exists() && !newFile.getAbsolutePath().contains("file:")
                            ? "file://" + newFile.getAbsolutePath() : sharedText;

                    // For a stream share the original URI string is loaded, not the resolved path,
                    // so content URIs go through the loader's own resolver.
                    String sp = streamUri != null ? streamUri.toString() : imageLocation;
                    imageLoader.displayImage
                            (sp, sketchImageView, fullImageOptions, new SketchCallbacks(this));
                }
            }
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Gets the shared database instance, opens it if it is not open yet, and reports whether
     * ensureOpen succeeds. On failure it repeats the same steps once with a freshly fetched
     * instance and returns that second result. No exception is caught here, so a throwing open
     * reaches the caller; in onCreate that is the surrounding try.
     */
    public final boolean ensureDatabase()
    {
        database = CynorenDatabase.getInstance(this);

        boolean isDBReady;
        if (!CynorenDatabase.isOpen())
        {
            database.openDatabase();
        }
        isDBReady = database.ensureOpen();

        if (!isDBReady)
        {
            // Retry once with a fresh instance
            database = CynorenDatabase.getInstance(this);
            if (!CynorenDatabase.isOpen())
            {
                database.openDatabase();
            }
            isDBReady = database.ensureOpen();
        }
        return isDBReady;
    }


    /**
     * Shows the message in the custom toast layout with the small app icon, placed at the bottom.
     * The platform's plain toast with the same duration is used only when inflation returns null.
     */
    public final void showToast(int duration, String msg)
    {
        // Inflate the Layout
        View toastLayout =
                getLayoutInflater().inflate(R.layout.layout_toast,
                        (ViewGroup) findViewById(R.id.toast_layout_root));
        if (toastLayout != null)
        {
            ImageView image = (ImageView) toastLayout.findViewById(R.id.imgToast);
            image.setImageResource(R.drawable.icon_tiny);


            TextView text = (TextView) toastLayout.findViewById(R.id.txtToast);
            text.setText(msg);
            Toast toast = new Toast(this);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(duration);
            toast.setView(toastLayout);
            toast.show();
        }
        else
        {
            Toast.makeText(main_sketch.this, msg, duration).show();
        }
    }


    /**
     * Gathers camera and get-content intents through ImagePickHelper. The last one becomes the
     * chooser's main intent and the rest become EXTRA_INITIAL_INTENTS, so all of them appear as
     * choices. The result comes back to onActivityResult under request code 234.
     */
    public final void pickImage()
    {
        final String title = getString(R.string.pick_image_intent_text);
        ArrayList<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        Intent chooserIntent = new Intent();
        chooserIntent.setType("image/*");
        chooserIntent.setAction(Intent.ACTION_GET_CONTENT);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera receives an output URI below, so the full-size photo is written to the file
        // rather than returned only as a thumbnail.
        takePhotoIntent.putExtra("return-data", true);
        // The camera writes to a fixed file name, so each new photo overwrites the previous one.
        // onActivityResult looks for the same file. The camera gets it as a content URI from the
        // app's FileProvider, with write access, since a file URI may not leave the app.
        File file = new File(getExternalCacheDir(), "tempImage");
        // Uses the same ".provider" authority as sharePainting; it resolves to the fixed tempImage
        // file in the external cache dir.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Add the camera and content options to the list
        ImagePickHelper.addIntentsFor(this, intentList, takePhotoIntent);
        ImagePickHelper.addIntentsFor(this, intentList, chooserIntent);

        // Use the last intent as the chooser's main intent
        Intent openInChooser = null;
        // remove takes the last element out of the list, so it is not repeated among the initial
        // intents.
        if (intentList.size() > 0)
        {
            openInChooser = Intent.createChooser
                    (intentList.remove(intentList.size() - 1), title);
            openInChooser.putExtra
                    (Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
        }
        // onActivityResult recognizes 234 as the pick request and checks for the tempImage file
        // again to tell camera results apart.
        startActivityForResult(openInChooser, 234);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu)
    {
        // Returning true keeps the options menu displayable regardless of what the superclass
        // returns.
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onPause()
    {
        // The ad is paused before super, the reverse of onResume, which resumes it after super.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }


    /**
     * Decides whether ads are shown. Without a network connection the request is forced to false.
     * Ads are enabled only when the request is true and isFinalKeyAbsent holds. In that case the
     * retry task is posted after 1000 ms; the earlier posting is removed first, so repeated calls
     * never queue more than one. Otherwise the ad view is disabled and the whole ad layout is
     * hidden. The method returns true in every case.
     */
    public final boolean updateAdVisibility(boolean isForcedVisible)
    {
        // Make sure network connection available
        if (!ArtAppUtils.isNetworkConnected())
        {
            isForcedVisible = false;
        }

        if (isForcedVisible && ArtAppUtils.isFinalKeyAbsent())
        {
            // Show ads and schedule the ad task
            if (adView != null)
            {
                adView.setEnabled(true);
                // Removing before posting keeps at most one pending run even when this is called
                // several times in a row.
                adView.removeCallbacks(adRetryTask);
                adView.postDelayed(adRetryTask, 1000);
            }

            if (adView != null)
            {
                adView.isEnabled();
            }
        }
        else
        {   // Don't show or load ads
            if (adView != null)
            {
                adView.setEnabled(false);
            }
            // Only the hide case touches the layout here; the show branch leaves its visibility as
            // it is.
            adLayout.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Launch a search dialog
     */
    public void launchQuickEditSearch(View view)
    {
        final String[] searchWords;
        String[] searchLabels;
        searchWords = new String[]{
                "popular",
                "realtime",
                "featured",
                "portraits",
                "artist",
                "women",
                "men",
                "models",
                "drawings",
                "sketches",
                "landscape",
                "seascape",
                "religious",
                "animals",
                "stilllife",
                "reallife"
        };
        searchLabels = new String[]{
                getString(R.string.search_popular),
                getString(R.string.search_realtime),
                getString(R.string.search_featured),
                getString(R.string.search_portraits),
                getString(R.string.search_artist),
                getString(R.string.search_women),
                getString(R.string.search_men),
                getString(R.string.search_models),
                getString(R.string.search_drawings),
                getString(R.string.search_sketches),
                getString(R.string.search_landscape),
                getString(R.string.search_seascape),
                getString(R.string.search_religious),
                getString(R.string.search_animals),
                getString(R.string.search_stilllife),
                getString(R.string.search_reallife)
        };
        PopupMenu popupMenu = null;
        // The first three items use the compass icon and the other thirteen the small app icon.
        MenuItem2 item1 = new MenuItem2(
                0, searchLabels[0], MainApplication.instance.getResources().getDrawable(R.drawable.icon_compass_pressed));
        MenuItem2 item2 = new MenuItem2(
                1, searchLabels[1], MainApplication.instance.getResources().getDrawable(R.drawable.icon_compass_pressed));
        MenuItem2 item3 = new MenuItem2(
                2, searchLabels[2], MainApplication.instance.getResources().getDrawable(R.drawable.icon_compass_pressed));
        MenuItem2 item4 = new MenuItem2(
                3, searchLabels[3], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item5 = new MenuItem2(
                4, searchLabels[4], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item6 = new MenuItem2(
                5, searchLabels[5], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item7 = new MenuItem2(
                6, searchLabels[6], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item8 = new MenuItem2(
                7, searchLabels[7], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item9 = new MenuItem2(
                8, searchLabels[8], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item10 = new MenuItem2(
                9, searchLabels[9], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item11 = new MenuItem2(
                10, searchLabels[10], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item12 = new MenuItem2(
                11, searchLabels[11], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item13 = new MenuItem2(
                12, searchLabels[12], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item14 = new MenuItem2(
                13, searchLabels[13], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item15 = new MenuItem2(
                14, searchLabels[14], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));
        MenuItem2 item16 = new MenuItem2(
                15, searchLabels[15], MainApplication.instance.getResources().getDrawable(R.drawable.icon_tiny));

        // Created only after all items exist, then filled in array order so the displayed order
        // matches the ids.
        popupMenu = new PopupMenu(this);

        popupMenu.addItem(item1);
        popupMenu.addItem(item2);
        popupMenu.addItem(item3);
        popupMenu.addItem(item4);
        popupMenu.addItem(item5);
        popupMenu.addItem(item6);
        popupMenu.addItem(item7);
        popupMenu.addItem(item8);
        popupMenu.addItem(item9);
        popupMenu.addItem(item10);
        popupMenu.addItem(item11);
        popupMenu.addItem(item12);
        popupMenu.addItem(item13);
        popupMenu.addItem(item14);
        popupMenu.addItem(item15);
        popupMenu.addItem(item16);

        // The listener receives the menu and the word array, so a clicked id can be mapped back to
        // its search word.
        popupMenu.itemClickListener = new e0_2(this, popupMenu, searchWords, 12);
        popupMenu.show(view);
        // The animation style is assigned after show.
        popupMenu.animationStyle = 4;
    }

    /**
     * Does nothing unless sendStats is on. Otherwise it logs a Firebase select_content event,
     * passes the same name and description to ArtAppUtils.logEvent, logs a second Firebase event
     * named after action, and finally sends a hit through the tracker if onStart set one. Example:
     * ("sketch", "menu", "about") gives item id "main_sketchsketch" and a Firebase event named
     * "menu". Tracker failures are swallowed, so analytics never interrupt the caller.
     */
    public final void trackEvent(long event, String category, String action, String label)
    {
        boolean sendStats = preferences.getBoolean("sendStats", true);
        if (sendStats)
        {
            // The category is appended directly with no separator, so "sketch" becomes
            // "main_sketchsketch".
            String analyticsFoundName = "main_sketch".concat(category);
            String analyticsFoundDesc = action;
            if (preferences.getBoolean("sendStats", true))
            {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, analyticsFoundName);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, analyticsFoundDesc);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, label);
                if (firebaseAnalytics != null)
                {
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }

                String parametersMessage = analyticsFoundName;
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("name", analyticsFoundDesc);
                stringMap.put("content", label);
                ArtAppUtils.logEvent(stringMap, parametersMessage);
            }
            // This event is named by the action string itself, so every distinct action becomes
            // its own event name.
            Bundle actionBundle = new Bundle();
            actionBundle.putString("action", action);
            actionBundle.putString("label", label);
            actionBundle.putLong("value", 1L);
            FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(action, actionBundle);

            try
            {
                // tracker is non-null only after onStart ran with sendStats on.
                if (tracker != null)
                {
                    tracker.d("main_sketch");

                    tracker.a(new d6.c_2(0).a());

                    d6.c_2 zeroBuilder = new d6.c_2(1);
                    // Each value gets a prefix. Example: category "menu" becomes artStudio_menu,
                    // action "about" becomes artStudio_main_sketch_about, and label "x" becomes
                    // artStudio_x.
                    zeroBuilder.b("&ec", "artStudio_".concat(category));
                    zeroBuilder.b("&ea", "artStudio_main_sketch_".concat(action));
                    zeroBuilder.b("&el", "artStudio_" + label);
                    zeroBuilder.c(1L);
                    tracker.a(zeroBuilder.a());
                }
            }
            catch (Exception ignored)
            {
            }
        }
    }

    /**
     * Palette.generate with a listener works asynchronously, so this returns at once and the
     * listener receives the palette later on the main thread. A null bitmap makes Palette.from
     * throw; in onCreate the surrounding try catches that.
     */
    public final void applyBitmapEffect(Bitmap bitmap)
    {
        Palette.Builder imageEffect = Palette.from
                (bitmap);

        u0_2 listener =
                new u0_2(25, this);

        imageEffect
                .generate(listener);
    }



    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        // Only delegates; no state of this activity is restored here.
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The ad is resumed after super, the reverse of onPause.
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle out, PersistableBundle persistentState)
    {
        // Only delegates; no state of this activity is saved here, so the picked image and paths
        // are not kept across recreation.
        super.onSaveInstanceState(out, persistentState);
    }

    /**
     * Handles only RESULT_OK. Every code except 11 rebuilds sketchResult, and only 234 decodes an
     * image. Code 1 also shows a gallery image by its URI, and code 2 (the settings screen)
     * re-applies the fullscreen preference.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode != 11)
            {
                boolean isCamera = false;
                Bitmap sourceBitmap = null;
                /** pick a picture **/
                File maybeTempfile = null;
                // Code 234 comes from pickImage. Everything else passes through with a null bitmap
                // and a null file.
                if (requestCode == 234)
                {
                    maybeTempfile = new File(getExternalCacheDir(), "tempImage");
                    // No intent, no data, or data pointing at tempImage means the camera wrote the
                    // file; any other URI is a picked item.
                    if (intent == null || intent.getData() == null
                            || intent.getData().toString().contains(maybeTempfile.toString()))
                    {
                        isCamera = true;
                    }
                    Uri selectedImage = isCamera ? Uri.fromFile(maybeTempfile)
                            : intent.getData();

                    // Tries sample sizes 5, 3, 2 and 1 and stops at the first decode whose sides
                    // are both at least 400 px, or after four tries, or when a decode fails.
                    // BitmapFactory rounds the sample size down to a power of two, so 5 acts as 4
                    // and 3 acts as 2. Example: for 1600×1200, size 4 gives 400×300, so the loop
                    // retries and size 2 gives 800×600, which is kept.
                    int[] scaleList = {5, 3, 2, 1};
                    int scaleIndex = 0;
                    int scale;
                    while (true)
                    {
                        scale = scaleList[scaleIndex];
                        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                        bmpFactoryOptions.inSampleSize = scale;
                        // The descriptor is opened again on every attempt and closed right after
                        // decoding.
                        AssetFileDescriptor assetDesc = null;
                        try
                        {
                            ContentResolver resolver = getContentResolver();
                            assetDesc = resolver.openAssetFileDescriptor(selectedImage, "r");
                        }
                        catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        if (assetDesc != null)
                        {
                            sourceBitmap = BitmapFactory
                                    .decodeFileDescriptor(assetDesc.getFileDescriptor(), null, bmpFactoryOptions);
                            ArtAppUtils.closeQuietly(assetDesc);
                        }
                        else
                        {
                            sourceBitmap = null;
                        }
                        // Counts the attempt before the check, so after the fourth try (scale 1)
                        // the loop ends even if the image is still small.
                        scaleIndex++;
                        // Decode again with a smaller sample size while the image is small
                        if (sourceBitmap != null
                                && (sourceBitmap.getWidth() < 400 || sourceBitmap.getHeight() < 400)
                                && scaleIndex < 4)
                        {
                            continue;
                        }
                        break;
                    }
                    int rotate = 0;
                    // Picked items take their rotation from the MediaStore ORIENTATION column;
                    // camera files read it from EXIF below.
                    if (!isCamera)
                    {
                        Cursor cursor2 = null;
                        String[] projection
                                = {MediaStore.Images.ImageColumns.ORIENTATION};
                        try
                        {
                            ContentResolver resolver = getContentResolver();
                            cursor2 = resolver.query(selectedImage, projection,
                                    null, null, null);
                            if (cursor2 != null && cursor2.moveToFirst())
                            {
                                // The column holds degrees directly, such as 90 or 270, so no
                                // mapping is needed.
                                rotate = cursor2
                                        .getInt(cursor2.getColumnIndex(projection[0]));
                            }
                        }
                        catch (Exception e)
                        {
                            // Any failure of the query leaves the image unrotated.
                            rotate = 0;
                        }
                        finally
                        {
                            if (cursor2 != null)
                            {
                                cursor2.close();
                            }
                        }
                        // When the DATA path resolves, it replaces the tempImage file, so first
                        // will hold the real picked path.
                        String pickedPath = queryImagePath(selectedImage);
                        if (pickedPath != null)
                        {
                            maybeTempfile = new File(pickedPath);
                        }
                    }
                    else
                    {
                        // For a camera result the URI is a file URI, so getPath gives the
                        // tempImage file path that ExifInterface can read.
                        try
                        {
                            ContentResolver resolver = getContentResolver();
                            resolver.notifyChange(selectedImage, null);
                            ExifInterface exif = new ExifInterface(selectedImage.getPath());
                            int rotation = exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);
                            // Only the three pure rotations are mapped; flips and the other
                            // orientations leave rotate at 0.
                            if (rotation == ExifInterface.ORIENTATION_ROTATE_270)
                            {
                                rotate = 270;
                            }
                            else if (rotation == ExifInterface.ORIENTATION_ROTATE_180)
                            {
                                rotate = 180;
                            }
                            else if (rotation == ExifInterface.ORIENTATION_ROTATE_90)
                            {
                                rotate = 90;
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (sourceBitmap != null)
                    {
                        if (rotate != 0)
                        {
                            // Rotating by 90 or 270 swaps width and height. Example: an 800×600
                            // bitmap becomes 600×800.
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotate);
                            sourceBitmap = Bitmap.createBitmap(sourceBitmap,
                                    0, 0, sourceBitmap.getWidth(),
                                    sourceBitmap.getHeight(), matrix, true);
                        }
                    }
                }
                // end pick picture
                TaggedHolder pair = new TaggedHolder(11);
                // The result is stored on ImagePickHelper first and then copied into sketchResult
                // below, so both point to the same holder.
                ImagePickHelper.result = pair;
                pair.second = sourceBitmap;
                if (maybeTempfile != null)
                {
                    // For code 234 first holds the picked file path, or else the temp file path. For other codes it is never set
                    // here, and the null bitmap short-circuits the check below before first is
                    // read.
                    pair.first = maybeTempfile.getAbsolutePath();
                }
                sketchResult = ImagePickHelper.result;
                Bitmap bmp = (Bitmap) sketchResult.second;
                String imageFilePath = (String) sketchResult.first;
                // A null bitmap means nothing is shown, and the earlier image and paths stay as
                // they were.
                if (bmp != null && !imageFilePath.isEmpty())
                {
                    imageSource = "";
                    imageUri = "file://".concat(imageFilePath);
                    imagePath = imageFilePath;
                    sketchImageView.setImageBitmap(bmp);
                    sketchImageView.setVisibility(View.VISIBLE);
                    // The draw and share buttons are shown only once an image is present.
                    fabDraw.setVisibility(View.VISIBLE);
                    fabShare.setVisibility(View.VISIBLE);
                }
            }


            /** pick a picture from the gallery ***/
            if (requestCode == 1)
            {
                // Code 1 also passed through the block above, which has already replaced
                // sketchResult with an empty result.
                String selectedPath = null;
                Uri uri = intent.getData();
                if (uri != null)
                {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = resolver.query(uri, proj, null, null, null);
                    if (cursor.moveToFirst())
                    {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        selectedPath = cursor.getString(column_index);
                    }
                    cursor.close();
                    imageSource = "";
                    imageUri = "file://" + selectedPath;
                    imagePath = selectedPath;
                    // Here the view loads the content URI directly, without the sampling and
                    // rotation that code 234 applies.
                    sketchImageView.setImageURI(uri);
                    sketchImageView.setVisibility(View.VISIBLE);
                    fabDraw.setVisibility(View.VISIBLE);
                    fabShare.setVisibility(View.VISIBLE);
                }
            }

            // Code 2 is the settings screen started from the menu; the fullscreen preference may
            // have changed there.
            if (requestCode == 2)
            {
                boolean isFullscreen = preferences.getBoolean("mainFullscreen", true);
                if (isFullscreen)
                {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                else
                {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }


    /**
     * An open navigation drawer is closed first; only a closed drawer lets back leave the
     * activity.
     */
    @Override
    public final void onBackPressed()
    {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Only the back key is intercepted; every other key goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key goes through onBackPressed, which closes an open drawer first.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates the menu and sets up the search action view with this activity's searchable info,
     * shown expanded and with a submit button. Query text goes to a SketchCallbacks instance, the
     * same class onCreate passes to the image loader. Returns true so the menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_dashboard_sketch, menu);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        // Both null checks guard against a menu item without a SearchView action view.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchView != null)
        {
            // Assumes current activity is the searchable activity
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
            searchView.setSubmitButtonEnabled(true);
        }
        SketchCallbacks callbacks = new SketchCallbacks(this);
        if (searchView != null)
        {
            searchView.setOnQueryTextListener(callbacks);
        }
        return true;
    }

    /**
     * Handled items return true early. Home, about, share and quit fall through to the superclass
     * after their work, and its result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            // Goes up to the parent activity declared for this screen in the manifest.
            NavUtils.navigateUpFromSameTask(this);
        }
        else if (id == R.id.photo)
        {
            pickImage();
            trackEvent(1L, "sketch", "actionbar", "photo");
            return true;
        }
        else if (id == R.id.action_settings)
        {
            // The class literal names the imported preferences activity, not the SharedPreferences
            // field. Its result arrives under request code 2, which re-applies fullscreen.
            Intent prefsActivity = new Intent(this, preferences.class);
            startActivityForResult(prefsActivity, 2);
            trackEvent(1L, "sketch", "menu", "settings");
            return true;
        }
        else if (id == R.id.action_drawing_gallery)
        {
            // The directory is created on demand if onCreate's setup did not leave it set.
            if (ArtAppUtils.drawingsDir == null)
            {
                ArtAppUtils.setupDirectories();
            }
            String helpMessage = getString(R.string.drawings_in) +
                    ArtAppUtils.drawingsDir.getAbsolutePath();
            showToast(Toast.LENGTH_LONG, helpMessage);
            File mediaFile = null;
            // File.list gives no fixed order, so the first entry is whichever file the system
            // lists first. Nothing is scanned when the folder is empty or cannot be read.
            String[] allMediaFiles = ArtAppUtils.drawingsDir.list();
            if (allMediaFiles != null && allMediaFiles.length > 0)
            {
                String filename = allMediaFiles[0];
                mediaFile = new File(ArtAppUtils.drawingsDir, filename);
                // The callback receives the chosen file, and the connection only begins working
                // after connect.
                mediaScanner = new MediaScannerConnection(this, new MediaScanCallback(this, mediaFile));
                mediaScanner.connect();
            }
            trackEvent(1L, "sketch", "menu", "show_drawing_gallery");
            return true;
        }

        else if (id == R.id.clear_cache)
        {
            imageLoader.isInited();
            // Clears both the memory cache and the disk cache, so every image will be fetched
            // again.
            imageLoader.clearMemoryCache();
            imageLoader.isInited();
            imageLoader.clearDiskCache();
            trackEvent(1L, "sketch", "menu", "clear_cache");
            return true;
        }
        else if (id == R.id.about)
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            dialogBuilder.setTitle(R.string.about);

            // The about text is wrapped in line breaks and rendered as HTML.
            dialogBuilder.setMessage(Html.fromHtml("<br>" + getString(R.string.msg_about) + "<br><br>"));
            // The three buttons share one listener class; 0, 1 and 2 select share, rate and other
            // apps.
            dialogBuilder.setNegativeButton(R.string.share, new AboutDialogListener(this, 0));
            dialogBuilder.setPositiveButton(R.string.rate_simple, new AboutDialogListener(this, 1));
            dialogBuilder.setNeutralButton(R.string.other_apps_simple, new AboutDialogListener(this, 2));
            AlertDialog dialog = dialogBuilder.create();
            if (dialog != null)
            {
                dialog.show();
            }
            trackEvent(1L, "sketch", "menu", "about");
        }
        else if (id == R.id.share)
        {
            shareApp();
            trackEvent(1L, "sketch", "menu", "share");
        }
        else if (id == R.id.quit)
        {
            trackEvent(1L, "sketch", "menu", "quit");
            // Logged before finish so the event is sent while the activity is still running.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads sendStats on each start. When it is on, it reports the start and takes the
     * application's tracker; when it is off, it clears tracker so trackEvent skips that step. The
     * stop in onStop is reported regardless of the preference, and any error there is swallowed.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        boolean sendStats = preferences.getBoolean("sendStats", true);
        if (sendStats)
        {
            AnalyticsManager.getInstance(this).reportActivityStart(this);
            tracker = ((MainApplication) getApplication()).getTracker();
            tracker.t = true;
        }
        else
        {
            tracker = null;
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Stop the analytics tracking
        try
        {
            AnalyticsManager.getInstance(this).reportActivityStop();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void onDestroy()
    {
        // The ad view is destroyed after super; this is the last lifecycle call that touches it.
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null)
        {
            adView.destroy();
        }
    }

    /**
     * The body is empty, so focus changes trigger nothing here.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
    }

    /**
     * Send out a sharing intent recommending the app
     */
    public final void shareApp()
    {
        boolean sendStats = preferences.getBoolean("sendStats", true);
        // Builds the recommendation text from msg_share_app plus the fixed store listing address
        // and sends it as plain text through a chooser. The event is logged under category
        // "dashboard" even though this is the sketch screen.
        String intro = getString(R.string.msg_share_app);
        trackEvent(1L, "dashboard", "main", "launchshareapp");
        intro = intro
                + " - https://play.google.com/store/apps/details?id=com.velvoria.cynoren";
        String subject = getString(R.string.subject_share_app);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra("sms_body", intro);
        intent.putExtra(Intent.EXTRA_TEXT, intro);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }


    /**
     * Full-screen dialog showing the given content view
     */
    public static class ImageDialogFragment extends DialogFragment
    {
        /**
         * Must be set before the fragment is shown; onCreateDialog passes it straight to
         * setContentView.
         */
        public View contentView = null;

        /**
         * Builds a title-less dialog with a transparent window background that fills the screen in
         * both directions. The fullscreen flag is only added when the preference is on; no flags
         * are changed when it is off.
         */
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            // The transparent background lets the layout's own background show through at the
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MainApplication.instance);
            boolean isFullscreen = preferences.getBoolean("mainFullscreen", true);
            if (isFullscreen)
            {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }

            return dialog;
        }

        @Override
        public final void onDestroyView()
        {
            // Clear the dismiss message before the view is destroyed
            if ((getDialog() != null) && getRetainInstance())
            {
                getDialog().setDismissMessage(null);
            }
            super.onDestroyView();
        }
    }

    // Name of the artwork picked from the featured gallery, reported when it is shared.
    public String selectedName = "";

    /** Statics read by the ad listener and the grid adapter before they act for this screen. */
    public static int mode;
    public static int STATE;
}
